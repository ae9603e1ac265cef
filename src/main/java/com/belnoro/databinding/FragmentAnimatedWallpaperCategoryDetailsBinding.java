/*
 * Wraps an inflated fragment_animated_wallpaper_category_details layout and gives final, typed
 * references to its header, loading panel, empty-state text, list and unlock button. inflate
 * inflates without attaching, optionally adds the root to the parent, then calls bind. bind checks
 * the ids in order and stops at the first one it cannot find, throwing with that id's resource
 * name.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnoro.R;

/**
 * Holds the views of R.layout.fragment_animated_wallpaper_category_details, with a FrameLayout at the root.
 */
public final class FragmentAnimatedWallpaperCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout loadingDetails;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout unlockButton;

  private FragmentAnimatedWallpaperCategoryDetailsBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding header, @NonNull RelativeLayout loadingDetails, @NonNull TextView noData, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout unlockButton) {
    this.rootView = rootView;
    this.header = header;
    this.loadingDetails = loadingDetails;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimatedWallpaperCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedWallpaperCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; it is joined below only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.fragment_animated_wallpaper_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedWallpaperCategoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return; id still holds the id that
    // failed.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The included header layout gets its own binding, which can throw for its own missing
      // views.
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.loading_details;
      RelativeLayout loadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingDetails == null) {
        break missingId;
      }

      id = R.id.no_data;
      // The no_data lookup runs only after header and loading_details were both found.
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      ConstraintLayout unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new FragmentAnimatedWallpaperCategoryDetailsBinding((FrameLayout) rootView, header, loadingDetails, noData, recyclerView, unlockButton);
    }
    // The name comes from id, so the message names the first missing view, for example
    // unlock_button when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
