/*
 * Binds the ringtone category adapter item, giving typed access to a click target, an icon inside
 * a CardView, and two text views under a RelativeLayout root. inflate creates the views from the
 * layout resource. bind confirms all five ids exist before building the instance and otherwise
 * throws a NullPointerException that names the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class RingtoneCategoriesAdapterItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever widget class the layout uses under click_container
   * satisfies the binding without a cast failure.
   */
  @NonNull
  public final View clickContainer;

  /**
   * Requires a CardView or subclass under iconContainer; a different class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView soundsTextView;

  private RingtoneCategoriesAdapterItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View clickContainer, @NonNull CardView iconContainer,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull TextView soundsTextView) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.iconContainer = iconContainer;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.soundsTextView = soundsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneCategoriesAdapterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneCategoriesAdapterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout parameters at this point; attachment follows and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneCategoriesAdapterItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order click_container, iconContainer, iconImageView, nameTextView,
    // soundsTextView. A null result breaks out with id still naming that entry, so if only
    // nameTextView is absent, the message names it and soundsTextView is never searched.
    missingId: {
      id = R.id.click_container;
      View clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.soundsTextView;
      TextView soundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (soundsTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching getRoot's return type; any other class
      // throws ClassCastException here.
      return new RingtoneCategoriesAdapterItemNewBinding((RelativeLayout) rootView, clickContainer,
          iconContainer, iconImageView, nameTextView, soundsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
