/*
 * Gives typed access to the premission_dialog layout: four buttons, a heading text and four linear
 * layouts, all required. inflate builds the tree and defers to bind. bind checks the nine ids in
 * the same order as the fields and builds the binding only when every one is found. Because the
 * constructor is private, bind is the single way an instance comes into being.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class PremissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView headText;

  @NonNull
  public final LinearLayout perm1;

  @NonNull
  public final LinearLayout perm2;

  @NonNull
  public final LinearLayout perm3;

  @NonNull
  public final LinearLayout perm4;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references as given and
   * does no checks of its own.
   */
  private PremissionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull TextView headText, @NonNull LinearLayout perm1, @NonNull LinearLayout perm2,
      @NonNull LinearLayout perm3, @NonNull LinearLayout perm4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.headText = headText;
    this.perm1 = perm1;
    this.perm2 = perm2;
    this.perm3 = perm3;
    this.perm4 = perm4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the premission_dialog root itself
    // rather than the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.premission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of the labeled block, which skips the constructor call and
    // falls through to the error below with id naming that lookup.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The declared variable type fixes what findChildViewById returns here, so a view of another
      // type under head_text would fail with ClassCastException at this assignment.
      id = R.id.head_text;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.perm1;
      LinearLayout perm1 = ViewBindings.findChildViewById(rootView, id);
      if (perm1 == null) {
        break missingId;
      }

      id = R.id.perm2;
      LinearLayout perm2 = ViewBindings.findChildViewById(rootView, id);
      if (perm2 == null) {
        break missingId;
      }

      id = R.id.perm3;
      LinearLayout perm3 = ViewBindings.findChildViewById(rootView, id);
      if (perm3 == null) {
        break missingId;
      }

      id = R.id.perm4;
      LinearLayout perm4 = ViewBindings.findChildViewById(rootView, id);
      if (perm4 == null) {
        break missingId;
      }

      return new PremissionDialogBinding((ConstraintLayout) rootView, button1, button2, button3,
          button4, headText, perm1, perm2, perm3, perm4);
    }
    // With nine checks, the message names only the first absent id. If both perm2 and perm4 are
    // missing, id is R.id.perm2 when the break runs, so perm4 goes unreported until perm2 exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
