/*
 * Wraps an inflated fragment_favorite_radio_stations layout and holds its favorites list and its
 * empty-state text. inflate inflates without attaching, adds the root to the parent if asked, then
 * binds. bind needs both favorite_radios and no_data and throws a NullPointerException naming the
 * first one it cannot find.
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
 * Holds the views of R.layout.fragment_favorite_radio_stations, with a FrameLayout at the root.
 */
public final class FragmentFavoriteRadioStationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favoriteRadios;

  @NonNull
  public final TextView noData;

  private FragmentFavoriteRadioStationsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView favoriteRadios, @NonNull TextView noData) {
    this.rootView = rootView;
    this.favoriteRadios = favoriteRadios;
    this.noData = noData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteRadioStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteRadioStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_favorite_radio_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteRadioStationsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks to the throw with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.favorite_radios;
      RecyclerView favoriteRadios = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRadios == null) {
        break missingId;
      }

      // no_data is looked up only after favorite_radios was found, so if both are missing,
      // favorite_radios is the one named.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentFavoriteRadioStationsBinding((FrameLayout) rootView, favoriteRadios, noData);
    }
    // getResourceName turns the missing id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
