/*
 * Binds the favorite ringtones layout: a FrameLayout root holding a RecyclerView and a TextView
 * for the empty state. Callers either inflate the layout through inflate, which then calls bind,
 * or hand an already inflated root to bind directly. bind looks up each required child by id and
 * throws rather than return a partial binding, so each public field is non-null once an instance
 * exists.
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

/**
 * Holds the views of R.layout.fragment_favorite_ringtones, with a FrameLayout at the root.
 */
public final class FragmentFavoriteRingtonesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteRingtones;

  @NonNull
  public final TextView noData;

  private FragmentFavoriteRingtonesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteRingtones, @NonNull TextView noData) {
    this.rootView = rootView;
    this.favoriteRingtones = favoriteRingtones;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFavoriteRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteRingtonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets it supply layout params, and keeps the
    // returned View the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_favorite_ringtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteRingtonesBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id looked up just before any break, so after the block it names the view that
    // was missing.
    missingId: {
      id = R.id.favorite_ringtones;
      RecyclerView favoriteRingtones = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRingtones == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentFavoriteRingtonesBinding((FrameLayout) rootView, favoriteRingtones, noData);
    }
    // Example: with no no_data view present, id is R.id.no_data and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
