/*
 * Holds direct references to every view of the premium_dialog_second layout, so callers can reach
 * them without repeated lookups. The two inflate methods build the view tree from that layout and
 * then hand its root to bind, which can also be called on its own for a tree inflated elsewhere.
 * bind looks up each required child by id in a fixed order. Only when all are found does it call
 * the private constructor, which copies them into final fields. The first child it cannot find
 * ends the search with a NullPointerException naming that id, and the root itself must be a
 * ConstraintLayout because bind casts it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

/**
 * Instances exist only through bind, so each public field is a non-null view from one inflated
 * tree; the fields are final, never reassigned, and the class keeps no other state.
 */
public final class PremiumDialogSecondBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind stores the same object here and in
   * dialogRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyPremiumButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  /**
   * Not filled by a child lookup: bind casts the root view itself into it, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final TextView expiries;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RadioButton fullApp;

  @NonNull
  public final TextView fullAppTag;

  @NonNull
  public final LinearLayout fullApplicationRadioButton;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerContainer;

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
  public final TextView privacy;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saleTag;

  @NonNull
  public final TextView saleTagTop;

  @NonNull
  public final ConstraintLayout specialOffer;

  @NonNull
  public final TextView specialOfferText;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RadioButton yearly;

  @NonNull
  public final TextView yearlyPrice;

  @NonNull
  public final LinearLayout yearlyRadioButton;

  @NonNull
  public final TextView yearlyTag;

  /**
   * Private, so only bind can call it; it only stores its arguments and does no checks of its own,
   * relying on bind having rejected every null before this point.
   */
  private PremiumDialogSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyPremiumButton, @NonNull TextView cancel, @NonNull ImageView close,
      @NonNull ConstraintLayout dialogRootLayout, @NonNull TextView expiries,
      @NonNull ImageView flag, @NonNull RadioButton fullApp, @NonNull TextView fullAppTag,
      @NonNull LinearLayout fullApplicationRadioButton, @NonNull TextView fullPrice,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView headerText,
      @NonNull RadioButton monthly, @NonNull TextView monthlyPrice,
      @NonNull LinearLayout monthlyRadioButton, @NonNull TextView monthlyTag,
      @NonNull LinearLayout optionsContainer, @NonNull TextView priceSaleTag,
      @NonNull TextView privacy, @NonNull RadioGroup radioGroup, @NonNull TextView saleTag,
      @NonNull TextView saleTagTop, @NonNull ConstraintLayout specialOffer,
      @NonNull TextView specialOfferText, @NonNull TextView terms, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView timer, @NonNull RadioButton yearly,
      @NonNull TextView yearlyPrice, @NonNull LinearLayout yearlyRadioButton,
      @NonNull TextView yearlyTag) {
    this.rootView = rootView;
    this.buyPremiumButton = buyPremiumButton;
    this.cancel = cancel;
    this.close = close;
    this.dialogRootLayout = dialogRootLayout;
    this.expiries = expiries;
    this.flag = flag;
    this.fullApp = fullApp;
    this.fullAppTag = fullAppTag;
    this.fullApplicationRadioButton = fullApplicationRadioButton;
    this.fullPrice = fullPrice;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.header = header;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.monthly = monthly;
    this.monthlyPrice = monthlyPrice;
    this.monthlyRadioButton = monthlyRadioButton;
    this.monthlyTag = monthlyTag;
    this.optionsContainer = optionsContainer;
    this.priceSaleTag = priceSaleTag;
    this.privacy = privacy;
    this.radioGroup = radioGroup;
    this.saleTag = saleTag;
    this.saleTagTop = saleTagTop;
    this.specialOffer = specialOffer;
    this.specialOfferText = specialOfferText;
    this.terms = terms;
    this.text1 = text1;
    this.text2 = text2;
    this.timer = timer;
    this.yearly = yearly;
    this.yearlyPrice = yearlyPrice;
    this.yearlyRadioButton = yearlyRadioButton;
    this.yearlyTag = yearlyTag;
  }

  /**
   * Returns the stored root rather than searching, so each call is cheap and gives back the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; without a parent the inflater cannot
   * turn the root's layout_ attributes into layout params, so the caller supplies them when adding
   * the root to a container.
   */
  @NonNull
  public static PremiumDialogSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container, and
    // attachment is always false so the inflater returns the new root instead of the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.premium_dialog_second, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required child exists; rootView must be a ConstraintLayout, or
   * the cast after the close lookup throws ClassCastException.
   */
  @NonNull
  public static PremiumDialogSecondBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return to the throw below, leaving id set to the
    // view that was missing, and reaching the end of the block means every lookup succeeded. For
    // example, if buy_premium_button exists but cancel does not, id is R.id.cancel when the block
    // exits, and none of the later views are searched.
    missingId: {
      id = R.id.buy_premium_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has this id. The result type is inferred from the variable, so a view
      // of another class with this id fails with ClassCastException on assignment.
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

      // Taken from the root by a cast rather than looked up, since findChildViewById does not
      // match the root view itself.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.expiries;
      TextView expiries = ViewBindings.findChildViewById(rootView, id);
      if (expiries == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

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

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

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

      id = R.id.sale_tag_top;
      TextView saleTagTop = ViewBindings.findChildViewById(rootView, id);
      if (saleTagTop == null) {
        break missingId;
      }

      id = R.id.special_offer;
      ConstraintLayout specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      id = R.id.special_offer_text;
      TextView specialOfferText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferText == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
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

      // Every lookup succeeded, so each argument is non-null; the root is cast again here, and the
      // same object goes in both as rootView and as dialogRootLayout.
      return new PremiumDialogSecondBinding((ConstraintLayout) rootView, buyPremiumButton, cancel,
          close, dialogRootLayout, expiries, flag, fullApp, fullAppTag, fullApplicationRadioButton,
          fullPrice, guide1, guide2, header, headerContainer, headerText, monthly, monthlyPrice,
          monthlyRadioButton, monthlyTag, optionsContainer, priceSaleTag, privacy, radioGroup,
          saleTag, saleTagTop, specialOffer, specialOfferText, terms, text1, text2, timer, yearly,
          yearlyPrice, yearlyRadioButton, yearlyTag);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the id
    // is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, naming only the first one missing in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
