/*
 * Inflates or binds the item_animated_wallpaper_page layout and keeps its LinearLayout root with
 * an ImageView and a GLWallpaperPreview found by id, throwing from bind if either is absent.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.wallpaper.GLWallpaperPreview;

public final class ItemAnimatedWallpaperPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noWallpaper;

  @NonNull
  public final GLWallpaperPreview setWpPreview;

  private ItemAnimatedWallpaperPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noWallpaper, @NonNull GLWallpaperPreview setWpPreview) {
    this.rootView = rootView;
    this.noWallpaper = noWallpaper;
    this.setWpPreview = setWpPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimatedWallpaperPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimatedWallpaperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added by hand below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_animated_wallpaper_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimatedWallpaperPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the exception names no_wallpaper.
      id = R.id.no_wallpaper;
      ImageView noWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (noWallpaper == null) {
        break missingId;
      }

      id = R.id.set_wp_preview;
      // The typed local requires the view under set_wp_preview to be a GLWallpaperPreview or a
      // subclass; another class throws ClassCastException here.
      GLWallpaperPreview setWpPreview = ViewBindings.findChildViewById(rootView, id);
      if (setWpPreview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new ItemAnimatedWallpaperPageBinding((LinearLayout) rootView, noWallpaper,
          setWpPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
