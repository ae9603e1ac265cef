/*
 * Gives typed, final access to the child views of the fragment_radio_categories layout, rooted in
 * a FrameLayout. The inflate overloads create the view tree from that layout and hand its root to
 * bind, and bind also works on a tree inflated elsewhere. bind resolves six IDs in a fixed order,
 * builds a HeaderBinding from the header view, and creates the binding only after every lookup
 * succeeds. The first ID that returns null ends the search with a NullPointerException naming that
 * resource.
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

public final class FragmentRadioCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding made from the header child, not the header view itself.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * A LinearLayout found by ID loading_categories; the lookup is typed by the field, not checked
   * at runtime before assignment.
   */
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

  private FragmentRadioCategoriesBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRadioCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here, so the inflater returns
    // the root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_radio_categories, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups run header, loading_categories, no_internet, no_internet_progress_bar,
    // recycler_view_category_ringtones, try_again. If no_internet and try_again are both absent,
    // the break at no_internet fires first and only that ID is reported.
    missingId: {
      id = R.id.header;
      // findChildViewById walks the root's children, not the root, and yields null when nothing
      // has this ID.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so it is called even when one of them then fails.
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

      // Throws ClassCastException unless the root given to bind is a FrameLayout, and only once
      // all six lookups have passed.
      return new FragmentRadioCategoriesBinding((FrameLayout) rootView, binding_header,
          loadingCategories, noInternet, noInternetProgressBar, recyclerViewCategoryRingtones,
          tryAgain);
    }
    // The label and this local share the name missingId, which Java permits since labels have a
    // separate namespace; id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
