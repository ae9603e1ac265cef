/*
 * Wraps the item_animated_call_screen layout: inflate builds the view tree and hands its root to
 * bind, which looks up eighteen views by id and stores them with the ConstraintLayout root in
 * final fields. Lookups run in a fixed order and stop at the first absent id, which is reported
 * through a NullPointerException, so either every field is filled or no binding is created. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds no state beyond the views; it never changes them, so all behaviour attached to these views
 * lives in whatever code uses the binding.
 */
public final class ItemAnimatedCallScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aDBtn;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ConstraintLayout answCall;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ConstraintLayout decCall;

  @NonNull
  public final ImageView decline;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final ConstraintLayout mask;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final ConstraintLayout options;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final ImageView report;

  @NonNull
  public final LinearLayout setAsButton;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final VideoView video;

  /**
   * Takes the root and the eighteen views in the same order bind looks them up; only bind calls
   * it, after every lookup returned non-null.
   */
  private ItemAnimatedCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aDBtn, @NonNull ImageView accept, @NonNull ConstraintLayout answCall,
      @NonNull ImageView copyright, @NonNull ConstraintLayout decCall, @NonNull ImageView decline,
      @NonNull RelativeLayout imgLay, @NonNull ImageView ivFavLatestRing,
      @NonNull ConstraintLayout mask, @NonNull CardView myCardView, @NonNull TextView nameTV,
      @NonNull TextView numberTV, @NonNull ConstraintLayout options, @NonNull ImageView photoIV,
      @NonNull ImageView report, @NonNull LinearLayout setAsButton, @NonNull LinearLayout top,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.aDBtn = aDBtn;
    this.accept = accept;
    this.answCall = answCall;
    this.copyright = copyright;
    this.decCall = decCall;
    this.decline = decline;
    this.imgLay = imgLay;
    this.ivFavLatestRing = ivFavLatestRing;
    this.mask = mask;
    this.myCardView = myCardView;
    this.nameTV = nameTV;
    this.numberTV = numberTV;
    this.options = options;
    this.photoIV = photoIV;
    this.report = report;
    this.setAsButton = setAsButton;
    this.top = top;
    this.video = video;
  }

  /**
   * Returns the ConstraintLayout handed to bind, so adding it to a container must happen only
   * once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemAnimatedCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimatedCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; passing parent only lets it derive layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_animated_call_screen, parent, false);
    // Attaching is done here by hand; a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere, as long as it is a ConstraintLayout holding all
   * eighteen ids beneath it.
   */
  @NonNull
  public static ItemAnimatedCallScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // a_d_btn is the first id tried, so it is the one reported whenever it is absent, whatever
      // else is missing.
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
      // The lookup returns whatever view carries this id and the typed local casts it, so a view
      // of another class under answ_call fails with ClassCastException rather than taking the
      // missing-id path.
      ConstraintLayout answCall = ViewBindings.findChildViewById(rootView, id);
      if (answCall == null) {
        break missingId;
      }

      id = R.id.copyright;
      ImageView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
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

      id = R.id.mask;
      ConstraintLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Last lookup; if video is the only id absent, all seventeen earlier lookups have already
      // run before the break.
      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all the id
      // lookups have passed.
      return new ItemAnimatedCallScreenBinding((ConstraintLayout) rootView, aDBtn, accept, answCall,
          copyright, decCall, decline, imgLay, ivFavLatestRing, mask, myCardView, nameTV, numberTV,
          options, photoIV, report, setAsButton, top, video);
    }
    // The message carries the resource name of the id held in id at the break, e.g. the name for
    // R.id.nameTV when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
