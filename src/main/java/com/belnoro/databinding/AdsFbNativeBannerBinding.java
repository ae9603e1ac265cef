/*
 * Holds typed references to the views of the ads_fb_native_banner layout, which are used for a
 * native banner ad. inflate creates the view tree, and bind resolves each required descendant by
 * id, failing on the first one absent. The RelativeLayout root doubles as mainViewWrapper, so that
 * field and getRoot return the same object. All fields are final and set once, through the private
 * constructor, which only bind calls.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.belnoro.R;

public final class AdsFbNativeBannerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, cast to RelativeLayout by bind; the same instance is kept in
   * mainViewWrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final RelativeLayout adLabel;

  @NonNull
  public final TextView adLabelTxt;

  @NonNull
  public final RelativeLayout adUnit;

  @NonNull
  public final RelativeLayout fbN1;

  @NonNull
  public final LinearLayout fbN2;

  @NonNull
  public final TextView fbTapToContinueLabel;

  /**
   * Filled with the root itself rather than a descendant, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout mainViewWrapper;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final ConstraintLayout nativeAdCallToActionContainer;

  /**
   * Typed as the com.facebook.ads MediaView, so bind throws ClassCastException if the layout uses
   * another class under this id or native_ad_media.
   */
  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Only bind calls this, after checking that each looked-up view is non-null; it stores the
   * references and does nothing else.
   */
  private AdsFbNativeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull RelativeLayout adLabel,
      @NonNull TextView adLabelTxt, @NonNull RelativeLayout adUnit, @NonNull RelativeLayout fbN1,
      @NonNull LinearLayout fbN2, @NonNull TextView fbTapToContinueLabel,
      @NonNull RelativeLayout mainViewWrapper, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction,
      @NonNull ConstraintLayout nativeAdCallToActionContainer, @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adLabel = adLabel;
    this.adLabelTxt = adLabelTxt;
    this.adUnit = adUnit;
    this.fbN1 = fbN1;
    this.fbN2 = fbN2;
    this.fbTapToContinueLabel = fbTapToContinueLabel;
    this.mainViewWrapper = mainViewWrapper;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdCallToActionContainer = nativeAdCallToActionContainer;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no layout parameters, and the caller must
   * add getRoot() to a hierarchy.
   */
  @NonNull
  public static AdsFbNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFbNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the banner root, not parent. parent
    // only shapes the root's layout parameters, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.ads_fb_native_banner, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required id not found, and ClassCastException when
   * the root is not a RelativeLayout or a view's class differs from its field.
   */
  @NonNull
  public static AdsFbNativeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its search, and the block ends in a return, so falling past it
    // means a break left id naming the view that failed.
    missingId: {
      id = R.id.ad_choices_container;
      // findChildViewById looks only below rootView and yields null for an absent id. Its result
      // is cast to the local's declared type, so a class mismatch throws here.
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_label;
      RelativeLayout adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_label_txt;
      TextView adLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTxt == null) {
        break missingId;
      }

      id = R.id.ad_unit;
      RelativeLayout adUnit = ViewBindings.findChildViewById(rootView, id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.fbN1;
      RelativeLayout fbN1 = ViewBindings.findChildViewById(rootView, id);
      if (fbN1 == null) {
        break missingId;
      }

      id = R.id.fbN2;
      LinearLayout fbN2 = ViewBindings.findChildViewById(rootView, id);
      if (fbN2 == null) {
        break missingId;
      }

      id = R.id.fb_tap_to_continue_label;
      TextView fbTapToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (fbTapToContinueLabel == null) {
        break missingId;
      }

      // Taken by cast, not by search, so no null check or id applies. The cast runs after seven
      // lookups, so a missing view among those is reported before a wrong root type would be.
      RelativeLayout mainViewWrapper = (RelativeLayout) rootView;

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action_container;
      ConstraintLayout nativeAdCallToActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToActionContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded. Several arguments share a type, so their order
      // must match the constructor exactly; a swap would still compile.
      return new AdsFbNativeBannerBinding((RelativeLayout) rootView, adChoicesContainer, adLabel,
          adLabelTxt, adUnit, fbN1, fbN2, fbTapToContinueLabel, mainViewWrapper, nativeAdBody,
          nativeAdCallToAction, nativeAdCallToActionContainer, nativeAdIcon, nativeAdMedia,
          nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle);
    }
    // Reached only by break. getResourceName gives the package:type/entry form, so a missing
    // ad_unit would produce a message ending in ":id/ad_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
