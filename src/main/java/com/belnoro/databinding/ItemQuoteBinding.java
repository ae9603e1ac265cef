/*
 * Inflates or binds the item_quote layout and keeps its RelativeLayout root with eleven views
 * found by id, among them four LinearLayouts, four ImageViews, a TextView, a Guideline and a plain
 * View. Both inflate overloads end in bind, which checks each id in a fixed order and throws a
 * NullPointerException naming the first absent one. The private constructor is reached only once
 * every lookup has succeeded, so no field of a returned binding is null.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

/**
 * Holds only view references set once at construction; it keeps no other state and adds no
 * behaviour to the views.
 */
public final class ItemQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView about;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageView categoryImage;

  /**
   * Typed as plain View, so whatever view class carries container_click is accepted.
   */
  @NonNull
  public final View containerClick;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout favorites;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final TextView quote;

  @NonNull
  public final LinearLayout share;

  /**
   * Arguments follow the lookup order in bind; only bind calls this constructor.
   */
  private ItemQuoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView about,
      @NonNull Guideline bottomGuide, @NonNull ImageView categoryImage,
      @NonNull View containerClick, @NonNull LinearLayout copy, @NonNull ImageView divider,
      @NonNull LinearLayout edit, @NonNull LinearLayout favorites,
      @NonNull ImageView ivFavLatestRing, @NonNull TextView quote, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.about = about;
    this.bottomGuide = bottomGuide;
    this.categoryImage = categoryImage;
    this.containerClick = containerClick;
    this.copy = copy;
    this.divider = divider;
    this.edit = edit;
    this.favorites = favorites;
    this.ivFavLatestRing = ivFavLatestRing;
    this.quote = quote;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing parent here only lets the inflater derive layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    // Adds the root by hand; attachToParent true with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root works only if it is a RelativeLayout and every one of the eleven ids resolves to a
   * view of the declared class beneath it.
   */
  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about;
      // The view under about must be an ImageView here, while ItemPopularQuoteBinding expects a
      // TextView for the same id name; each layout has to match its own binding or a
      // ClassCastException follows.
      ImageView about = ViewBindings.findChildViewById(rootView, id);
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

      // A missing container_click is reported only if about, bottomGuide and category_image were
      // all found first.
      id = R.id.container_click;
      View containerClick = ViewBindings.findChildViewById(rootView, id);
      if (containerClick == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.favorites;
      LinearLayout favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor call below means all eleven ids resolved.
      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise this cast throws ClassCastException.
      return new ItemQuoteBinding((RelativeLayout) rootView, about, bottomGuide, categoryImage,
          containerClick, copy, divider, edit, favorites, ivFavLatestRing, quote, share);
    }
    // id holds the last id tried, which is the one that was absent, so the message names it, e.g.
    // the name for R.id.share when only share is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
