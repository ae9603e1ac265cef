/*
 * Binds the views of the native_ad_for_wallpaper_list layout into typed final fields, so callers
 * reach them without repeated lookups. A caller either uses inflate, which builds the layout and
 * hands the new tree to bind, or calls bind on a tree it already holds. bind finds fourteen child
 * views by id in a fixed order and builds the object only when all of them are present. The first
 * missing id ends the search and is reported by name. The object keeps no other state and does not
 * change after construction.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;

@SuppressWarnings("NullableProblems")
public final class NativeAdForWallpaperListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToActionView;

  @NonNull
  public final RelativeLayout adContentWrap;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adImageWrapper;

  /**
   * A ConstraintLayout found by id under the root, held separately from the private rootView.
   */
  @NonNull
  public final ConstraintLayout adRoot;

  /**
   * Typed as the Google Mobile Ads NativeAdView, the SDK's container class for native ad assets.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final View adViewTemp;

  @NonNull
  public final ImageView adWallpaperItem;

  @NonNull
  public final ConstraintLayout contentTextWrapCenter;

  @NonNull
  public final RelativeLayout contentTextWrapper;

  @NonNull
  public final CardView frameBorder;

  /**
   * Google Mobile Ads MediaView, the SDK view type for an ad's main image or video.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * Private so that instances come only from bind, which has already found every argument; each
   * field is final and stored as given.
   */
  private NativeAdForWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adBody, @NonNull Button adCallToActionView,
      @NonNull RelativeLayout adContentWrap, @NonNull TextView adHeadline,
      @NonNull ImageView adIcon, @NonNull RelativeLayout adImageWrapper,
      @NonNull ConstraintLayout adRoot, @NonNull NativeAdView adView, @NonNull View adViewTemp,
      @NonNull ImageView adWallpaperItem, @NonNull ConstraintLayout contentTextWrapCenter,
      @NonNull RelativeLayout contentTextWrapper, @NonNull CardView frameBorder,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToActionView = adCallToActionView;
    this.adContentWrap = adContentWrap;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adImageWrapper = adImageWrapper;
    this.adRoot = adRoot;
    this.adView = adView;
    this.adViewTemp = adViewTemp;
    this.adWallpaperItem = adWallpaperItem;
    this.contentTextWrapCenter = contentTextWrapCenter;
    this.contentTextWrapper = contentTextWrapper;
    this.frameBorder = frameBorder;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdForWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdForWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // forced to false here and done by hand below, so root is always the layout's own view rather
    // than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.native_ad_for_wallpaper_list, parent, false);
    // A parent is required whenever attachToParent is true; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static NativeAdForWallpaperListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below; only a full
    // set of fourteen views reaches the return.
    missingId: {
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

      id = R.id.ad_content_wrap;
      RelativeLayout adContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (adContentWrap == null) {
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

      id = R.id.ad_root;
      ConstraintLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view_temp;
      View adViewTemp = ViewBindings.findChildViewById(rootView, id);
      if (adViewTemp == null) {
        break missingId;
      }

      id = R.id.ad_wallpaper_item;
      ImageView adWallpaperItem = ViewBindings.findChildViewById(rootView, id);
      if (adWallpaperItem == null) {
        break missingId;
      }

      id = R.id.contentTextWrapCenter;
      ConstraintLayout contentTextWrapCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentTextWrapCenter == null) {
        break missingId;
      }

      id = R.id.contentTextWrapper;
      RelativeLayout contentTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentTextWrapper == null) {
        break missingId;
      }

      id = R.id.frameBorder;
      CardView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new NativeAdForWallpaperListBinding((ConstraintLayout) rootView, adBody,
          adCallToActionView, adContentWrap, adHeadline, adIcon, adImageWrapper, adRoot, adView,
          adViewTemp, adWallpaperItem, contentTextWrapCenter, contentTextWrapper, frameBorder,
          mediaView);
    }
    // id still holds the first id whose lookup returned null, and getResourceName turns it into a
    // package:type/entry name. If ad_body is found but ad_call_to_action_view is not, the message
    // names ad_call_to_action_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
