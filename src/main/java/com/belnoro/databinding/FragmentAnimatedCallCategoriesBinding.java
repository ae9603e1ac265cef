/*
 * Gives typed access to the views of the animated call categories layout: a nested header section,
 * a LinearLayout, two TextViews, a ProgressBar and a RecyclerView under a FrameLayout root.
 * inflate builds the tree from the layout resource and forwards it to bind. bind looks up each
 * view by ID, wraps the header view in its own HeaderBinding, and calls the private constructor
 * only when every lookup has found a view.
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

public final class FragmentAnimatedCallCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: bind passes the view found under R.id.header to
   * HeaderBinding.bind and stores the result, so the header's children are reached through this
   * object.
   */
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

  private FragmentAnimatedCallCategoriesBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static FragmentAnimatedCallCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedCallCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root still gets layout parameters from parent, then attaches by
    // hand so the method keeps returning a binding for this layout's own root.
    View root = inflater.inflate(R.layout.fragment_animated_call_categories, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedCallCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and falls through to the exception, which names the ID still
    // held in id, the first missing one in this order.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped right after its null check, before any later ID is looked up.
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

      // Reached only with all six views found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentAnimatedCallCategoriesBinding((FrameLayout) rootView, binding_header,
          loadingCategories, noInternet, noInternetProgressBar, recyclerViewCategoryRingtones,
          tryAgain);
    }
    // The numeric ID is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
