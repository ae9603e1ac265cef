/*
 * Binds the layout_unlock_anim_call layout: two ImageViews and five TextViews under a
 * ConstraintLayout root. Inflation ends in bind, which looks up the seven child IDs in order,
 * reuses the root itself as rootlayout, and only then calls the private constructor, so the
 * binding never holds a null field. rootlayout and getRoot() refer to the same ConstraintLayout
 * object.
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

public final class LayoutUnlockAnimCallBinding implements ViewBinding {
  /**
   * Same object as rootlayout, kept private and exposed through getRoot.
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
   * Not a looked-up child: bind stores the root here, so changes made through rootlayout and
   * through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final TextView unlockButton;

  private LayoutUnlockAnimCallBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutUnlockAnimCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot() to a container, and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAnimCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than parent, which is
    // what bind needs. parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_unlock_anim_call, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAnimCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id. The first miss breaks out with id still naming it,
    // so with both close and or absent the message names close.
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

      // The root is cast, not searched, because rootlayout is the root itself. A root that is not
      // a ConstraintLayout throws ClassCastException here, before unlock_button is checked.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;

      id = R.id.unlock_button;
      TextView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      return new LayoutUnlockAnimCallBinding((ConstraintLayout) rootView, categoryName,
          categoryThumbnail, close, description, or, proButton, rootlayout, unlockButton);
    }
    // getResourceName yields a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
