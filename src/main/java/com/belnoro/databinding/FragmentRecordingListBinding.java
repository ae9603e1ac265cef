/*
 * Binds the three views of the fragment_recording_list layout: a HeaderBinding over the header
 * view, the TextView noData and the RecyclerView recordingList. inflate builds the tree, and bind
 * checks the ids in the order header, no_data, recording_list. It throws a NullPointerException
 * naming the first one not found.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentRecordingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recordingList;

  /**
   * Private; reached only from bind once all three lookups succeed.
   */
  private FragmentRecordingListBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull TextView noData,
      @NonNull RecyclerView recordingList) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recordingList = recordingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional add below is the single place where the root
    // joins parent.
    View root = inflater.inflate(R.layout.fragment_recording_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Any null result breaks out here, skipping the return.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recording_list;
      RecyclerView recordingList = ViewBindings.findChildViewById(rootView, id);
      if (recordingList == null) {
        break missingId;
      }

      return new FragmentRecordingListBinding((FrameLayout) rootView, binding_header, noData,
          recordingList);
    }
    // For example, if only recording_list is absent, header and no_data were already found and the
    // header already bound, and the message names id/recording_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
