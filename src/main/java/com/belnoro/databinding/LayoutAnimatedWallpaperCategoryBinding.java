/*
 * Wraps the views of the layout_animated_wallpaper_category layout in one object so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by ID and then calls the private
 * constructor. Because bind is the only path to an instance, every field is non-null once one
 * exists.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

public final class LayoutAnimatedWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView catalogImgOffline;

  @NonNull
  public final RoundedImageView catalogPreview;

  @NonNull
  public final ProgressBar catalogProgress;

  @NonNull
  public final TextView catalogTextTitle;

  @NonNull
  public final View viewLatestWall;

  private LayoutAnimatedWallpaperCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView catalogImgOffline, @NonNull RoundedImageView catalogPreview,
      @NonNull ProgressBar catalogProgress, @NonNull TextView catalogTextTitle,
      @NonNull View viewLatestWall) {
    this.rootView = rootView;
    this.catalogImgOffline = catalogImgOffline;
    this.catalogPreview = catalogPreview;
    this.catalogProgress = catalogProgress;
    this.catalogTextTitle = catalogTextTitle;
    this.viewLatestWall = viewLatestWall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches nothing, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent. parent only supplies layout params, and the attaching happens below.
    View root = inflater.inflate(R.layout.layout_animated_wallpaper_category, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedWallpaperCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // catalog_preview and view_latest_wall were both absent, only catalog_preview would be
    // reported.
    missingId: {
      id = R.id.catalog_img_offline;
      ImageView catalogImgOffline = ViewBindings.findChildViewById(rootView, id);
      if (catalogImgOffline == null) {
        break missingId;
      }

      id = R.id.catalog_preview;
      RoundedImageView catalogPreview = ViewBindings.findChildViewById(rootView, id);
      if (catalogPreview == null) {
        break missingId;
      }

      id = R.id.catalog_progress;
      ProgressBar catalogProgress = ViewBindings.findChildViewById(rootView, id);
      if (catalogProgress == null) {
        break missingId;
      }

      id = R.id.catalog_text_title;
      TextView catalogTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTextTitle == null) {
        break missingId;
      }

      id = R.id.view_latest_wall;
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutAnimatedWallpaperCategoryBinding((RelativeLayout) rootView,
          catalogImgOffline, catalogPreview, catalogProgress, catalogTextTitle, viewLatestWall);
    }
    // getResourceName gives a package:id/entry name for the message, for example one ending in
    // id/catalog_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
