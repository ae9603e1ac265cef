/*
 * Binds a small layout with two required text views, headerText and noAdsButton, under a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind. bind looks up both
 * ids in order and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class TiredOfAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView noAdsButton;

  private TiredOfAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull TextView noAdsButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.noAdsButton = noAdsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiredOfAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiredOfAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; attaching, when asked for,
    // is done by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tired_of_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiredOfAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run header_text first, then no_ads_button. If both are missing, only header_text is
    // named, because the first break ends the block.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.no_ads_button;
      TextView noAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (noAdsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new TiredOfAdsBinding((ConstraintLayout) rootView, headerText, noAdsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
