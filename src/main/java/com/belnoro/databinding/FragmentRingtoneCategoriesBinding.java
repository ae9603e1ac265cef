/*
 * Binds the views of the fragment_ringtone_categories layout into final fields: a HeaderBinding
 * over the header view, a LinearLayout, two TextViews, a ProgressBar and a RecyclerView. The
 * inflate overloads inflate the layout and delegate to bind. bind checks six ids in order and
 * calls the private constructor only when all are found. A missing id is reported by resource name
 * in a NullPointerException, so no instance with a null field can exist.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentRingtoneCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout loadingCategories;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final RecyclerView recyclerViewCategoryRingtones;

  @NonNull
  public final TextView tryAgain;

  /**
   * Private, so instances come only from bind, with every argument already null-checked.
   */
  private FragmentRingtoneCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBinding header, @NonNull LinearLayout loadingCategories,
      @NonNull TextView noInternet, @NonNull ProgressBar noInternetProgressBar,
      @NonNull RecyclerView recyclerViewCategoryRingtones, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.header = header;
    this.loadingCategories = loadingCategories;
    this.noInternet = noInternet;
    this.noInternetProgressBar = noInternetProgressBar;
    this.recyclerViewCategoryRingtones = recyclerViewCategoryRingtones;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root is returned unattached.
   */
  @NonNull
  public static FragmentRingtoneCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because attaching is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_ringtone_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all six ids; the header view is turned into a
   * HeaderBinding before the remaining ids are checked.
   */
  @NonNull
  public static FragmentRingtoneCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break from here skips construction and leads to the throw, with id set to the failing
    // lookup.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.loading_categories;
      LinearLayout loadingCategories = ViewBindings.findChildViewById(rootView, id);
      if (loadingCategories == null) {
        break missingId;
      }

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

      id = R.id.recycler_view_category_ringtones;
      RecyclerView recyclerViewCategoryRingtones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryRingtones == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order: noInternet and tryAgain
      // are both TextView, so swapping them would still compile.
      return new FragmentRingtoneCategoriesBinding((FrameLayout) rootView, binding_header,
          loadingCategories, noInternet, noInternetProgressBar, recyclerViewCategoryRingtones,
          tryAgain);
    }
    // Example: if try_again is missing, the five earlier lookups succeed and the message ends with
    // id/try_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
