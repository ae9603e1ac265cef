/*
 * Binds the rename dialog layout: a text field for the new name plus positive and negative buttons
 * under a ConstraintLayout root. inflate produces the view tree, and bind checks the three
 * children in turn. If one is missing, bind throws a NullPointerException with the first missing
 * id's resource name.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class RenameAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button renameAlertBtnNegative;

  @NonNull
  public final Button renameAlertBtnPositive;

  /**
   * Typed as EditText, so the view under rename_text must be an EditText or subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText renameText;

  private RenameAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button renameAlertBtnNegative, @NonNull Button renameAlertBtnPositive,
      @NonNull EditText renameText) {
    this.rootView = rootView;
    this.renameAlertBtnNegative = renameAlertBtnNegative;
    this.renameAlertBtnPositive = renameAlertBtnPositive;
    this.renameText = renameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens separately, and requesting
    // it with a null parent fails in addView.
    View root = inflater.inflate(R.layout.rename_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The buttons are checked before the text field, negative first. If only
    // renameAlertBtnPositive is absent, the break leaves id set to that id, and rename_text is
    // never searched.
    missingId: {
      id = R.id.renameAlertBtnNegative;
      Button renameAlertBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (renameAlertBtnNegative == null) {
        break missingId;
      }

      id = R.id.renameAlertBtnPositive;
      Button renameAlertBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (renameAlertBtnPositive == null) {
        break missingId;
      }

      id = R.id.rename_text;
      EditText renameText = ViewBindings.findChildViewById(rootView, id);
      if (renameText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // all lookups succeed.
      return new RenameAlertDialogBinding((ConstraintLayout) rootView, renameAlertBtnNegative,
          renameAlertBtnPositive, renameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
