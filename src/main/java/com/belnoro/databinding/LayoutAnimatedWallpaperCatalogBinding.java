/*
 * Binds the views of the layout_animated_wallpaper_catalog layout to typed public fields. Both
 * inflate overloads create the layout and pass the new root to bind, which can also wrap a root
 * inflated elsewhere. bind looks up each required child by id in a fixed order and calls the
 * private constructor only when all of them are present. When one is missing, it throws an
 * exception that names that view's resource, so a returned binding always has every field set. The
 * root itself is not searched and must be a ConstraintLayout.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class LayoutAnimatedWallpaperCatalogBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which narrows the View declared by the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catalogImgOffline;

  @NonNull
  public final ImageView catalogPreview;

  @NonNull
  public final ProgressBar catalogProgress;

  @NonNull
  public final TextView catalogTextTitle;

  @NonNull
  public final LinearLayout dlInfo;

  @NonNull
  public final CardView frameBorder;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout textBox;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup. Callers that
   * need a specific type must cast it themselves.
   */
  @NonNull
  public final View viewLatestWall;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private LayoutAnimatedWallpaperCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogImgOffline, @NonNull ImageView catalogPreview,
      @NonNull ProgressBar catalogProgress, @NonNull TextView catalogTextTitle,
      @NonNull LinearLayout dlInfo, @NonNull CardView frameBorder,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout textBox,
      @NonNull View viewLatestWall, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.catalogImgOffline = catalogImgOffline;
    this.catalogPreview = catalogPreview;
    this.catalogProgress = catalogProgress;
    this.catalogTextTitle = catalogTextTitle;
    this.dlInfo = dlInfo;
    this.frameBorder = frameBorder;
    this.relativeLayout = relativeLayout;
    this.textBox = textBox;
    this.viewLatestWall = viewLatestWall;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedWallpaperCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the container that
    // later adds it has to provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedWallpaperCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root, which is what
    // bind expects, and parent contributes only layout params. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_animated_wallpaper_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedWallpaperCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so leaving this labeled block early keeps id
    // pointing at the first absent view. For example, if dl_info is missing, the four catalog
    // views are found first. The break then leaves id equal to R.id.dl_info, and frameBorder and
    // the lookups after it never run.
    missingId: {
      id = R.id.catalog_img_offline;
      ImageView catalogImgOffline = ViewBindings.findChildViewById(rootView, id);
      if (catalogImgOffline == null) {
        break missingId;
      }

      id = R.id.catalog_preview;
      ImageView catalogPreview = ViewBindings.findChildViewById(rootView, id);
      if (catalogPreview == null) {
        break missingId;
      }

      id = R.id.catalog_progress;
      ProgressBar catalogProgress = ViewBindings.findChildViewById(rootView, id);
      if (catalogProgress == null) {
        break missingId;
      }

      id = R.id.catalog_text_title;
      TextView catalogTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTextTitle == null) {
        break missingId;
      }

      id = R.id.dl_info;
      LinearLayout dlInfo = ViewBindings.findChildViewById(rootView, id);
      if (dlInfo == null) {
        break missingId;
      }

      id = R.id.frameBorder;
      // The generic lookup casts on assignment, so a view with this id that is not a CardView
      // throws ClassCastException here and never reaches the missing-view message.
      CardView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_box;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.view_latest_wall;
      // Since the declared type is View, no cast can fail for this lookup; only a missing view
      // breaks out.
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have succeeded.
      return new LayoutAnimatedWallpaperCatalogBinding((ConstraintLayout) rootView,
          catalogImgOffline, catalogPreview, catalogProgress, catalogTextTitle, dlInfo, frameBorder,
          relativeLayout, textBox, viewLatestWall, vipIcon);
    }
    // getResourceName yields the full name, for example "com.belnoro:id/vip_icon", which becomes
    // the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
