/*
 * Wraps the native_ad_for_categories layout. Inflating produces a view tree, bind looks up
 * seventeen child views by ID, and the private constructor stores them with the root in final
 * fields. Callers reach the views through the public fields and the root through getRoot. Nothing
 * is looked up again after bind, so the fields stay tied to the tree they were found in. The
 * lookups include the ad SDK's NativeAdView and two MediaView holders alongside ordinary widgets.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads also end
 * in bind.
 */
public final class NativeAdForCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToActionView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adImageWrapper;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MediaView adMediaNotInUse;

  @NonNull
  public final ConstraintLayout adRoot;

  @NonNull
  public final RatingBar adStars;

  /**
   * This is a NativeAdView found below the root, not the root itself; the root stays the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final ConstraintLayout iconCont;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout textContainer;

  private NativeAdForCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad, @NonNull TextView adBody, @NonNull Button adCallToActionView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RelativeLayout adImageWrapper, @NonNull MediaView adMedia,
      @NonNull MediaView adMediaNotInUse, @NonNull ConstraintLayout adRoot,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull LinearLayout button,
      @NonNull LinearLayout desc, @NonNull ConstraintLayout iconCont,
      @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.ad = ad;
    this.adBody = adBody;
    this.adCallToActionView = adCallToActionView;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adImageWrapper = adImageWrapper;
    this.adMedia = adMedia;
    this.adMediaNotInUse = adMediaNotInUse;
    this.adRoot = adRoot;
    this.adStars = adStars;
    this.adView = adView;
    this.button = button;
    this.desc = desc;
    this.iconCont = iconCont;
    this.imageView8 = imageView8;
    this.linearLayout4 = linearLayout4;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdForCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdForCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root rather than parent, and so
    // that the optional addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.native_ad_for_categories, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdForCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one: with ad_body and ad_stars both absent, only ad_body is reported.
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_view;
      Button adCallToActionView = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adImageWrapper;
      RelativeLayout adImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adImageWrapper == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_media_not_in_use;
      MediaView adMediaNotInUse = ViewBindings.findChildViewById(rootView, id);
      if (adMediaNotInUse == null) {
        break missingId;
      }

      id = R.id.ad_root;
      ConstraintLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon_cont;
      ConstraintLayout iconCont = ViewBindings.findChildViewById(rootView, id);
      if (iconCont == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned non-null; the cast also needs the
      // layout root to be a ConstraintLayout, otherwise a ClassCastException is thrown instead.
      return new NativeAdForCategoriesBinding((ConstraintLayout) rootView, ad, adBody,
          adCallToActionView, adHeadline, adIcon, adImageWrapper, adMedia, adMediaNotInUse, adRoot,
          adStars, adView, button, desc, iconCont, imageView8, linearLayout4, textContainer);
    }
    // id still holds the last ID tried, which is the one that failed; getResourceName turns it
    // into a package:type/entry string, such as one ending in id/ad_headline, and that string is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
