/*
 * Holds typed references to the fourteen required child views of the
 * fragment_ringtone_category_details layout, rooted in a FrameLayout. Both inflate overloads end
 * in bind, and a caller that already has the inflated view can call bind directly. bind looks up
 * each required id in a fixed order. Only when all of them are found does it build the instance
 * through the private constructor. The first absent id stops the lookups and throws an exception
 * that names it, and the fields never change after construction.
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

public final class FragmentRingtoneCategoryDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, and it is typed
   * FrameLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout headerBackButton;

  @NonNull
  public final RelativeLayout headerBurgerButton;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView itemCount;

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
   * Private, so the only way to get an instance is bind, which reaches this call only after every
   * lookup returned a non-null view.
   */
  private FragmentRingtoneCategoryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adIcon, @NonNull TextView categoryName, @NonNull RelativeLayout footer,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout headerBackButton,
      @NonNull RelativeLayout headerBurgerButton, @NonNull ImageView headerImg,
      @NonNull TextView itemCount, @NonNull ProgressBar loading,
      @NonNull RelativeLayout loadingDetails, @NonNull TextView noData,
      @NonNull RecyclerView recyclerView, @NonNull ImageView unlock,
      @NonNull ConstraintLayout unlockButton) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.categoryName = categoryName;
    this.footer = footer;
    this.header = header;
    this.headerBackButton = headerBackButton;
    this.headerBurgerButton = headerBurgerButton;
    this.headerImg = headerImg;
    this.itemCount = itemCount;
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
  public static FragmentRingtoneCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind needs the layout root. Passing parent still gives
    // the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_ringtone_category_details, parent, false);
    // Attaches by hand after inflation, so a true flag needs a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneCategoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the id that was not found. For example, if category_name is absent, the search stops
    // there and the message names that id, even if later ids are missing too.
    missingId: {
      id = R.id.ad_icon;
      // findChildViewById returns a generic View type that is assigned straight to the declared
      // widget class. A view with this id but an unrelated class would therefore fail with a
      // ClassCastException, not a break.
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      RelativeLayout headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_burger_button;
      RelativeLayout headerBurgerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBurgerButton == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a FrameLayout.
      return new FragmentRingtoneCategoryDetailsBinding((FrameLayout) rootView, adIcon,
          categoryName, footer, header, headerBackButton, headerBurgerButton, headerImg, itemCount,
          loading, loadingDetails, noData, recyclerView, unlock, unlockButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
