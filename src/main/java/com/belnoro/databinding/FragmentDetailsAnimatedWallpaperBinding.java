/*
 * Wraps the inflated fragment_details_animated_wallpaper layout in an object whose final fields
 * point at its views, so callers reach each view without searching again. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order,
 * wraps the header and tiredAds includes in their own binding types, and calls the private
 * constructor only after every lookup has succeeded. The first missing view ends bind with a
 * NullPointerException that names its id, so no partly filled instance can exist.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.wallpaper.GLWallpaperPreview;

public final class FragmentDetailsAnimatedWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animatedGif;

  /**
   * Not looked up by id: bind assigns it from the root itself, so bg and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView copyright;

  /**
   * Typed as plain View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View dialogBtn;

  /**
   * Holds the binding built from the view found under R.id.header, not that view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final LinearLayout prevBtnDownload;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView report;

  @NonNull
  public final ImageView setAsButton;

  @NonNull
  public final GLWallpaperPreview setWpPreview;

  @NonNull
  public final TextView textTutorial;

  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final ConstraintLayout toolbarRingDetail;

  @NonNull
  public final ConstraintLayout tutorial4d;

  /**
   * Private, so bind is the only caller and every instance holds views that were all found.
   */
  private FragmentDetailsAnimatedWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animatedGif, @NonNull ConstraintLayout bg, @NonNull ImageView copyright,
      @NonNull View dialogBtn, @NonNull HeaderBinding header, @NonNull ImageView ivFavLatestRing,
      @NonNull LinearLayout prevBtnDownload, @NonNull ImageView removeButton,
      @NonNull ImageView report, @NonNull ImageView setAsButton,
      @NonNull GLWallpaperPreview setWpPreview, @NonNull TextView textTutorial,
      @NonNull TiredOfAdsBinding tiredAds, @NonNull ConstraintLayout toolbarRingDetail,
      @NonNull ConstraintLayout tutorial4d) {
    this.rootView = rootView;
    this.animatedGif = animatedGif;
    this.bg = bg;
    this.copyright = copyright;
    this.dialogBtn = dialogBtn;
    this.header = header;
    this.ivFavLatestRing = ivFavLatestRing;
    this.prevBtnDownload = prevBtnDownload;
    this.removeButton = removeButton;
    this.report = report;
    this.setAsButton = setAsButton;
    this.setWpPreview = setWpPreview;
    this.textTutorial = textTutorial;
    this.tiredAds = tiredAds;
    this.toolbarRingDetail = toolbarRingDetail;
    this.tutorial4d = tutorial4d;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must
    // attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent rather than
    // the layout root. A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_details_animated_wallpaper, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsAnimatedWallpaperBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Every success path returns from inside the block, so the statements after it run only when a
    // lookup failed, with id holding that lookup's id.
    missingId: {
      id = R.id.animated_gif;
      // findChildViewById returns null when no child carries the id. Its result is cast to the
      // variable's type, so a view of another class throws ClassCastException here rather than the
      // missing-view exception.
      ImageView animatedGif = ViewBindings.findChildViewById(rootView, id);
      if (animatedGif == null) {
        break missingId;
      }

      // This cast runs after the first lookup: a root that is not a ConstraintLayout but has
      // animated_gif below it fails here with ClassCastException.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.copyright;
      ImageView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.dialog_btn;
      View dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.prev_btn_download;
      LinearLayout prevBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (prevBtnDownload == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      ImageView setAsButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.set_wp_preview;
      GLWallpaperPreview setWpPreview = ViewBindings.findChildViewById(rootView, id);
      if (setWpPreview == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      // As with the header, the included view is checked before its own binding is built.
      TiredOfAdsBinding tiredAdsBinding = TiredOfAdsBinding.bind(tiredAds);

      id = R.id.toolbar_ring_detail;
      ConstraintLayout toolbarRingDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRingDetail == null) {
        break missingId;
      }

      id = R.id.tutorial_4d;
      ConstraintLayout tutorial4d = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4d == null) {
        break missingId;
      }

      // Casts the same root a second time, so rootView and bg end up identical.
      return new FragmentDetailsAnimatedWallpaperBinding((ConstraintLayout) rootView, animatedGif,
          bg, copyright, dialogBtn, headerBinding, ivFavLatestRing, prevBtnDownload, removeButton,
          report, setAsButton, setWpPreview, textTutorial, tiredAdsBinding, toolbarRingDetail,
          tutorial4d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
