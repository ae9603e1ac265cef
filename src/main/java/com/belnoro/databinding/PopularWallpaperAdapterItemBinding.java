/*
 * Gives typed access to the views of the popular_wallpaper_adapter_item layout, using the same
 * four child ids and view types as the animated categories item binding. A caller either inflates
 * through one of the two inflate overloads or binds an existing tree. Both routes end in bind,
 * which resolves every child before any object exists, so a returned binding never holds a null
 * field.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

public final class PopularWallpaperAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView frameBorder;

  @NonNull
  public final RoundedImageView ivLatestWall;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View viewLatestWall;

  private PopularWallpaperAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView frameBorder, @NonNull RoundedImageView ivLatestWall,
      @NonNull RelativeLayout relativeLayout, @NonNull View viewLatestWall) {
    this.rootView = rootView;
    this.frameBorder = frameBorder;
    this.ivLatestWall = ivLatestWall;
    this.relativeLayout = relativeLayout;
    this.viewLatestWall = viewLatestWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularWallpaperAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no LayoutParams from a
    // container; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularWallpaperAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popular_wallpaper_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularWallpaperAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.frameBorder;
      CardView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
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

      id = R.id.view_latest_wall;
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than at the lookups.
      return new PopularWallpaperAdapterItemBinding((ConstraintLayout) rootView, frameBorder,
          ivLatestWall, relativeLayout, viewLatestWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
