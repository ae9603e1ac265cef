/*
 * Binds one ringtone row layout: play and favourite icons, title, duration, detail icon, a loading
 * indicator, a background progress bar and the layouts grouping them. The root ConstraintLayout is
 * exposed twice, through getRoot() and as llLatestRing, and both refer to the same object. bind
 * checks thirteen child ids in alphabetical field order and stops at the first absent one,
 * reporting its resource name. Both inflate overloads only create the view and pass it to bind, so
 * each instance holds final references to one row's views.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class HomeRingtonePlayerRecyclerViewItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, and llLatestRing refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView details;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final ImageView ivPlayRing;

  /**
   * Not looked up by id; bind assigns it from the root itself.
   */
  @NonNull
  public final ConstraintLayout llLatestRing;

  /**
   * loadingProgress and progressBarItemRingtoneBackground are separate ProgressBars with different
   * ids, and bind needs both.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout misc;

  @NonNull
  public final ConstraintLayout numberContainer;

  @NonNull
  public final ProgressBar progressBarItemRingtoneBackground;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout stopBuffering;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView tvLatestRingTitle;

  private HomeRingtonePlayerRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView details, @NonNull TextView duration, @NonNull ImageView ivFavLatestRing,
      @NonNull ImageView ivPlayRing, @NonNull ConstraintLayout llLatestRing,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout main, @NonNull LinearLayout misc,
      @NonNull ConstraintLayout numberContainer,
      @NonNull ProgressBar progressBarItemRingtoneBackground, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout stopBuffering, @NonNull LinearLayout text,
      @NonNull TextView tvLatestRingTitle) {
    this.rootView = rootView;
    this.details = details;
    this.duration = duration;
    this.ivFavLatestRing = ivFavLatestRing;
    this.ivPlayRing = ivPlayRing;
    this.llLatestRing = llLatestRing;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.misc = misc;
    this.numberContainer = numberContainer;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.rlLoading = rlLoading;
    this.stopBuffering = stopBuffering;
    this.text = text;
    this.tvLatestRingTitle = tvLatestRingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRingtonePlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRingtonePlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and
    // addView below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_ringtone_player_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRingtonePlayerRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow the field names alphabetically: with duration and text both absent, duration
    // is reported because it is checked second.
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

      id = R.id.iv_play_ring;
      ImageView ivPlayRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRing == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this step can never lead to the
      // missing-view path; the cast throws ClassCastException here if the root is not a
      // ConstraintLayout, before any later id is checked.
      ConstraintLayout llLatestRing = (ConstraintLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.misc;
      LinearLayout misc = ViewBindings.findChildViewById(rootView, id);
      if (misc == null) {
        break missingId;
      }

      id = R.id.number_container;
      ConstraintLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_ringtone_background;
      // Generic lookup: a view with this id that is not a ProgressBar throws ClassCastException
      // here rather than reaching the missing-id message.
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

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_latest_ring_title;
      TextView tvLatestRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestRingTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; the check at llLatestRing already guarantees this
      // succeeds, so both fields hold the same object.
      return new HomeRingtonePlayerRecyclerViewItemBinding((ConstraintLayout) rootView, details,
          duration, ivFavLatestRing, ivPlayRing, llLatestRing, loadingProgress, main, misc,
          numberContainer, progressBarItemRingtoneBackground, rlLoading, stopBuffering, text,
          tvLatestRingTitle);
    }
    // getResourceName gives the missing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
