/*
 * Binds the recent radio item layout, exposing its two image views and its root ConstraintLayout.
 * inflate builds the tree and delegates to bind, which requires both images to be present and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class RecentRadioItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final ImageView radioOutline;

  private RecentRadioItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radioImage, @NonNull ImageView radioOutline) {
    this.rootView = rootView;
    this.radioImage = radioImage;
    this.radioOutline = radioOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentRadioItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentRadioItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.recent_radio_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentRadioItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // radio_image is checked before radio_outline, so when both are absent the error names
    // radio_image, the value still held in id at the break.
    missingId: {
      id = R.id.radio_image;
      ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_outline;
      ImageView radioOutline = ViewBindings.findChildViewById(rootView, id);
      if (radioOutline == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new RecentRadioItemViewBinding((ConstraintLayout) rootView, radioImage, radioOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
