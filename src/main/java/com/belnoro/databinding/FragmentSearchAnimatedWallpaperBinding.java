/*
 * Binds the fragment_search_animated_wallpaper layout: a FrameLayout root with five required
 * children, namely two text views, two progress bars and a RecyclerView. Both inflate overloads
 * delegate to bind. bind finds each id in order and builds the instance only when all five exist.
 * Otherwise it throws, naming the first absent id.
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

public final class FragmentSearchAnimatedWallpaperBinding implements ViewBinding {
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
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentSearchAnimatedWallpaperBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSearchAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. The optional attach is done on the next lines and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_search_animated_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAnimatedWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means a break leaves id on the missing view. For example,
    // a missing ringtone_rv stops the search with id equal to R.id.ringtone_rv, and try_again is
    // never checked.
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

      // Reached only if all five lookups succeeded. The cast requires the root view to be a
      // FrameLayout.
      return new FragmentSearchAnimatedWallpaperBinding((FrameLayout) rootView, noInternet,
          noInternetProgressBar, progressBarRingtones, ringtoneRv, tryAgain);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
