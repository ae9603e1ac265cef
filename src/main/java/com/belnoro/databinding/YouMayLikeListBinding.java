/*
 * Binds the views of the you_may_like_list layout to typed final fields, among them a RecyclerView
 * and three nested ConstraintLayouts. inflate builds the layout and passes its root to bind. bind
 * looks up thirteen child ids in a fixed order and takes rootlayout from the root itself. It
 * either returns a full instance or throws a NullPointerException naming the first absent id.
 * getRoot and rootlayout return the same ConstraintLayout.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class YouMayLikeListBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under buy_premium_button must be a TextView or a subclass;
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView buyPremiumButton;

  /**
   * Only the reference is kept here. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goPremium;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mayLike;

  @NonNull
  public final TextView mayLikeText;

  @NonNull
  public final ConstraintLayout premiumPart;

  /**
   * This is the same object as rootView, obtained by casting the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final TextView saleEnds;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView type;

  /**
   * Only bind calls this, once every lookup has returned a view, so all stored references are
   * non-null.
   */
  private YouMayLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyPremiumButton, @NonNull RecyclerView categories,
      @NonNull TextView description, @NonNull TextView goPremium, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull ConstraintLayout mayLike, @NonNull TextView mayLikeText,
      @NonNull ConstraintLayout premiumPart, @NonNull ConstraintLayout rootlayout,
      @NonNull TextView saleEnds, @NonNull TextView seeMore, @NonNull LinearLayout textContainer,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.buyPremiumButton = buyPremiumButton;
    this.categories = categories;
    this.description = description;
    this.goPremium = goPremium;
    this.header = header;
    this.icon = icon;
    this.mayLike = mayLike;
    this.mayLikeText = mayLikeText;
    this.premiumPart = premiumPart;
    this.rootlayout = rootlayout;
    this.saleEnds = saleEnds;
    this.seeMore = seeMore;
    this.textContainer = textContainer;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouMayLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouMayLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. The parent only supplies layout params, and
    // attaching happens below, so bind sees the layout's own root.
    View root = inflater.inflate(R.layout.you_may_like_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouMayLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break leaves it naming the first absent view. For
    // example, if buy_premium_button and categories resolve but description does not, the error
    // names description and the later ids are never checked.
    missingId: {
      id = R.id.buy_premium_button;
      TextView buyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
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

      id = R.id.may_like;
      ConstraintLayout mayLike = ViewBindings.findChildViewById(rootView, id);
      if (mayLike == null) {
        break missingId;
      }

      id = R.id.may_like_text;
      TextView mayLikeText = ViewBindings.findChildViewById(rootView, id);
      if (mayLikeText == null) {
        break missingId;
      }

      id = R.id.premium_part;
      ConstraintLayout premiumPart = ViewBindings.findChildViewById(rootView, id);
      if (premiumPart == null) {
        break missingId;
      }

      // The cast runs after the first nine lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before sale_ends is searched.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      id = R.id.sale_ends;
      TextView saleEnds = ViewBindings.findChildViewById(rootView, id);
      if (saleEnds == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new YouMayLikeListBinding((ConstraintLayout) rootView, buyPremiumButton, categories,
          description, goPremium, header, icon, mayLike, mayLikeText, premiumPart, rootlayout,
          saleEnds, seeMore, textContainer, type);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
