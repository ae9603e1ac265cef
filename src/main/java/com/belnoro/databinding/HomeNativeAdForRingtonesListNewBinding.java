/*
 * Binds a native ad item layout, exposing the ads library's NativeAdView together with the
 * headline, body, icon, rating, call-to-action and media views and the layouts that arrange them.
 * bind resolves fifteen ids below a FrameLayout root and fails at the first absent one, naming it
 * by resource name. The NativeAdView is found as a descendant rather than being the root, so
 * getRoot() and adView are different objects. Both inflate overloads only create the view and then
 * delegate to bind, so every instance passes the same checks.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class HomeNativeAdForRingtonesListNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, the container that holds adView.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * adMedia and adMediaNotInUse are separate MediaView fields with different ids; bind fails
   * unless both exist.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MediaView adMediaNotInUse;

  @NonNull
  public final RatingBar adStars;

  /**
   * A descendant of the root, not the root itself, so it is a different object from getRoot().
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
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout textContainer;

  private HomeNativeAdForRingtonesListNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ad, @NonNull TextView adBody, @NonNull Button adCallToActionView,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RelativeLayout adImageWrapper, @NonNull MediaView adMedia,
      @NonNull MediaView adMediaNotInUse, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout button, @NonNull LinearLayout desc, @NonNull ConstraintLayout iconCont,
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
    this.adStars = adStars;
    this.adView = adView;
    this.button = button;
    this.desc = desc;
    this.iconCont = iconCont;
    this.linearLayout4 = linearLayout4;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNativeAdForRingtonesListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNativeAdForRingtonesListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_native_ad_for_ringtones_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNativeAdForRingtonesListNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Ids are checked in the alphabetical order of the field names: if ad_stars and text_container
    // were both absent, ad_stars would be reported because it comes ninth and text_container last.
    missingId: {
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
      // findChildViewById is generic, so a view with this id that is not a MediaView fails here
      // with ClassCastException rather than through the missing-id message.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_media_not_in_use;
      MediaView adMediaNotInUse = ViewBindings.findChildViewById(rootView, id);
      if (adMediaNotInUse == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // Same generic lookup: a view with this id of another class throws ClassCastException at
      // this assignment.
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

      // Throws ClassCastException if the bound root is not a FrameLayout, only after all fifteen
      // lookups have passed.
      return new HomeNativeAdForRingtonesListNewBinding((FrameLayout) rootView, ad, adBody,
          adCallToActionView, adHeadline, adIcon, adImageWrapper, adMedia, adMediaNotInUse, adStars,
          adView, button, desc, iconCont, linearLayout4, textContainer);
    }
    // getResourceName gives the missing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
