/*
 * Turns the fragment_search_wallpaper layout into one object holding typed references to its root
 * FrameLayout and five required child views. It uses the same ids and field names as
 * FragmentSearchScreenBinding and differs only in the layout it inflates. inflate builds the tree
 * and passes its root to bind. bind resolves the children in order and either returns a complete
 * holder or throws with the first missing id. Callers use getRoot as the fragment's view and reach
 * the children through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentSearchWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from an unchecked cast in bind, so the layout's root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final ProgressBar progressBarRingtones;

  @NonNull
  public final RecyclerView ringtoneRv;

  @NonNull
  public final TextView tryAgain;

  /**
   * Only bind calls this, and only once every lookup has found its view, so no field is ever null.
   */
  private FragmentSearchWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noInternet, @NonNull ProgressBar noInternetProgressBar,
      @NonNull ProgressBar progressBarRingtones, @NonNull RecyclerView ringtoneRv,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.noInternetProgressBar = noInternetProgressBar;
    this.progressBarRingtones = progressBarRingtones;
    this.ringtoneRv = ringtoneRv;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params. Attaching happens
    // separately below, and only when asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar;
      ProgressBar noInternetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_ringtones;
      ProgressBar progressBarRingtones = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRingtones == null) {
        break missingId;
      }

      id = R.id.ringtone_rv;
      RecyclerView ringtoneRv = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRv == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new FragmentSearchWallpaperBinding((FrameLayout) rootView, noInternet,
          noInternetProgressBar, progressBarRingtones, ringtoneRv, tryAgain);
    }
    // The labelled block ends in a return, so control gets here only after a break, with id set to
    // the failing lookup. For example, if no_internet itself is missing, the first check breaks
    // and the message names that id, whatever else is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
