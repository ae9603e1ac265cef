/*
 * Binds the views of the item_wallpaper_page layout, including a RecyclerView and two nested
 * ConstraintLayouts, to typed public fields. inflate creates the layout and passes its root to
 * bind, and callers that already hold an inflated root can call bind directly. bind checks each
 * required child by id in a fixed order. The private constructor runs only after every lookup
 * succeeds, and a missing view raises an exception that names its resource instead of producing a
 * partial binding.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class ItemWallpaperPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than as a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final RecyclerView filtersRv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final ConstraintLayout options;

  @NonNull
  public final ImageView report;

  @NonNull
  public final ConstraintLayout rvCont;

  @NonNull
  public final LinearLayout setAsButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Reached only from bind, after each view has been found, so none of these arguments is null.
   */
  private ItemWallpaperPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyright, @NonNull ImageView downloadButton,
      @NonNull RecyclerView filtersRv, @NonNull ImageView image,
      @NonNull ImageView ivFavLatestRing, @NonNull ConstraintLayout options,
      @NonNull ImageView report, @NonNull ConstraintLayout rvCont,
      @NonNull LinearLayout setAsButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.downloadButton = downloadButton;
    this.filtersRv = filtersRv;
    this.image = image;
    this.ivFavLatestRing = ivFavLatestRing;
    this.options = options;
    this.report = report;
    this.rvCont = rvCont;
    this.setAsButton = setAsButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from the inflater until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than parent, and
    // parent only provides layout params. Attaching happens below when requested. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_wallpaper_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright;
      ImageView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.filters_rv;
      // The generic result is cast to RecyclerView on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.options;
      ConstraintLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rv_cont;
      ConstraintLayout rvCont = ViewBindings.findChildViewById(rootView, id);
      if (rvCont == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      LinearLayout setAsButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root itself is never searched. It must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemWallpaperPageBinding((ConstraintLayout) rootView, copyright, downloadButton,
          filtersRv, image, ivFavLatestRing, options, report, rvCont, setAsButton, shareButton);
    }
    // The message carries the full resource name, for example "com.belnoro:id/share_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here ends bind whenever a required view is missing, so a partly
    // filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
