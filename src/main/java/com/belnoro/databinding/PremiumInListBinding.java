/*
 * Holds the views of the premium_in_list layout, filled by bind either after inflate builds the
 * tree or on a tree the caller supplies. bind finds six children by id in a fixed order and stops
 * at the first one missing with a NullPointerException naming it. rootlayout is not searched but
 * is the root view cast to ConstraintLayout, the same object getRoot returns.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class PremiumInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyPremiumButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goPremium;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final TextView saleEnds;

  private PremiumInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyPremiumButton, @NonNull TextView description,
      @NonNull TextView goPremium, @NonNull TextView header, @NonNull ImageView icon,
      @NonNull ConstraintLayout rootlayout, @NonNull TextView saleEnds) {
    this.rootView = rootView;
    this.buyPremiumButton = buyPremiumButton;
    this.description = description;
    this.goPremium = goPremium;
    this.header = header;
    this.icon = icon;
    this.rootlayout = rootlayout;
    this.saleEnds = saleEnds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the inflater returns the new root rather than parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.premium_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumInListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Every break lands on the throw with id set to the failed lookup; for example, if the icon is
    // missing, id is R.id.icon and sale_ends is never checked.
    missingId: {
      id = R.id.buy_premium_button;
      TextView buyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go_premium;
      TextView goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root, by cast; this throws ClassCastException if it is not a ConstraintLayout, which
      // can happen only after the first five lookups succeed.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      id = R.id.sale_ends;
      TextView saleEnds = ViewBindings.findChildViewById(rootView, id);
      if (saleEnds == null) {
        break missingId;
      }

      return new PremiumInListBinding((ConstraintLayout) rootView, buyPremiumButton, description,
          goPremium, header, icon, rootlayout, saleEnds);
    }
    // Resolves the last id tried into its full resource name, so the message names the layout
    // element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
