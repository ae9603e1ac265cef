/*
 * Collects the views of the fragment_recording layout into final fields after checking each
 * required id. inflate builds the tree and hands it to bind, which looks up ten ids in order and
 * calls the private constructor only when all are present. header and tiredAds are wrapped in
 * their own bindings. playerView comes back directly as a RecorderWaveform, so the layout must
 * hold that type at that id. A missing id ends in a NullPointerException that names it.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;
import com.belnoro.ui.recorder.utils.wave.RecorderWaveform;

public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btns;

  @NonNull
  public final Chronometer duration;

  /**
   * Nested binding, not a view; it is built from the header view inside bind.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView pause;

  /**
   * Custom view type; the lookup result is cast to it on assignment in bind.
   */
  @NonNull
  public final RecorderWaveform playerView;

  @NonNull
  public final ConstraintLayout recIcon;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView recordings;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TiredOfAdsBinding tiredAds;

  /**
   * Only bind calls this, after every lookup returned a view, so every field is non-null.
   */
  private FragmentRecordingBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout btns,
      @NonNull Chronometer duration, @NonNull HeaderBinding header, @NonNull ImageView pause,
      @NonNull RecorderWaveform playerView, @NonNull ConstraintLayout recIcon,
      @NonNull ImageView record, @NonNull ImageView recordings, @NonNull ImageView reset,
      @NonNull TiredOfAdsBinding tiredAds) {
    this.rootView = rootView;
    this.btns = btns;
    this.duration = duration;
    this.header = header;
    this.pause = pause;
    this.playerView = playerView;
    this.recIcon = recIcon;
    this.record = record;
    this.recordings = recordings;
    this.reset = reset;
    this.tiredAds = tiredAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the caller adds getRoot() to
   * a container.
   */
  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, adds to parent only when attachToParent is true, then binds; a failing bind
   * leaves the root already added.
   */
  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A failed null check breaks out of this block, skipping the return and leaving id at the
    // failed lookup for the throw below.
    missingId: {
      id = R.id.btns;
      ConstraintLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.duration;
      Chronometer duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.playerView;
      // If the view at playerView is not a RecorderWaveform, this assignment throws
      // ClassCastException before the null check is reached.
      RecorderWaveform playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rec_icon;
      ConstraintLayout recIcon = ViewBindings.findChildViewById(rootView, id);
      if (recIcon == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordings;
      ImageView recordings = ViewBindings.findChildViewById(rootView, id);
      if (recordings == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      // Created only after the tiredAds view has passed its null check, so TiredOfAdsBinding.bind
      // never receives null.
      TiredOfAdsBinding binding_tiredAds = TiredOfAdsBinding.bind(tiredAds);

      return new FragmentRecordingBinding((FrameLayout) rootView, btns, duration, binding_header,
          pause, playerView, recIcon, record, recordings, reset, binding_tiredAds);
    }
    // Example: if every view is present but reset, id holds R.id.reset here and the message ends
    // with id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
