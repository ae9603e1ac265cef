/*
 * Wraps the wallpaper details layout so callers get typed, non-null references to its background,
 * filter list, header, options panel, set-as button, ad panel and pager instead of searching by
 * id. Both inflate overloads end in bind, which is the only place views are looked up, checked and
 * handed to the private constructor. The header and tiredAds views are passed on to their own
 * binding classes, so the views inside them are checked as part of this bind. Every field is
 * final, so an instance stays tied to the views found when it was bound.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnoro.R;

public final class FragmentWallpaperDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RecyclerView filtersRv;

  /**
   * Holds a nested binding rather than the raw view, so callers reach the included header's inner
   * views through its fields.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ConstraintLayout options;

  @NonNull
  public final LinearLayout setAsButton;

  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentWallpaperDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull RecyclerView filtersRv, @NonNull HeaderBinding header,
      @NonNull ConstraintLayout options, @NonNull LinearLayout setAsButton,
      @NonNull TiredOfAdsBinding tiredAds, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bg = bg;
    this.filtersRv = filtersRv;
    this.header = header;
    this.options = options;
    this.setAsButton = setAsButton;
    this.tiredAds = tiredAds;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params;
    // addView does the attaching below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks run in the alphabetical order of the field names, not layout order: if header and
    // viewpager were both absent, the message would name header.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.filters_rv;
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before options and later views are checked, so a view missing
      // inside the header throws from there with that layout's id instead.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.options;
      ConstraintLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      LinearLayout setAsButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      TiredOfAdsBinding binding_tiredAds = TiredOfAdsBinding.bind(tiredAds);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind does not have a FrameLayout
      // as its root.
      return new FragmentWallpaperDetailsBinding((FrameLayout) rootView, bg, filtersRv,
          binding_header, options, setAsButton, binding_tiredAds, viewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
