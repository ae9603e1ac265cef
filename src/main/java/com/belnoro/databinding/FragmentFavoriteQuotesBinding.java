/*
 * Gives typed access to the two views of the fragment_favorite_quotes layout, a TextView and a
 * RecyclerView under a FrameLayout root. inflate builds the tree and calls bind, which finds both
 * children by id and throws a NullPointerException naming the first one missing.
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

public final class FragmentFavoriteQuotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView quotesRv;

  private FragmentFavoriteQuotesBinding(@NonNull FrameLayout rootView, @NonNull TextView noData,
      @NonNull RecyclerView quotesRv) {
    this.rootView = rootView;
    this.noData = noData;
    this.quotesRv = quotesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; a non-null parent only
    // provides its layout params.
    View root = inflater.inflate(R.layout.fragment_favorite_quotes, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteQuotesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Leaving this block without returning means a lookup failed, and id holds that lookup's id.
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.quotes_rv;
      RecyclerView quotesRv = ViewBindings.findChildViewById(rootView, id);
      if (quotesRv == null) {
        break missingId;
      }

      // Cast to FrameLayout only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new FragmentFavoriteQuotesBinding((FrameLayout) rootView, noData, quotesRv);
    }
    // If both views are missing, only no_data is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
