/*
 * Binds the fragment_favorite_animated_wallpapers layout: its FrameLayout root plus a
 * RecyclerView, three text views and two progress bars. Either inflate overload creates the view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only when all are present. A missing child stops bind with a
 * NullPointerException that carries that child's resource name.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentFavoriteAnimatedWallpapersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteWallpapers;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tryAgain;

  /**
   * Called only by bind after every lookup succeeded, so none of the public fields is null.
   */
  private FragmentFavoriteAnimatedWallpapersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favoriteWallpapers, @NonNull TextView noData,
      @NonNull TextView noInternet, @NonNull ProgressBar noInternetProgressBar,
      @NonNull ProgressBar progressBar1, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.favoriteWallpapers = favoriteWallpapers;
    this.noData = noData;
    this.noInternet = noInternet;
    this.noInternetProgressBar = noInternetProgressBar;
    this.progressBar1 = progressBar1;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAnimatedWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAnimatedWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the method gets back the layout root itself; attaching, if
    // asked for, follows through addView.
    View root = inflater.inflate(R.layout.fragment_favorite_animated_wallpapers, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAnimatedWallpapersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The only way out of this block other than the return is a failed lookup, so id always names
    // the missing view afterwards.
    missingId: {
      id = R.id.favorite_wallpapers;
      // The lookup result is cast to the declared type here, so a view of the wrong class throws
      // ClassCastException rather than the missing-view exception.
      RecyclerView favoriteWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (favoriteWallpapers == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after all lookups have passed.
      return new FragmentFavoriteAnimatedWallpapersBinding((FrameLayout) rootView,
          favoriteWallpapers, noData, noInternet, noInternetProgressBar, progressBar1, tryAgain);
    }
    // Lookups stop at the first failure: with progressBar1 and try_again both missing, only
    // progressBar1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
