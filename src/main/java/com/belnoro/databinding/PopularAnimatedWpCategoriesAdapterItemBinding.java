/*
 * Gives typed access to the views of the popular_animated_wp_categories_adapter_item layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds the four required
 * children by id and hands them to the private constructor, and it also works on a tree inflated
 * elsewhere. Each field is final and set once, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belnoro.R;

public final class PopularAnimatedWpCategoriesAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView frameBorder;

  @NonNull
  public final RoundedImageView ivLatestWall;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View viewLatestWall;

  private PopularAnimatedWpCategoriesAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView frameBorder, @NonNull RoundedImageView ivLatestWall,
      @NonNull RelativeLayout relativeLayout, @NonNull View viewLatestWall) {
    this.rootView = rootView;
    this.frameBorder = frameBorder;
    this.ivLatestWall = ivLatestWall;
    this.relativeLayout = relativeLayout;
    this.viewLatestWall = viewLatestWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularAnimatedWpCategoriesAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularAnimatedWpCategoriesAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater derive LayoutParams from that
    // parent while still returning the layout's own root, which bind needs; attaching happens
    // afterwards. When attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.popular_animated_wp_categories_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularAnimatedWpCategoriesAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.view_latest_wall;
      View viewLatestWall = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestWall == null) {
        break missingId;
      }

      return new PopularAnimatedWpCategoriesAdapterItemBinding((ConstraintLayout) rootView,
          frameBorder, ivLatestWall, relativeLayout, viewLatestWall);
    }
    // This is reached only by a break, so id still holds the lookup that failed. For example, if
    // iv_latest_wall is absent, frameBorder passes, id becomes R.id.iv_latest_wall and that check
    // breaks; getResourceName then turns the id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
