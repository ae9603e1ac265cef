/*
 * Gives typed access to the premium_dialog layout's twenty-two child views, with its root exposed
 * under two names. inflate builds the tree and calls bind, which checks the twenty-two ids in turn
 * and stops at the first absent one. The root itself is stored as both rootView and
 * dialogRootLayout without any lookup. The fields are final once built, so a binding always refers
 * to the same views; a new tree needs a new call to bind.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class PremiumDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, as is cancel, so only TextView and View methods are
   * available through these fields.
   */
  @NonNull
  public final TextView buyPremiumButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  /**
   * Not a child view: bind fills this field with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final RadioButton fullApp;

  @NonNull
  public final TextView fullAppTag;

  @NonNull
  public final LinearLayout fullApplicationRadioButton;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioButton monthly;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final LinearLayout monthlyRadioButton;

  @NonNull
  public final TextView monthlyTag;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView priceSaleTag;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saleTag;

  /**
   * Despite its name, this field is a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout text;

  @NonNull
  public final RadioButton yearly;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final LinearLayout yearlyRadioButton;

  @NonNull
  public final TextView yearlyTag;

  private PremiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyPremiumButton, @NonNull TextView cancel, @NonNull ImageView close,
      @NonNull ConstraintLayout dialogRootLayout, @NonNull RadioButton fullApp,
      @NonNull TextView fullAppTag, @NonNull LinearLayout fullApplicationRadioButton,
      @NonNull TextView fullPrice, @NonNull ConstraintLayout header, @NonNull TextView headerText,
      @NonNull RadioButton monthly, @NonNull TextView monthlyPrice,
      @NonNull LinearLayout monthlyRadioButton, @NonNull TextView monthlyTag,
      @NonNull LinearLayout optionsContainer, @NonNull TextView priceSaleTag,
      @NonNull RadioGroup radioGroup, @NonNull TextView saleTag, @NonNull LinearLayout text,
      @NonNull RadioButton yearly, @NonNull TextView yearlyPrice,
      @NonNull LinearLayout yearlyRadioButton, @NonNull TextView yearlyTag) {
    this.rootView = rootView;
    this.buyPremiumButton = buyPremiumButton;
    this.cancel = cancel;
    this.close = close;
    this.dialogRootLayout = dialogRootLayout;
    this.fullApp = fullApp;
    this.fullAppTag = fullAppTag;
    this.fullApplicationRadioButton = fullApplicationRadioButton;
    this.fullPrice = fullPrice;
    this.header = header;
    this.headerText = headerText;
    this.monthly = monthly;
    this.monthlyPrice = monthlyPrice;
    this.monthlyRadioButton = monthlyRadioButton;
    this.monthlyTag = monthlyTag;
    this.optionsContainer = optionsContainer;
    this.priceSaleTag = priceSaleTag;
    this.radioGroup = radioGroup;
    this.saleTag = saleTag;
    this.text = text;
    this.yearly = yearly;
    this.yearlyPrice = yearlyPrice;
    this.yearlyRadioButton = yearlyRadioButton;
    this.yearlyTag = yearlyTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no LayoutParams from a parent; the caller decides where the
    // view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attachToRoot false keeps root pointing at the layout's own
    // root, so the casts in bind apply to it.
    View root = inflater.inflate(R.layout.premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Twenty-two lookups run in this block in the order below. Only the first absent id is ever
    // reported, so restoring one missing view can reveal the next.
    missingId: {
      id = R.id.buy_premium_button;
      TextView buyPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, because it is the parameter itself. This cast
      // also makes a root that is not a ConstraintLayout fail with ClassCastException here, before
      // the remaining nineteen lookups run.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.full_app;
      RadioButton fullApp = ViewBindings.findChildViewById(rootView, id);
      if (fullApp == null) {
        break missingId;
      }

      id = R.id.full_app_tag;
      TextView fullAppTag = ViewBindings.findChildViewById(rootView, id);
      if (fullAppTag == null) {
        break missingId;
      }

      // This LinearLayout, like monthlyRadioButton and yearlyRadioButton, is not itself a
      // RadioButton; the radio buttons are the views under full_app, monthly and yearly.
      id = R.id.fullApplicationRadioButton;
      LinearLayout fullApplicationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fullApplicationRadioButton == null) {
        break missingId;
      }

      id = R.id.full_price;
      TextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.monthly;
      RadioButton monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthlyRadioButton;
      LinearLayout monthlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioButton == null) {
        break missingId;
      }

      id = R.id.monthly_tag;
      TextView monthlyTag = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTag == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.price_sale_tag;
      TextView priceSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (priceSaleTag == null) {
        break missingId;
      }

      // The binding only stores the RadioGroup next to the three RadioButtons; it adds no listener
      // or checked-state handling of its own.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sale_tag;
      TextView saleTag = ViewBindings.findChildViewById(rootView, id);
      if (saleTag == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.yearly;
      RadioButton yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearlyRadioButton;
      LinearLayout yearlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRadioButton == null) {
        break missingId;
      }

      id = R.id.yearly_tag;
      TextView yearlyTag = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two arguments of the
      // same type, such as monthlyPrice and monthlyTag, would still compile but put each view in
      // the other's field.
      return new PremiumDialogBinding((ConstraintLayout) rootView, buyPremiumButton, cancel, close,
          dialogRootLayout, fullApp, fullAppTag, fullApplicationRadioButton, fullPrice, header,
          headerText, monthly, monthlyPrice, monthlyRadioButton, monthlyTag, optionsContainer,
          priceSaleTag, radioGroup, saleTag, text, yearly, yearlyPrice, yearlyRadioButton,
          yearlyTag);
    }
    // For example, if every view up to monthly exists but monthly_price does not, id equals
    // R.id.monthly_price at the break, and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
