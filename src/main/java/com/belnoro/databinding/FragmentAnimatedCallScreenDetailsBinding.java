/*
 * Gives typed access to the twenty-two views of the animated call screen details layout under a
 * FrameLayout root. Three of them, header, permission_dialog and tiredAds, are wrapped in their
 * own nested bindings so their inner views are reached through those objects. inflate builds the
 * tree from the layout resource and forwards it to bind. bind looks up every ID in one fixed
 * sequence and builds the binding only when all are present, so a caller never sees a partly
 * filled instance. Fields are final, and each is set once by the private constructor.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentAnimatedCallScreenDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot is the only way out for it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aDBtn;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ConstraintLayout answCall;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ConstraintLayout decCall;

  @NonNull
  public final ImageView decline;

  /**
   * Holds HeaderBinding.bind applied to the view under R.id.header, so header children are reached
   * as header fields, not as views of this layout.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final ConstraintLayout options;

  @NonNull
  public final RelativeLayout permCont;

  /**
   * Holds PremissionDialogBinding.bind applied to the view under R.id.permission_dialog; the type
   * name is spelled as the class is declared and must be kept that way.
   */
  @NonNull
  public final PremissionDialogBinding permissionDialog;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final ImageView report;

  @NonNull
  public final LinearLayout setAsButton;

  @NonNull
  public final RelativeLayout slider;

  /**
   * Holds TiredOfAdsBinding.bind applied to the view under R.id.tiredAds, so that included
   * section's views are reached through it.
   */
  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final VideoView video;

  /**
   * Parameter order matches the argument order in bind; several parameters share a type (answCall,
   * bg, decCall and options are all ConstraintLayout, and many are ImageView), so a swapped
   * argument would compile and silently bind the wrong view.
   */
  private FragmentAnimatedCallScreenDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aDBtn, @NonNull ImageView accept, @NonNull ConstraintLayout answCall,
      @NonNull ConstraintLayout bg, @NonNull ConstraintLayout decCall, @NonNull ImageView decline,
      @NonNull HeaderBinding header, @NonNull RelativeLayout imgLay,
      @NonNull ImageView ivFavLatestRing, @NonNull CardView myCardView, @NonNull TextView nameTV,
      @NonNull TextView numberTV, @NonNull ConstraintLayout options,
      @NonNull RelativeLayout permCont, @NonNull PremissionDialogBinding permissionDialog,
      @NonNull ImageView photoIV, @NonNull ImageView report, @NonNull LinearLayout setAsButton,
      @NonNull RelativeLayout slider, @NonNull TiredOfAdsBinding tiredAds,
      @NonNull LinearLayout top, @NonNull VideoView video) {
    this.rootView = rootView;
    this.aDBtn = aDBtn;
    this.accept = accept;
    this.answCall = answCall;
    this.bg = bg;
    this.decCall = decCall;
    this.decline = decline;
    this.header = header;
    this.imgLay = imgLay;
    this.ivFavLatestRing = ivFavLatestRing;
    this.myCardView = myCardView;
    this.nameTV = nameTV;
    this.numberTV = numberTV;
    this.options = options;
    this.permCont = permCont;
    this.permissionDialog = permissionDialog;
    this.photoIV = photoIV;
    this.report = report;
    this.setAsButton = setAsButton;
    this.slider = slider;
    this.tiredAds = tiredAds;
    this.top = top;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation so this returns the layout's own root with layout parameters
    // from parent; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_animated_call_screen_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedCallScreenDetailsBinding bind(@NonNull View rootView) {
    // Updated before each search, so once a lookup fails it still holds that view's ID for the
    // message.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor; only the first
    // missing ID in the sequence from a_d_btn to video is reported.
    missingId: {
      id = R.id.a_d_btn;
      LinearLayout aDBtn = ViewBindings.findChildViewById(rootView, id);
      if (aDBtn == null) {
        break missingId;
      }

      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.answ_call;
      ConstraintLayout answCall = ViewBindings.findChildViewById(rootView, id);
      if (answCall == null) {
        break missingId;
      }

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.dec_call;
      ConstraintLayout decCall = ViewBindings.findChildViewById(rootView, id);
      if (decCall == null) {
        break missingId;
      }

      id = R.id.decline;
      ImageView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped right after its null check, so header is bound before imgLay and the later IDs are
      // searched.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.imgLay;
      RelativeLayout imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.numberTV;
      TextView numberTV = ViewBindings.findChildViewById(rootView, id);
      if (numberTV == null) {
        break missingId;
      }

      id = R.id.options;
      ConstraintLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.perm_cont;
      RelativeLayout permCont = ViewBindings.findChildViewById(rootView, id);
      if (permCont == null) {
        break missingId;
      }

      id = R.id.permission_dialog;
      View permissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialog == null) {
        break missingId;
      }
      // The included permission dialog view is converted into its binding here; the raw view is
      // not kept.
      PremissionDialogBinding binding_permissionDialog = PremissionDialogBinding.bind(permissionDialog);

      id = R.id.photoIV;
      ImageView photoIV = ViewBindings.findChildViewById(rootView, id);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.set_as_button;
      LinearLayout setAsButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsButton == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      // Same handling for the tiredAds section: found, null-checked, then bound before top and
      // video are looked up.
      TiredOfAdsBinding binding_tiredAds = TiredOfAdsBinding.bind(tiredAds);

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new FragmentAnimatedCallScreenDetailsBinding((FrameLayout) rootView, aDBtn, accept,
          answCall, bg, decCall, decline, binding_header, imgLay, ivFavLatestRing, myCardView,
          nameTV, numberTV, options, permCont, binding_permissionDialog, photoIV, report, setAsButton,
          slider, binding_tiredAds, top, video);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing nameTV gives
    // a message ending in the qualified name of nameTV instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
