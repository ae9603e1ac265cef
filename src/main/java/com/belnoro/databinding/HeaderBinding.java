/*
 * Gives typed access to the header layout's back button, burger button and title text. bind looks
 * up the three views under the given root and throws as soon as one is absent, and inflate only
 * creates the header view and passes it to bind. FragmentWallpaperDetailsBinding calls bind
 * directly on its included header view, so this class also serves layouts that embed the header.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerBackButton;

  @NonNull
  public final RelativeLayout headerBurgerButton;

  @NonNull
  public final TextView headerText;

  private HeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerBackButton, @NonNull RelativeLayout headerBurgerButton,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerBurgerButton = headerBurgerButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only shapes layout params, and
    // addView attaches afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Back button is checked first, so if all three views are absent the message names this id.
      id = R.id.header_back_button;
      RelativeLayout headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_burger_button;
      RelativeLayout headerBurgerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBurgerButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new HeaderBinding((ConstraintLayout) rootView, headerBackButton, headerBurgerButton,
          headerText);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
