/*
 * Wraps an inflated fragment_animated_call_screen_details_viewpager layout and gives final, typed
 * references to its views. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, and then hand the root to bind. bind looks up each required id in a
 * fixed order. It wraps the header, permission_dialog and tiredAds includes in their own bindings.
 * The first id it cannot find ends the lookup with a NullPointerException that names that
 * resource.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.belnoro.R;

/**
 * Holds the views of R.layout.fragment_animated_call_screen_details_viewpager, with a FrameLayout at the root.
 */
public final class FragmentAnimatedCallScreenDetailsViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout permCont;

  @NonNull
  public final PremissionDialogBinding permissionDialog;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentAnimatedCallScreenDetailsViewpagerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bg, @NonNull HeaderBinding header, @NonNull RelativeLayout permCont, @NonNull PremissionDialogBinding permissionDialog, @NonNull RelativeLayout slider, @NonNull TiredOfAdsBinding tiredAds, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bg = bg;
    this.header = header;
    this.permCont = permCont;
    this.permissionDialog = permissionDialog;
    this.slider = slider;
    this.tiredAds = tiredAds;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself while the parent still
    // supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_animated_call_screen_details_viewpager, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsViewpagerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below names the view that was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // header is an included layout; its own bind checks that layout's children and may throw for
      // them.
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.perm_cont;
      RelativeLayout permCont = ViewBindings.findChildViewById(rootView, id);
      if (permCont == null) {
        break missingId;
      }

      id = R.id.permission_dialog;
      View permissionDialogView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialogView == null) {
        break missingId;
      }
      PremissionDialogBinding permissionDialog = PremissionDialogBinding.bind(permissionDialogView);

      id = R.id.slider;
      RelativeLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAdsView = ViewBindings.findChildViewById(rootView, id);
      if (tiredAdsView == null) {
        break missingId;
      }
      TiredOfAdsBinding tiredAds = TiredOfAdsBinding.bind(tiredAdsView);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAnimatedCallScreenDetailsViewpagerBinding((FrameLayout) rootView, bg, header, permCont, permissionDialog, slider, tiredAds, viewpager);
    }
    // getResourceName gives the full package:id/name form, so a missing slider is reported with a
    // name ending in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
