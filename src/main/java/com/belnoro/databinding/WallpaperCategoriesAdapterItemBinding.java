/*
 * Binds the views of the wallpaper_categories_adapter_item layout to typed final fields so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up twelve child ids in a fixed order and either returns a filled
 * instance or throws, naming the first id it could not find. An instance never changes after
 * construction, and getRoot returns the ConstraintLayout it was bound from.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

public final class WallpaperCategoriesAdapterItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, so an instance only exists when the
   * layout's top view is of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dlInfo;

  @NonNull
  public final CardView frameBorder;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivFavLatestWall;

  /**
   * findChildViewById returns a generic type, so if the view under iv_latest_wall is of another
   * class, bind throws ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final RoundedImageView ivLatestWall;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button setAsWallpaperButton;

  @NonNull
  public final TextView tvDownloadsLatestWall;

  @NonNull
  public final TextView tvFavoritesLatestWall;

  @NonNull
  public final TextView tvViewsLatestWall;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final View viewLatestWall;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field is
   * non-null. The constructor just stores the references.
   */
  private WallpaperCategoriesAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dlInfo, @NonNull CardView frameBorder, @NonNull ImageView imageView3,
      @NonNull ImageView ivFavLatestWall, @NonNull RoundedImageView ivLatestWall,
      @NonNull RelativeLayout relativeLayout, @NonNull Button setAsWallpaperButton,
      @NonNull TextView tvDownloadsLatestWall, @NonNull TextView tvFavoritesLatestWall,
      @NonNull TextView tvViewsLatestWall, @NonNull LinearLayout viewInfo,
      @NonNull View viewLatestWall) {
    this.rootView = rootView;
    this.dlInfo = dlInfo;
    this.frameBorder = frameBorder;
    this.imageView3 = imageView3;
    this.ivFavLatestWall = ivFavLatestWall;
    this.ivLatestWall = ivLatestWall;
    this.relativeLayout = relativeLayout;
    this.setAsWallpaperButton = setAsWallpaperButton;
    this.tvDownloadsLatestWall = tvDownloadsLatestWall;
    this.tvFavoritesLatestWall = tvFavoritesLatestWall;
    this.tvViewsLatestWall = tvViewsLatestWall;
    this.viewInfo = viewInfo;
    this.viewLatestWall = viewLatestWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperCategoriesAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperCategoriesAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself. A given parent only
    // supplies layout params, and attaching is done by hand below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.wallpaper_categories_adapter_item, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperCategoriesAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming exactly the view
    // that was not found. For example, if dl_info and frameBorder resolve but imageView3 does not,
    // id holds R.id.imageView3 and the message names that resource.
    missingId: {
      id = R.id.dl_info;
      LinearLayout dlInfo = ViewBindings.findChildViewById(rootView, id);
      if (dlInfo == null) {
        break missingId;
      }

      id = R.id.frameBorder;
      CardView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_wall;
      ImageView ivFavLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestWall == null) {
        break missingId;
      }

      id = R.id.iv_latest_wall;
      RoundedImageView ivLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestWall == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.set_as_wallpaper_button;
      Button setAsWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaperButton == null) {
        break missingId;
      }

      id = R.id.tv_downloads_latest_wall;
      TextView tvDownloadsLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadsLatestWall == null) {
        break missingId;
      }

      id = R.id.tv_favorites_latest_wall;
      TextView tvFavoritesLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesLatestWall == null) {
        break missingId;
      }

      id = R.id.tv_views_latest_wall;
      TextView tvViewsLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsLatestWall == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_latest_wall;
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, never the missing-view error.
      return new WallpaperCategoriesAdapterItemBinding((ConstraintLayout) rootView, dlInfo,
          frameBorder, imageView3, ivFavLatestWall, ivLatestWall, relativeLayout,
          setAsWallpaperButton, tvDownloadsLatestWall, tvFavoritesLatestWall, tvViewsLatestWall,
          viewInfo, viewLatestWall);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // A missing view is still reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
