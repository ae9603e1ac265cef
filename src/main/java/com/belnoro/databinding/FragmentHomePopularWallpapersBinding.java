/*
 * Gives typed, final access to the child views of the fragment_home_popular_wallpapers layout.
 * inflate creates the tree and passes its root to bind, and bind can also be used on its own for
 * an existing tree. bind resolves seven IDs in order, builds a HeaderBinding from the header view,
 * and constructs the binding only if every lookup succeeds. Any missing view ends the lookup at
 * once with a NullPointerException carrying that view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentHomePopularWallpapersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by HeaderBinding.bind from the child with ID header.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar noInternetProgressBarWp;

  @NonNull
  public final TextView noInternetWp;

  @NonNull
  public final ProgressBar progressBarWallpapers;

  @NonNull
  public final TextView tryAgainWp;

  @NonNull
  public final ConstraintLayout wallpapersContainer;

  @NonNull
  public final RecyclerView wallpapersRv;

  private FragmentHomePopularWallpapersBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull ProgressBar noInternetProgressBarWp,
      @NonNull TextView noInternetWp, @NonNull ProgressBar progressBarWallpapers,
      @NonNull TextView tryAgainWp, @NonNull ConstraintLayout wallpapersContainer,
      @NonNull RecyclerView wallpapersRv) {
    this.rootView = rootView;
    this.header = header;
    this.noInternetProgressBarWp = noInternetProgressBarWp;
    this.noInternetWp = noInternetWp;
    this.progressBarWallpapers = progressBarWallpapers;
    this.tryAgainWp = tryAgainWp;
    this.wallpapersContainer = wallpapersContainer;
    this.wallpapersRv = wallpapersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePopularWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because inflate would otherwise return parent rather than the
    // new root; parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_home_popular_wallpapers, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularWallpapersBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // The block's only normal exit is the return at its end, and every failed check breaks to the
    // throw below. For example, if no_internet_wp is the first absent ID, id equals
    // R.id.no_internet_wp when control leaves the block, and no later ID is checked.
    missingId: {
      id = R.id.header;
      // Searches the descendants of rootView only; a root that itself had this ID would not match.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called immediately, so it runs even if a later lookup then fails.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.no_internet_progress_bar_wp;
      ProgressBar noInternetProgressBarWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBarWp == null) {
        break missingId;
      }

      id = R.id.no_internet_wp;
      TextView noInternetWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetWp == null) {
        break missingId;
      }

      id = R.id.progressBar_wallpapers;
      ProgressBar progressBarWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWallpapers == null) {
        break missingId;
      }

      id = R.id.try_again_wp;
      TextView tryAgainWp = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainWp == null) {
        break missingId;
      }

      id = R.id.wallpapers_container;
      ConstraintLayout wallpapersContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersContainer == null) {
        break missingId;
      }

      id = R.id.wallpapers_rv;
      RecyclerView wallpapersRv = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersRv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, after all lookups
      // have passed.
      return new FragmentHomePopularWallpapersBinding((FrameLayout) rootView, binding_header,
          noInternetProgressBarWp, noInternetWp, progressBarWallpapers, tryAgainWp,
          wallpapersContainer, wallpapersRv);
    }
    // id still holds the ID that broke the block; getResourceName renders it as package:type/name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
