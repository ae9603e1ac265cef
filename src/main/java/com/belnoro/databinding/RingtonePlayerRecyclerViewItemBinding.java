/*
 * Binds a list-row layout into typed final fields and follows the same inflate-then-bind path as
 * the other bindings. bind looks up thirteen children by id in a fixed order. It builds the
 * instance only if all are present, and otherwise throws a NullPointerException naming the first
 * missing id. The ConstraintLayout root is exposed twice, as rootView through getRoot and as the
 * public llLatestRing field. Code that changes one of these therefore sees the change in the
 * other.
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

public final class RingtonePlayerRecyclerViewItemBinding implements ViewBinding {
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
   * Refers to the same object as rootView: bind takes it from the root itself instead of searching
   * for it by id.
   */
  @NonNull
  public final ConstraintLayout llLatestRing;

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

  /**
   * Only bind calls this, after every required lookup has returned non-null.
   */
  private RingtonePlayerRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RingtonePlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is then called on it
   * without a check.
   */
  @NonNull
  public static RingtonePlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. The manual
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.ringtone_player_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. If it is not, the cast for llLatestRing throws
   * ClassCastException once the first four lookups succeed, so a view missing among those four is
   * reported first.
   */
  @NonNull
  public static RingtonePlayerRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before each search, so a break reports exactly the view that failed. Example:
    // if main is absent, id holds R.id.main at the break, and the message names main even if misc
    // and text are missing too.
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

      // No lookup and no change to id happen here: the root is cast and used as llLatestRing, so
      // this step never leads to the missing-view message.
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

      // The root is passed twice, once as rootView and once as llLatestRing.
      return new RingtonePlayerRecyclerViewItemBinding((ConstraintLayout) rootView, details,
          duration, ivFavLatestRing, ivPlayRing, llLatestRing, loadingProgress, main, misc,
          numberContainer, progressBarItemRingtoneBackground, rlLoading, stopBuffering, text,
          tvLatestRingTitle);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
