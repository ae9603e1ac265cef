/*
 * Wraps the native_ad_for_ringtone_categories layout. One of the inflate overloads creates the
 * view tree, bind finds eighteen required child views by ID, and the private constructor keeps
 * them next to the root in final fields. The set includes the ad SDK's NativeAdView and two
 * MediaView holders, ordinary text, button, rating and image widgets, and a RelativeLayout under
 * iv_latset_ringtone. Callers use the public fields directly and getRoot for the top view; the
 * fields are never refreshed after bind.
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
 * The private constructor means bind is the only path to an instance, and both inflate overloads
 * go through it.
 */
public final class NativeAdForRingtoneCategoriesBinding implements ViewBinding {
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

  /**
   * This RelativeLayout is looked up from R.id.iv_latset_ringtone and is required like the rest,
   * so the layout must define that ID.
   */
  @NonNull
  public final RelativeLayout ivLatsetRingtone;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Copies the references as given, with no checks; it relies on bind having rejected any null
   * before the call.
   */
  private NativeAdForRingtoneCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad, @NonNull TextView adBody, @NonNull Button adCallToActionView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RelativeLayout adImageWrapper, @NonNull MediaView adMedia,
      @NonNull MediaView adMediaNotInUse, @NonNull ConstraintLayout adRoot,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull LinearLayout button,
      @NonNull LinearLayout desc, @NonNull ConstraintLayout iconCont,
      @NonNull ImageView imageView8, @NonNull RelativeLayout ivLatsetRingtone,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout textContainer) {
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
    this.ivLatsetRingtone = ivLatsetRingtone;
    this.linearLayout4 = linearLayout4;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdForRingtoneCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdForRingtoneCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate hands back the layout root instead of parent, and so
    // that addView below is the only place the view is attached.
    View root = inflater.inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, because it is used here without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdForRingtoneCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow this fixed order and stop at the first miss: if ad and ad_icon are both
      // absent, the exception names only ad.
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

      // Checked after imageView8 and before linearLayout4, so if both this view and linearLayout4
      // are absent, the message names iv_latset_ringtone.
      id = R.id.iv_latset_ringtone;
      RelativeLayout ivLatsetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivLatsetRingtone == null) {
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

      // Every lookup has succeeded by this point; the cast further requires the layout root to be
      // a ConstraintLayout, or it throws a ClassCastException.
      return new NativeAdForRingtoneCategoriesBinding((ConstraintLayout) rootView, ad, adBody,
          adCallToActionView, adHeadline, adIcon, adImageWrapper, adMedia, adMediaNotInUse, adRoot,
          adStars, adView, button, desc, iconCont, imageView8, ivLatsetRingtone, linearLayout4,
          textContainer);
    }
    // id was last set to the lookup that failed, and getResourceName renders it as a
    // package:type/entry string, for example one ending in id/ad_media, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
