/*
 * Gives typed, final access to the child views of the fragment_home_popular_ringtones layout. The
 * inflate overloads create the tree from that layout and forward its root to bind. bind can also
 * wrap a tree that is already inflated. bind checks seven IDs one after another, turns the header
 * view into a nested HeaderBinding, and only builds the binding once all of them resolve;
 * otherwise it throws NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentHomePopularRingtonesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding made from the header view rather than the view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final ProgressBar progressBarRingtones;

  @NonNull
  public final RecyclerView ringtoneRv;

  @NonNull
  public final ConstraintLayout ringtonesContainer;

  @NonNull
  public final TextView tryAgain;

  private FragmentHomePopularRingtonesBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull TextView noInternet,
      @NonNull ProgressBar noInternetProgressBar, @NonNull ProgressBar progressBarRingtones,
      @NonNull RecyclerView ringtoneRv, @NonNull ConstraintLayout ringtonesContainer,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.header = header;
    this.noInternet = noInternet;
    this.noInternetProgressBar = noInternetProgressBar;
    this.progressBarRingtones = progressBarRingtones;
    this.ringtoneRv = ringtoneRv;
    this.ringtonesContainer = ringtonesContainer;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePopularRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller is responsible for placing getRoot() into the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent,
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_home_popular_ringtones, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularRingtonesBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Check order decides which ID is reported. If ringtone_rv and try_again are both absent, the
    // ringtone_rv check breaks first, so only ringtone_rv appears in the message.
    missingId: {
      id = R.id.header;
      // Returns null, not an exception, when no child of the root carries this ID; the null check
      // below turns that into a break.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the other six IDs are checked, so it is called even when a later lookup then
      // fails.
      HeaderBinding binding_header = HeaderBinding.bind(header);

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

      id = R.id.ringtones_container;
      ConstraintLayout ringtonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringtonesContainer == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentHomePopularRingtonesBinding((FrameLayout) rootView, binding_header,
          noInternet, noInternetProgressBar, progressBarRingtones, ringtoneRv, ringtonesContainer,
          tryAgain);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null;
    // getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
