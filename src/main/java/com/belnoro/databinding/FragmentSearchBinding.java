/*
 * Binds the fragment_search layout: a FrameLayout root holding an included header, a loading text,
 * its container, a progress bar, a TabLayout and a ViewPager. Both inflate overloads delegate to
 * bind. bind checks the ids in order and builds the included header's own binding through
 * HeaderBinding.bind. It constructs the instance only when all six lookups succeed. A missing id
 * ends the search and throws with that id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoro.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included header layout, not a raw view. Its child views are reached
   * through this object.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ConstraintLayout loadingFav;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpagerFav;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding header,
      @NonNull TextView loading, @NonNull ConstraintLayout loadingFav,
      @NonNull ProgressBar progressBar1, @NonNull TabLayout tabs, @NonNull ViewPager viewpagerFav) {
    this.rootView = rootView;
    this.header = header;
    this.loading = loading;
    this.loadingFav = loadingFav;
    this.progressBar1 = progressBar1;
    this.tabs = tabs;
    this.viewpagerFav = viewpagerFav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout root instead of the
    // parent. A true attachToParent then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View only to act as the root for HeaderBinding.bind. This null check
      // covers the include being absent.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Errors thrown inside HeaderBinding.bind are not caught here. They leave bind directly
      // instead of taking the missingId path.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_fav;
      ConstraintLayout loadingFav = ViewBindings.findChildViewById(rootView, id);
      if (loadingFav == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager_fav;
      ViewPager viewpagerFav = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFav == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to FrameLayout, so the layout
      // root must be one.
      return new FragmentSearchBinding((FrameLayout) rootView, headerBinding, loading, loadingFav,
          progressBar1, tabs, viewpagerFav);
    }
    // Reached only by a break, with id still holding the first id that was not found. For example,
    // if tabs is missing, the message names R.id.tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
