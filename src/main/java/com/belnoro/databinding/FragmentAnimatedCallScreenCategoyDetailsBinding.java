/*
 * Gives typed access to the views of the animated call screen category details layout under a
 * FrameLayout root, including a nested header section. inflate builds the tree from the layout
 * resource and passes it to bind. bind searches for nine IDs in a fixed order, turning the header
 * view into a HeaderBinding and leaving the rest as typed views. It builds the binding only when
 * all are present, and otherwise throws an exception naming the first missing ID.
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

public final class FragmentAnimatedCallScreenCategoyDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Holds HeaderBinding.bind applied to the view found under R.id.header, not the view itself, so
   * header children are reached through this nested object.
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

  /**
   * Private so only bind creates instances; several parameters share a type, such as the two
   * RelativeLayouts and the two ImageViews, so an argument swapped in bind would still compile and
   * would bind the wrong view.
   */
  private FragmentAnimatedCallScreenCategoyDetailsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAnimatedCallScreenCategoyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedCallScreenCategoyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root with layout
    // parameters from parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_animated_call_screen_categoy_details, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; attachToParent true with no parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedCallScreenCategoyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break here leaves id naming the view
    // that was not found, and the exception below reports it.
    missingId: {
      id = R.id.ad_icon;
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
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, before loading and the later IDs are looked up.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentAnimatedCallScreenCategoyDetailsBinding((FrameLayout) rootView, adIcon,
          footer, binding_header, loading, loadingDetails, noData, recyclerView, unlock,
          unlockButton);
    }
    // getResourceName gives the full resource name of the missing ID, so a missing unlock_button
    // yields a message ending in that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
