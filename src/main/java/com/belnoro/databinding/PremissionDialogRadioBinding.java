/*
 * Gives typed access to the premission_dialog_radio layout, which uses the ids button1, head_text
 * and perm1 also found in premission_dialog. inflate builds the tree, and bind finds the three ids
 * in turn, returning a binding only when all are present.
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

public final class PremissionDialogRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView headText;

  @NonNull
  public final LinearLayout perm1;

  private PremissionDialogRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button1, @NonNull TextView headText, @NonNull LinearLayout perm1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.headText = headText;
    this.perm1 = perm1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremissionDialogRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremissionDialogRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, because true would make inflate
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.premission_dialog_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremissionDialogRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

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

      // All three references are non-null at this point, which matches the @NonNull fields.
      return new PremissionDialogRadioBinding((ConstraintLayout) rootView, button1, headText,
          perm1);
    }
    // Here id is whichever of the three lookups broke out. For example, it is R.id.perm1 when
    // button1 and head_text exist but perm1 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
