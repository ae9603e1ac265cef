/*
 * Turns the fragment_wallpaper_category_details layout into one object holding typed references to
 * its FrameLayout root and fourteen required children. Unlike the other screens that have a
 * header, this one keeps header as a plain ConstraintLayout. Its inner buttons and image are
 * looked up individually from the root instead of through a nested binding. inflate builds the
 * tree and passes its root to bind. bind checks all fourteen ids in a fixed order and either
 * returns the complete holder or throws naming the first id it could not find.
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

public final class FragmentWallpaperCategoryDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout footer;

  /**
   * A ConstraintLayout reference, not a nested binding. The views under it are reached through
   * headerBackButton, headerBurgerButton and headerImg instead.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Found by searching from the root, not from header. It is bound wherever the id appears beneath
   * the root.
   */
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
   * Private. The only caller is bind, after all fourteen lookups have returned non-null.
   */
  private FragmentWallpaperCategoryDetailsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentWallpaperCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build layout params here. Attaching happens below and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperCategoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_icon;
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
      // Typed directly as ConstraintLayout, so the view with this id must be one. Otherwise the
      // assignment throws ClassCastException.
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
      // The tenth lookup. If loading_details is missing, the nine views before it were found but
      // are dropped, and the exception names loading_details.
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

      // Every reference is non-null here. The arguments must follow the order of the constructor's
      // parameters, because several of them share a type and a swap would still compile.
      return new FragmentWallpaperCategoryDetailsBinding((FrameLayout) rootView, adIcon,
          categoryName, footer, header, headerBackButton, headerBurgerButton, headerImg, itemCount,
          loading, loadingDetails, noData, recyclerView, unlock, unlockButton);
    }
    // id was last set by the lookup that broke out. getResourceName converts it to the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
