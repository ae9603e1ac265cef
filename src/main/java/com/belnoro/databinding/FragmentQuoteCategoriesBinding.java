/*
 * Binds the two child views of the fragment_quote_categories layout, a header wrapped in
 * HeaderBinding and a RecyclerView, behind a FrameLayout root. inflate creates the tree and calls
 * bind, and bind throws naming the first of the two IDs it cannot find.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentQuoteCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the header child in its own binding instead of exposing the raw view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView quotesRv;

  private FragmentQuoteCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull RecyclerView quotesRv) {
    this.rootView = rootView;
    this.header = header;
    this.quotesRv = quotesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below so bind receives the
    // new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_quote_categories, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // header is checked before quotes_rv, so if both are absent the message names header.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.quotes_rv;
      RecyclerView quotesRv = ViewBindings.findChildViewById(rootView, id);
      if (quotesRv == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentQuoteCategoriesBinding((FrameLayout) rootView, binding_header, quotesRv);
    }
    // Reached only by a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
