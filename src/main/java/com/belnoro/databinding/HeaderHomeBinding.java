/*
 * Binds the home header layout, which adds a countdown area, a header container and premium text
 * to the back button, burger button and title also used by the plain header. bind is the only
 * place views are resolved: it looks up seven ids in a fixed order, stops at the first absent one
 * and reports it by resource name. Both inflate overloads create the view and then delegate to
 * bind. All references are final, so binding a different view always needs a new instance.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class HeaderHomeBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countDownContainer;

  @NonNull
  public final TextView countdownText;

  /**
   * Same id name as in HeaderBinding; lookups are made under each binding's own root, so the two
   * bindings never share view objects.
   */
  @NonNull
  public final RelativeLayout headerBackButton;

  @NonNull
  public final RelativeLayout headerBurgerButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView premiumText;

  private HeaderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countDownContainer, @NonNull TextView countdownText,
      @NonNull RelativeLayout headerBackButton, @NonNull RelativeLayout headerBurgerButton,
      @NonNull RelativeLayout headerContainer, @NonNull TextView headerText,
      @NonNull TextView premiumText) {
    this.rootView = rootView;
    this.countDownContainer = countDownContainer;
    this.countdownText = countdownText;
    this.headerBackButton = headerBackButton;
    this.headerBurgerButton = headerBurgerButton;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.premiumText = premiumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below; with attachToParent true a null parent makes that
    // call fail.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order follows the field names alphabetically: with countdown_text and premium_text both
    // absent, countdown_text is reported because it is checked second and premium_text last.
    missingId: {
      id = R.id.count_down_container;
      LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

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

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, after all seven
      // lookups have passed.
      return new HeaderHomeBinding((ConstraintLayout) rootView, countDownContainer, countdownText,
          headerBackButton, headerBurgerButton, headerContainer, headerText, premiumText);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
