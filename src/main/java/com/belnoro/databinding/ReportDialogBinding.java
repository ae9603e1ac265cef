/*
 * Binds the report dialog layout, whose LinearLayout root holds a title label, a radio group,
 * three reason buttons, a free-text field, and cancel and submit buttons. inflate builds the tree,
 * and bind resolves all eight children by id in a fixed order. bind stops at the first missing
 * child with a NullPointerException that names it. Only when all eight are present does the
 * private constructor receive them.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioButton radioBadQuality;

  @NonNull
  public final RadioButton radioCopyright;

  /**
   * Looked up independently of the three RadioButton fields; each of them is searched from the
   * root, not from within this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioVideoNotWorking;

  @NonNull
  public final TextView titleLabel;

  private ReportDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText editText, @NonNull RadioButton radioBadQuality,
      @NonNull RadioButton radioCopyright, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioVideoNotWorking, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.radioBadQuality = radioBadQuality;
    this.radioCopyright = radioCopyright;
    this.radioGroup = radioGroup;
    this.radioVideoNotWorking = radioVideoNotWorking;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, inflation uses it only for layout parameters; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnCancel, btnSubmit, editText, then the radio views, and finally
    // titleLabel. id at the break names the first failure, so a layout lacking both editText and
    // titleLabel reports editText.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.radioBadQuality;
      RadioButton radioBadQuality = ViewBindings.findChildViewById(rootView, id);
      if (radioBadQuality == null) {
        break missingId;
      }

      id = R.id.radioCopyright;
      RadioButton radioCopyright = ViewBindings.findChildViewById(rootView, id);
      if (radioCopyright == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Matches any descendant of rootView other than rootView itself, so the group may sit at any
      // depth in the dialog.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioVideoNotWorking;
      RadioButton radioVideoNotWorking = ViewBindings.findChildViewById(rootView, id);
      if (radioVideoNotWorking == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a different root class
      // throws ClassCastException here after all lookups succeed.
      return new ReportDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit, editText,
          radioBadQuality, radioCopyright, radioGroup, radioVideoNotWorking, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
