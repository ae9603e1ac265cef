/*
 * Binds the layout_unlock_radio layout: two ImageViews and five TextViews under a ConstraintLayout
 * root. Inflation ends in bind, which checks seven child IDs one after another, reuses the root as
 * rootlayout, and builds the binding only after all are found. As a result no public field is ever
 * null, and rootlayout is the very object getRoot() returns.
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

public final class LayoutUnlockRadioBinding implements ViewBinding {
  /**
   * Same instance as rootlayout; stays private behind getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView categoryThumbnail;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView proButton;

  /**
   * The root itself rather than a child. bind assigns it from the root cast, so rootlayout and
   * getRoot() name one view.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final TextView unlockButton;

  private LayoutUnlockRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ImageView categoryThumbnail,
      @NonNull ImageView close, @NonNull TextView description, @NonNull TextView or,
      @NonNull TextView proButton, @NonNull ConstraintLayout rootlayout,
      @NonNull TextView unlockButton) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryThumbnail = categoryThumbnail;
    this.close = close;
    this.description = description;
    this.or = or;
    this.proButton = proButton;
    this.rootlayout = rootlayout;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attach: the root's layout_ attributes go unused and the caller must add
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is this layout's root, not parent. parent
    // only informs layout params, and the addView below attaches.
    View root = inflater.inflate(R.layout.layout_unlock_radio, parent, false);
    // NullPointerException from addView if true is paired with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its ID first, so breaking out leaves id at the first missing view. With
    // description and unlock_button both absent, description is named.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_thumbnail;
      ImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbnail == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.pro_button;
      TextView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      // Taken from the root by cast, not by search. A root that is not a ConstraintLayout throws
      // ClassCastException here, before unlock_button is looked up.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      id = R.id.unlock_button;
      TextView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      return new LayoutUnlockRadioBinding((ConstraintLayout) rootView, categoryName,
          categoryThumbnail, close, description, or, proButton, rootlayout, unlockButton);
    }
    // getResourceName converts the int ID into a package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
