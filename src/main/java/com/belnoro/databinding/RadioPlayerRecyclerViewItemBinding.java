/*
 * Wraps an inflated radio player list item so callers reach its child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required child by id and fails fast
 * with a NullPointerException naming the first absent id; otherwise it passes every view to the
 * private constructor. The instance holds only these references, all final.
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

public final class RadioPlayerRecyclerViewItemBinding implements ViewBinding {
  /**
   * Top-level view of the item; getRoot returns it, and it is the same object stored in
   * llLatestRing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final ImageView ivFavLatestRing;

  /**
   * Not found by id: bind stores the root view itself here, so it is identical to getRoot() and
   * can never trigger the missing-view error.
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
  public final ImageView play;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ProgressBar progressBarItemRingtoneBackground;

  @NonNull
  public final ImageView radioPreview;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RadioPlayerRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout details, @NonNull ImageView ivFavLatestRing,
      @NonNull ConstraintLayout llLatestRing, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout main, @NonNull LinearLayout misc,
      @NonNull ConstraintLayout numberContainer, @NonNull ImageView play,
      @NonNull TextView playText, @NonNull ProgressBar progressBarItemRingtoneBackground,
      @NonNull ImageView radioPreview, @NonNull RelativeLayout rlLoading,
      @NonNull LinearLayout text, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.ivFavLatestRing = ivFavLatestRing;
    this.llLatestRing = llLatestRing;
    this.loadingProgress = loadingProgress;
    this.main = main;
    this.misc = misc;
    this.numberContainer = numberContainer;
    this.play = play;
    this.playText = playText;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.radioPreview = radioPreview;
    this.rlLoading = rlLoading;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static RadioPlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlayerRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still lets it build
    // layout parameters of the parent's type. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.radio_player_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since it is cast to one for both the root and
   * llLatestRing; any other type throws ClassCastException before a binding is built.
   */
  @NonNull
  public static RadioPlayerRecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, then breaks out of this block on
    // a null result, so id still holds the failing id at the throw. If details is found but
    // iv_fav_latest_ring is not, the break leaves id equal to R.id.iv_fav_latest_ring, and later
    // views are never searched.
    missingId: {
      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_ringtone_background;
      ProgressBar progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.radio_preview;
      ImageView radioPreview = ViewBindings.findChildViewById(rootView, id);
      if (radioPreview == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RadioPlayerRecyclerViewItemBinding((ConstraintLayout) rootView, details,
          ivFavLatestRing, llLatestRing, loadingProgress, main, misc, numberContainer, play,
          playText, progressBarItemRingtoneBackground, radioPreview, rlLoading, text, title);
    }
    // Turns the numeric id back into its full resource name so the exception message identifies
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
