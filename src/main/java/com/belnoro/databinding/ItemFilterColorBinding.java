/*
 * Inflates or binds the item_filter_color layout and holds its RelativeLayout root with an
 * ImageView and a plain View found by id, throwing from bind if either is absent.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class ItemFilterColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorCircle;

  /**
   * Typed as plain View, so any view class carrying selectorCircle is accepted without a cast
   * failure.
   */
  @NonNull
  public final View selectorCircle;

  private ItemFilterColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorCircle,
      @NonNull View selectorCircle) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.selectorCircle = selectorCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_filter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterColorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // colorCircle is tried before selectorCircle, so it is the one named when both are absent.
      id = R.id.colorCircle;
      ImageView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.selectorCircle;
      View selectorCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectorCircle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; both children have already been found by this
      // point.
      return new ItemFilterColorBinding((RelativeLayout) rootView, colorCircle, selectorCircle);
    }
    // Only reached through a break, when id holds the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
