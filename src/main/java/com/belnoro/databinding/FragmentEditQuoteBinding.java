/*
 * Gives typed access to the views of the fragment_edit_quote layout, whose root is a FrameLayout.
 * Either inflate overload creates the tree and calls bind. bind fetches each required child by id
 * in a fixed order, turns the header and tiredAds includes into their own bindings, and builds the
 * object only when nothing is missing. Otherwise it throws a NullPointerException with the name of
 * the first id it could not find. The result keeps every view in a public final field, and getRoot
 * returns the FrameLayout.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

public final class FragmentEditQuoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final RelativeLayout blackMask;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView divider1;

  /**
   * Guidelines are looked up like any other child, so the layout must contain one under
   * R.id.firstGuide or bind fails.
   */
  @NonNull
  public final Guideline firstGuide;

  @NonNull
  public final LinearLayout fontSizeMinus;

  @NonNull
  public final LinearLayout fontSizePlus;

  /**
   * Holds the binding made from the included header view, not that view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final Guideline secondGuide;

  @NonNull
  public final LinearLayout setAsWallpaper;

  @NonNull
  public final LinearLayout setText;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView text;

  /**
   * Holds the binding made from the view under R.id.tiredAds; that binding is built inside bind
   * only after the view was found.
   */
  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final HorizontalScrollView toolbar;

  @NonNull
  public final TextView txtText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentEditQuoteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout background, @NonNull RelativeLayout blackMask,
      @NonNull ImageView divider, @NonNull ImageView divider1, @NonNull Guideline firstGuide,
      @NonNull LinearLayout fontSizeMinus, @NonNull LinearLayout fontSizePlus,
      @NonNull HeaderBinding header, @NonNull ImageView imgText,
      @NonNull RelativeLayout parentLayout, @NonNull Guideline secondGuide,
      @NonNull LinearLayout setAsWallpaper, @NonNull LinearLayout setText,
      @NonNull LinearLayout share, @NonNull TextView text, @NonNull TiredOfAdsBinding tiredAds,
      @NonNull HorizontalScrollView toolbar, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.background = background;
    this.blackMask = blackMask;
    this.divider = divider;
    this.divider1 = divider1;
    this.firstGuide = firstGuide;
    this.fontSizeMinus = fontSizeMinus;
    this.fontSizePlus = fontSizePlus;
    this.header = header;
    this.imgText = imgText;
    this.parentLayout = parentLayout;
    this.secondGuide = secondGuide;
    this.setAsWallpaper = setAsWallpaper;
    this.setText = setText;
    this.share = share;
    this.text = text;
    this.tiredAds = tiredAds;
    this.toolbar = toolbar;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, and the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // parent, when given, only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_edit_quote, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception leaves the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditQuoteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each successful path returns inside this block, so falling out of it always means some
    // lookup failed, and id names that lookup.
    missingId: {
      id = R.id.background;
      // A view whose class differs from the declared type throws ClassCastException at this
      // assignment instead of the missing-view exception.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.black_mask;
      RelativeLayout blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.firstGuide;
      Guideline firstGuide = ViewBindings.findChildViewById(rootView, id);
      if (firstGuide == null) {
        break missingId;
      }

      id = R.id.font_size_minus;
      LinearLayout fontSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeMinus == null) {
        break missingId;
      }

      id = R.id.font_size_plus;
      LinearLayout fontSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePlus == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header lookup is null-checked before HeaderBinding.bind is called on it.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.imgText;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.secondGuide;
      Guideline secondGuide = ViewBindings.findChildViewById(rootView, id);
      if (secondGuide == null) {
        break missingId;
      }

      id = R.id.set_as_wallpaper;
      LinearLayout setAsWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaper == null) {
        break missingId;
      }

      id = R.id.set_text;
      LinearLayout setText = ViewBindings.findChildViewById(rootView, id);
      if (setText == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      // The nested binding is built only after the tiredAds view was found.
      TiredOfAdsBinding tiredAdsBinding = TiredOfAdsBinding.bind(tiredAds);

      id = R.id.toolbar;
      HorizontalScrollView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups and nested bindings, so a root that is not a
      // FrameLayout but has all the children fails with ClassCastException at this point.
      return new FragmentEditQuoteBinding((FrameLayout) rootView, background, blackMask, divider,
          divider1, firstGuide, fontSizeMinus, fontSizePlus, headerBinding, imgText, parentLayout,
          secondGuide, setAsWallpaper, setText, share, text, tiredAdsBinding, toolbar, txtText);
    }
    // Converts the id left by the failed lookup into its resource name. If divider and share are
    // both missing, only divider is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
