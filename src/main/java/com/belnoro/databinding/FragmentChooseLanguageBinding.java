/*
 * Wraps an inflated fragment_choose_language layout and holds its native ad view, confirm button,
 * header include and language picker. inflate inflates without attaching, adds the root to the
 * parent only on request, then calls bind. bind looks up ad_view, confirm_button, header and
 * language_picker in that order. The first of them it cannot find ends the lookup with a
 * NullPointerException naming that id.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnoro.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the views of R.layout.fragment_choose_language, with a LinearLayout at the root.
 */
public final class FragmentChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final NumberPicker languagePicker;

  private FragmentChooseLanguageBinding(@NonNull LinearLayout rootView, @NonNull NativeAdView adView, @NonNull Button confirmButton, @NonNull HeaderBinding header, @NonNull NumberPicker languagePicker) {
    this.rootView = rootView;
    this.adView = adView;
    this.confirmButton = confirmButton;
    this.header = header;
    this.languagePicker = languagePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the view that failed.
    int id;
    missingId: {
      id = R.id.ad_view;
      // ad_view must be a NativeAdView and is checked first, so when several views are absent its
      // name is the one reported.
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header include gets its own binding, which may throw for views missing inside it.
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.language_picker;
      NumberPicker languagePicker = ViewBindings.findChildViewById(rootView, id);
      if (languagePicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentChooseLanguageBinding((LinearLayout) rootView, adView, confirmButton, header, languagePicker);
    }
    // The error names only the first missing id; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
