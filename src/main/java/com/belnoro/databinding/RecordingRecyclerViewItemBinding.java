/*
 * Binds the recording list item layout so a holder can read the name and date text views, the
 * details and remove images, and the progress bar and containers through typed fields. inflate
 * creates the view tree from its layout resource and passes it to bind. bind searches for nine
 * child ids in a fixed order and throws a NullPointerException naming the first one not found. The
 * tenth public field, llLatestRing, is the root view itself rather than a looked-up child.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class RecordingRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or subclass; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView details;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout llLatestRing;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout misc;

  @NonNull
  public final ProgressBar progressBarItemRingtoneBackground;

  @NonNull
  public final TextView recordingName;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final LinearLayout text;

  private RecordingRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull ImageView details,
      @NonNull ConstraintLayout llLatestRing, @NonNull LinearLayout main,
      @NonNull LinearLayout misc, @NonNull ProgressBar progressBarItemRingtoneBackground,
      @NonNull TextView recordingName, @NonNull ImageView remove, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.details = details;
    this.llLatestRing = llLatestRing;
    this.main = main;
    this.misc = misc;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.recordingName = recordingName;
    this.remove = remove;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional parent only shapes the layout parameters.
    // Attachment happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recording_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingRecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so when a search returns null and the break skips the
    // return, the throw below names exactly that id. With date missing, container passes and the
    // break leaves id equal to R.id.date; main, misc and the rest are never looked up.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // No lookup or null check here; the root is reused, and the cast demands that it be a
      // ConstraintLayout.
      ConstraintLayout llLatestRing = (ConstraintLayout) rootView;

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

      id = R.id.progress_bar_item_ringtone_background;
      ProgressBar progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.recording_name;
      TextView recordingName = ViewBindings.findChildViewById(rootView, id);
      if (recordingName == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RecordingRecyclerViewItemBinding((ConstraintLayout) rootView, container, date,
          details, llLatestRing, main, misc, progressBarItemRingtoneBackground, recordingName,
          remove, text);
    }
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding; getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
