/*
 * Gives typed, final access to the child views of the fragment_radio_category_details layout,
 * rooted in a FrameLayout. inflate creates the tree and forwards its root to bind, which can also
 * wrap a tree inflated elsewhere. bind resolves nine IDs in a fixed order, with header third
 * rather than first, and turns the header view into a HeaderBinding. It constructs the binding
 * only when every lookup returns a view, and otherwise throws NullPointerException naming the
 * first ID that was not found.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentRadioCategoryDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout footer;

  /**
   * A HeaderBinding built from the header child, not the raw view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingDetails;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final ConstraintLayout unlockButton;

  private FragmentRadioCategoryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adIcon, @NonNull RelativeLayout footer, @NonNull HeaderBinding header,
      @NonNull ProgressBar loading, @NonNull RelativeLayout loadingDetails,
      @NonNull TextView noData, @NonNull RecyclerView recyclerView, @NonNull ImageView unlock,
      @NonNull ConstraintLayout unlockButton) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.footer = footer;
    this.header = header;
    this.loading = loading;
    this.loadingDetails = loadingDetails;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.unlock = unlock;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller gets a detached root to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root for bind; parent is still passed so the
    // root's layout params come from it.
    View root = inflater.inflate(R.layout.fragment_radio_category_details, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCategoryDetailsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Order is ad_icon, footer, header, loading, loading_details, no_data, recyclerView, unlock,
    // unlock_button. If footer and header are both absent, footer breaks first and is the only ID
    // reported.
    missingId: {
      id = R.id.ad_icon;
      // findChildViewById searches below the root and returns null when no descendant has this ID,
      // which sends control to the throw.
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // Reached only after ad_icon and footer were found.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called before the six later lookups, so it runs even if one of them then fails.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_details;
      RelativeLayout loadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (loadingDetails == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      ConstraintLayout unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, and only after
      // all nine lookups have succeeded.
      return new FragmentRadioCategoryDetailsBinding((FrameLayout) rootView, adIcon, footer,
          binding_header, loading, loadingDetails, noData, recyclerView, unlock, unlockButton);
    }
    // Reached only through a break; id still holds the ID whose lookup failed, and getResourceName
    // renders it as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
