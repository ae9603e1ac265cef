/*
 * Inflates or binds the item_popular_quote layout and keeps its RelativeLayout root with two
 * TextViews, two ImageViews and a Guideline, each found by id. bind looks them up in a fixed order
 * and throws a NullPointerException naming the first absent id, so a returned binding always has
 * all five views.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class ItemPopularQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * Found anywhere below the root by id; bind checks only its presence and class, not where it
   * sits in the tree.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView quote;

  private ItemPopularQuoteBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull Guideline bottomGuide, @NonNull ImageView categoryImage, @NonNull ImageView divider,
      @NonNull TextView quote) {
    this.rootView = rootView;
    this.about = about;
    this.bottomGuide = bottomGuide;
    this.categoryImage = categoryImage;
    this.divider = divider;
    this.quote = quote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; with attachToParent true the root is added to parent
   * below, which must then be non-null.
   */
  @NonNull
  public static ItemPopularQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularQuoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Typed as TextView here, so the view under this id must be a TextView or a subclass or the
      // assignment throws ClassCastException.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Last lookup; quote is reported only when the four earlier ids were all found.
      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here.
      return new ItemPopularQuoteBinding((RelativeLayout) rootView, about, bottomGuide,
          categoryImage, divider, quote);
    }
    // The exception message carries the failing id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
