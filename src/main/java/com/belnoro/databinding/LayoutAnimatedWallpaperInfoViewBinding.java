/*
 * Binds the layout_animated_wallpaper_info_view layout: a LinearLayout child and two TextViews
 * under a RelativeLayout root. Both inflate overloads end in bind, which checks the three IDs in
 * turn and only then builds the binding, so its public fields are never null.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class LayoutAnimatedWallpaperInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoInner;

  @NonNull
  public final TextView infoTextMain;

  @NonNull
  public final TextView infoTextSecondary;

  private LayoutAnimatedWallpaperInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoInner, @NonNull TextView infoTextMain,
      @NonNull TextView infoTextSecondary) {
    this.rootView = rootView;
    this.infoInner = infoInner;
    this.infoTextMain = infoTextMain;
    this.infoTextSecondary = infoTextSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedWallpaperInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so no layout params come from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedWallpaperInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root. parent still shapes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_animated_wallpaper_info_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedWallpaperInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run info_inner, then info_text_main, then info_text_secondary. The first null breaks
    // out with id still set to it, so only that one ID appears in the error.
    missingId: {
      id = R.id.info_inner;
      LinearLayout infoInner = ViewBindings.findChildViewById(rootView, id);
      if (infoInner == null) {
        break missingId;
      }

      id = R.id.info_text_main;
      TextView infoTextMain = ViewBindings.findChildViewById(rootView, id);
      if (infoTextMain == null) {
        break missingId;
      }

      id = R.id.info_text_secondary;
      TextView infoTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSecondary == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LayoutAnimatedWallpaperInfoViewBinding((RelativeLayout) rootView, infoInner,
          infoTextMain, infoTextSecondary);
    }
    // Resolves the int ID to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
