/*
 * Turns the fragment_set_animated_wallpaper layout into one object holding typed references to its
 * ConstraintLayout root and twelve required children. One of those children, the header, is
 * wrapped in its own HeaderBinding. inflate builds the tree and passes its root to bind. bind
 * resolves the ids in a fixed order, builds the nested header binding as soon as the header view
 * is found, and constructs the holder only after the last lookup succeeds. A missing view makes
 * bind throw with that view's resource name. The header's inner views are reached through header
 * rather than through fields here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.R;

public final class FragmentSetAnimatedWallpaperBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts to ConstraintLayout without a check, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animatedGif;

  /**
   * Typed as a plain View because the lookup below asks for View. Only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View dialogBtn;

  /**
   * A nested binding built from the view with id header. Its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final LinearLayout prevBtnDownload;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView setAsButton;

  @NonNull
  public final TextView textTutorial;

  @NonNull
  public final ConstraintLayout toolbarRingDetail;

  @NonNull
  public final ConstraintLayout tutorial4d;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null values
   * here.
   */
  private FragmentSetAnimatedWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animatedGif, @NonNull View dialogBtn, @NonNull HeaderBinding header,
      @NonNull ProgressBar loading, @NonNull RelativeLayout mask,
      @NonNull LinearLayout prevBtnDownload, @NonNull ImageView removeButton,
      @NonNull ImageView setAsButton, @NonNull TextView textTutorial,
      @NonNull ConstraintLayout toolbarRingDetail, @NonNull ConstraintLayout tutorial4d,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.animatedGif = animatedGif;
    this.dialogBtn = dialogBtn;
    this.header = header;
    this.loading = loading;
    this.mask = mask;
    this.prevBtnDownload = prevBtnDownload;
    this.removeButton = removeButton;
    this.setAsButton = setAsButton;
    this.textTutorial = textTutorial;
    this.toolbarRingDetail = toolbarRingDetail;
    this.tutorial4d = tutorial4d;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAnimatedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means the attach step
    // runs only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_animated_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAnimatedWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animated_gif;
      ImageView animatedGif = ViewBindings.findChildViewById(rootView, id);
      if (animatedGif == null) {
        break missingId;
      }

      id = R.id.dialog_btn;
      View dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View so it can be handed to HeaderBinding.bind. The null check must come
      // first, because a null would otherwise reach that bind call instead of producing the
      // named-id message.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the nine remaining lookups. Anything HeaderBinding.bind throws leaves this
      // method before those ids are checked.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.prev_btn_download;
      LinearLayout prevBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (prevBtnDownload == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      ImageView setAsButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.text_tutorial;
      TextView textTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textTutorial == null) {
        break missingId;
      }

      id = R.id.toolbar_ring_detail;
      ConstraintLayout toolbarRingDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRingDetail == null) {
        break missingId;
      }

      id = R.id.tutorial_4d;
      ConstraintLayout tutorial4d = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4d == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All twelve references are non-null by this point. The order of the arguments must match
      // the order of the constructor's parameters.
      return new FragmentSetAnimatedWallpaperBinding((ConstraintLayout) rootView, animatedGif,
          dialogBtn, headerBinding, loading, mask, prevBtnDownload, removeButton, setAsButton,
          textTutorial, toolbarRingDetail, tutorial4d, viewpager);
    }
    // id is the last value assigned before the break. For example, if only text_tutorial is
    // missing, the eight earlier lookups pass, the nested header is already bound, and the message
    // names text_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
