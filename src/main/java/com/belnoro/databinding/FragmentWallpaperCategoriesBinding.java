/*
 * Turns the fragment_wallpaper_categories layout into one object holding typed references to its
 * FrameLayout root and six required children. The header child is wrapped in a nested
 * HeaderBinding. inflate builds the tree and passes its root to bind. bind first resolves and
 * wraps the header and then checks the remaining five ids in order. The holder is constructed only
 * if every lookup succeeds; otherwise bind throws with the first missing id.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentWallpaperCategoriesBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts to FrameLayout without a check, so the layout's root element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the view with id header. The views inside it are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout loadingCategories;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final RecyclerView recyclerViewCategoryRingtones;

  @NonNull
  public final TextView tryAgain;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentWallpaperCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull LinearLayout loadingCategories,
      @NonNull TextView noInternet, @NonNull ProgressBar noInternetProgressBar,
      @NonNull RecyclerView recyclerViewCategoryRingtones, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.header = header;
    this.loadingCategories = loadingCategories;
    this.noInternet = noInternet;
    this.noInternetProgressBar = noInternetProgressBar;
    this.recyclerViewCategoryRingtones = recyclerViewCategoryRingtones;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params that fit parent without adding
    // the view. Attaching happens only on the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because it is passed straight to HeaderBinding.bind. The null
      // check keeps a missing header reported by its id here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the other five ids are checked, so anything HeaderBinding.bind throws ends
      // this method before those ids are looked at.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.loading_categories;
      LinearLayout loadingCategories = ViewBindings.findChildViewById(rootView, id);
      if (loadingCategories == null) {
        break missingId;
      }

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar;
      ProgressBar noInternetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_category_ringtones;
      RecyclerView recyclerViewCategoryRingtones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryRingtones == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new FragmentWallpaperCategoriesBinding((FrameLayout) rootView, headerBinding,
          loadingCategories, noInternet, noInternetProgressBar, recyclerViewCategoryRingtones,
          tryAgain);
    }
    // Reached only by a break. For example, if the header and loading_categories are found but
    // no_internet is not, the header binding has already been made but is discarded, and the
    // message names no_internet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
