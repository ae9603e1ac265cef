/*
 * Binds the views of the fragment_recording_details layout to final fields, giving callers typed
 * access to thirteen views. The header view is wrapped in a HeaderBinding. Only bind builds an
 * instance: it looks up the ids in a fixed order and passes everything to the private constructor.
 * Both inflate overloads end in bind, so a layout lacking any of these ids fails at inflation time
 * with a NullPointerException naming the first missing one.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.R;
import com.belnoro.ui.recorder.utils.wave.PlayerWaveform;

public final class FragmentRecordingDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final LinearLayout deleteRecording;

  @NonNull
  public final ImageView forward;

  /**
   * Nested binding over the header view rather than the view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playContainer;

  /**
   * Held as the custom PlayerWaveform type; bind's lookup casts to it, so the view at this id must
   * be one.
   */
  @NonNull
  public final PlayerWaveform progressBarItemRingtoneBackground;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final LinearLayout renameRingtone;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final LinearLayout saveRingtone;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind passes arguments only after all null checks pass, so no field is null.
   */
  private FragmentRecordingDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backward, @NonNull LinearLayout deleteRecording,
      @NonNull ImageView forward, @NonNull HeaderBinding header, @NonNull ImageView playButton,
      @NonNull RelativeLayout playContainer, @NonNull PlayerWaveform progressBarItemRingtoneBackground,
      @NonNull LinearLayout removeAds, @NonNull LinearLayout renameRingtone,
      @NonNull RelativeLayout rlLoading, @NonNull LinearLayout saveRingtone,
      @NonNull SeekBar seekBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backward = backward;
    this.deleteRecording = deleteRecording;
    this.forward = forward;
    this.header = header;
    this.playButton = playButton;
    this.playContainer = playContainer;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.removeAds = removeAds;
    this.renameRingtone = renameRingtone;
    this.rlLoading = rlLoading;
    this.saveRingtone = saveRingtone;
    this.seekBar = seekBar;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root that bind cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the add step calls parent.addView.
   * The inflater itself is always told not to attach.
   */
  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recording_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids below rootView, not just one from inflate. The order
   * of the lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentRecordingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Breaking from here jumps to the throw, with id naming the lookup that returned null.
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.delete_recording;
      LinearLayout deleteRecording = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecording == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built immediately after its null check, before play_button is looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_container;
      RelativeLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_ringtone_background;
      // A typed lookup like the others; a view of another class at this id throws
      // ClassCastException on assignment.
      PlayerWaveform progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.rename_ringtone;
      LinearLayout renameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (renameRingtone == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.save_ringtone;
      LinearLayout saveRingtone = ViewBindings.findChildViewById(rootView, id);
      if (saveRingtone == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout for getRoot; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentRecordingDetailsBinding((FrameLayout) rootView, backward, deleteRecording,
          forward, binding_header, playButton, playContainer, progressBarItemRingtoneBackground,
          removeAds, renameRingtone, rlLoading, saveRingtone, seekBar, viewpager);
    }
    // Example: if save_ringtone is the first id not found, id holds R.id.save_ringtone and
    // getResourceName gives a name ending in id/save_ringtone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
