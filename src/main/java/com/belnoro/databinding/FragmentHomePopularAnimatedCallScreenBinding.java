/*
 * Gives typed, final access to the child views of the fragment_home_popular_animated_call_screen
 * layout, so callers avoid repeated ID lookups. Either inflate overload builds the view tree and
 * passes its root to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up seven child IDs in a fixed order, wraps the header view in a HeaderBinding, and
 * throws on the first ID it cannot find. It only calls the private constructor after every lookup
 * has returned a view, and each field is assigned once there.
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

public final class FragmentHomePopularAnimatedCallScreenBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to FrameLayout, and the value getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a HeaderBinding built from the view with ID header, not the raw view itself.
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

  private FragmentHomePopularAnimatedCallScreenBinding(@NonNull FrameLayout rootView,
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
  public static FragmentHomePopularAnimatedCallScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without a parent and left detached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularAnimatedCallScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root can take layout params from it; attaching
    // stays false here and is done by hand below, because inflating with attach set to true would
    // return the parent, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_home_popular_animated_call_screen, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so true must
    // come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularAnimatedCallScreenBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. If both wallpapers_container and wallpapers_rv are absent, the check for
    // wallpapers_container fires first and only that ID is reported.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as header is found, before any later ID is checked.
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

      // The cast requires the root passed to bind to be a FrameLayout; any other root throws
      // ClassCastException, but only after all seven lookups have succeeded.
      return new FragmentHomePopularAnimatedCallScreenBinding((FrameLayout) rootView, binding_header,
          noInternetProgressBarWp, noInternetWp, progressBarWallpapers, tryAgainWp,
          wallpapersContainer, wallpapersRv);
    }
    // Reached only through a break. The label and this local share a name, which Java allows
    // because labels have their own namespace, and getResourceName turns the numeric id into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
