/*
 * Wraps one inflated list-row layout and gives callers typed references to its eleven child views
 * and its ConstraintLayout root. Both inflate overloads lead into bind. bind looks up each child
 * by id in a fixed order and builds the instance only when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first id it could not find. All fields are final
 * and are set once in the private constructor, so an instance always refers to the one view tree
 * it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

public final class RingtonePlayerHomeRecyclerViewItemBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView details;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivFavLatestRing;

  /**
   * Uses RoundedImageView from the shapeimageview library rather than a platform ImageView, so a
   * layout change to another view class needs this field's type changed too.
   */
  @NonNull
  public final RoundedImageView ivLatestWall;

  @NonNull
  public final ImageView ivPlayRing;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout numberContainer;

  @NonNull
  public final ProgressBar progressBarItemRingtoneBackground;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout stopBuffering;

  @NonNull
  public final TextView tvLatestRingTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what the NonNull
   * annotations on the fields depend on.
   */
  private RingtonePlayerHomeRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView details, @NonNull TextView duration, @NonNull ImageView ivFavLatestRing,
      @NonNull RoundedImageView ivLatestWall, @NonNull ImageView ivPlayRing,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout numberContainer,
      @NonNull ProgressBar progressBarItemRingtoneBackground, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout stopBuffering, @NonNull TextView tvLatestRingTitle) {
    this.rootView = rootView;
    this.details = details;
    this.duration = duration;
    this.ivFavLatestRing = ivFavLatestRing;
    this.ivLatestWall = ivLatestWall;
    this.ivPlayRing = ivPlayRing;
    this.loadingProgress = loadingProgress;
    this.numberContainer = numberContainer;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.rlLoading = rlLoading;
    this.stopBuffering = stopBuffering;
    this.tvLatestRingTitle = tvLatestRingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is not attached anywhere.
   */
  @NonNull
  public static RingtonePlayerHomeRecyclerViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static RingtonePlayerHomeRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root itself
    // rather than the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.ringtone_player_home_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final step casts it. Any other root type
   * throws ClassCastException, but only after all eleven lookups have succeeded.
   */
  @NonNull
  public static RingtonePlayerHomeRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that was
    // not found. Example: if details is found but duration is not, the block exits with id equal
    // to R.id.duration, and later views are never checked.
    missingId: {
      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.iv_latest_wall;
      RoundedImageView ivLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestWall == null) {
        break missingId;
      }

      id = R.id.iv_play_ring;
      ImageView ivPlayRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRing == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.number_container;
      ConstraintLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_ringtone_background;
      ProgressBar progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.stop_buffering;
      RelativeLayout stopBuffering = ViewBindings.findChildViewById(rootView, id);
      if (stopBuffering == null) {
        break missingId;
      }

      id = R.id.tv_latest_ring_title;
      TextView tvLatestRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestRingTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new RingtonePlayerHomeRecyclerViewItemBinding((ConstraintLayout) rootView, details,
          duration, ivFavLatestRing, ivLatestWall, ivPlayRing, loadingProgress, numberContainer,
          progressBarItemRingtoneBackground, rlLoading, stopBuffering, tvLatestRingTitle);
    }
    // Converts the numeric id into its resource name, so the exception message names the layout
    // entry instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
