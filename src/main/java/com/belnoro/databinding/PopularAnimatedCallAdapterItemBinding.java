/*
 * Binds the popular_animated_call_adapter_item layout, a ConstraintLayout row, into fourteen final
 * view fields. inflate creates the tree and hands it to bind, or a caller binds an existing tree
 * directly. bind finds each view by id in a fixed order and builds the object only when all
 * fourteen are present. The first missing id stops the search and is reported by resource name.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

@SuppressWarnings("NullableProblems")
public final class PopularAnimatedCallAdapterItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is taken from the view passed to bind rather than found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView decline;

  @NonNull
  public final CardView frameBorder;

  /**
   * Typed as RoundedImageView from the shapeimageview library rather than a plain ImageView, so
   * the view under iv_latest_wall must be of that class for the typed lookup to succeed.
   */
  @NonNull
  public final RoundedImageView ivLatestWall;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvViewsLatestWall;

  @NonNull
  public final LinearLayout viewInfo;

  @NonNull
  public final View viewLatestWall;

  /**
   * Private and reached only from bind once every argument has been found, so none of the final
   * fields is null.
   */
  private PopularAnimatedCallAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accept, @NonNull LinearLayout bottom, @NonNull ImageView decline,
      @NonNull CardView frameBorder, @NonNull RoundedImageView ivLatestWall,
      @NonNull CardView myCardView, @NonNull TextView nameTV, @NonNull TextView numberTV,
      @NonNull ImageView photoIV, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout top, @NonNull TextView tvViewsLatestWall,
      @NonNull LinearLayout viewInfo, @NonNull View viewLatestWall) {
    this.rootView = rootView;
    this.accept = accept;
    this.bottom = bottom;
    this.decline = decline;
    this.frameBorder = frameBorder;
    this.ivLatestWall = ivLatestWall;
    this.myCardView = myCardView;
    this.nameTV = nameTV;
    this.numberTV = numberTV;
    this.photoIV = photoIV;
    this.relativeLayout = relativeLayout;
    this.top = top;
    this.tvViewsLatestWall = tvViewsLatestWall;
    this.viewInfo = viewInfo;
    this.viewLatestWall = viewLatestWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularAnimatedCallAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the row detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularAnimatedCallAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then attaches by hand if asked, so root is the row's own
    // ConstraintLayout and not the parent. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popular_animated_call_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the row is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopularAnimatedCallAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any break leaves the block for the error path below; the return inside is reached only when
    // all fourteen lookups have succeeded.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.decline;
      ImageView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.frameBorder;
      CardView frameBorder = ViewBindings.findChildViewById(rootView, id);
      if (frameBorder == null) {
        break missingId;
      }

      id = R.id.iv_latest_wall;
      RoundedImageView ivLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestWall == null) {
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

      id = R.id.photoIV;
      ImageView photoIV = ViewBindings.findChildViewById(rootView, id);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_views_latest_wall;
      TextView tvViewsLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsLatestWall == null) {
        break missingId;
      }

      id = R.id.view_info;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_latest_wall;
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // after all lookups pass.
      return new PopularAnimatedCallAdapterItemBinding((ConstraintLayout) rootView, accept, bottom,
          decline, frameBorder, ivLatestWall, myCardView, nameTV, numberTV, photoIV, relativeLayout,
          top, tvViewsLatestWall, viewInfo, viewLatestWall);
    }
    // Lookups stop at the first null, so if both nameTV and photoIV are missing, id holds nameTV,
    // the message names it, and photoIV is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
