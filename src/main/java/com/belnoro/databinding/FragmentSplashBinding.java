/*
 * Turns the fragment_splash layout into one object holding typed references to its FrameLayout
 * root and eight required children. One child is a Lottie animation view and the others are
 * standard widgets. inflate builds the tree and hands its root to bind. bind finds each child by
 * id in a fixed order and either constructs the holder with all of them or throws naming the first
 * id it could not find. The holder keeps these references for as long as the caller retains it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belnoro.R;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout, so a differently rooted
   * layout fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, typed so that callers can use its animation
   * methods without a cast.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView continueButton;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView failedText;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private. The only caller is bind, after all eight lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView continueButton,
      @NonNull TextView continueText, @NonNull TextView failedText, @NonNull ImageView logoIcon,
      @NonNull TextView logoText, @NonNull RelativeLayout mask, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.continueButton = continueButton;
    this.continueText = continueText;
    this.failedText = failedText;
    this.logoIcon = logoIcon;
    this.logoText = logoText;
    this.mask = mask;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is set to false. The separate addView below
    // attaches the view only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ImageView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_text;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.failed_text;
      TextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The last lookup. If progressBar is missing, all seven earlier views were found, but the
      // holder is still not built and the exception names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentSplashBinding((FrameLayout) rootView, animationView, continueButton,
          continueText, failedText, logoIcon, logoText, mask, progressBar);
    }
    // Only a break reaches this point, so id is the failing lookup's id. getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
