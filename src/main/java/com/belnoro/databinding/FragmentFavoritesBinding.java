/*
 * Binds the favorites screen layout: a FrameLayout root holding an included header, which gets its
 * own HeaderBinding, and a TabLayout. inflate creates the views and passes the root to bind, which
 * looks up the header first and then the tabs. A missing view ends binding with an exception
 * naming the id that was not found.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnoro.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_favorites, with a FrameLayout at the root.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabs;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding header, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.header = header;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned View; attaching is done separately
    // when asked.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked before the tabs, so when both are missing the message names the
    // header.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The included header's own views are bound from the view found under R.id.header.
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFavoritesBinding((FrameLayout) rootView, header, tabs);
    }
    // id holds the id whose lookup returned null, giving its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
