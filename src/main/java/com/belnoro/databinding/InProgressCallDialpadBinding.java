/*
 * Inflates or wraps the in_progress_call_dialpad layout and exposes its LinearLayout root plus
 * sixteen views found under it as final fields. Both inflate overloads end in bind, which resolves
 * every view by id before the private constructor runs. A returned binding therefore never holds a
 * null view, and a layout lacking any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

/**
 * Instances come only from bind, and each field is assigned once in the constructor, so the same
 * view objects stay reachable for as long as the binding is held.
 */
public final class InProgressCallDialpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn01;

  @NonNull
  public final Button btn02;

  @NonNull
  public final Button btn03;

  @NonNull
  public final Button btn04;

  @NonNull
  public final Button btn05;

  @NonNull
  public final Button btn06;

  @NonNull
  public final Button btn07;

  @NonNull
  public final Button btn08;

  @NonNull
  public final Button btn09;

  @NonNull
  public final Button btnHash;

  @NonNull
  public final Button btnStar;

  @NonNull
  public final ImageView endCallBtnBottomSheet;

  @NonNull
  public final LinearLayout inProgressCallDialpadContainer;

  @NonNull
  public final ImageButton keypadCancelBtn;

  @NonNull
  public final TextView keypadDialogTextView;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each argument is
   * already known to be non-null.
   */
  private InProgressCallDialpadBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn01, @NonNull Button btn02, @NonNull Button btn03, @NonNull Button btn04,
      @NonNull Button btn05, @NonNull Button btn06, @NonNull Button btn07, @NonNull Button btn08,
      @NonNull Button btn09, @NonNull Button btnHash, @NonNull Button btnStar,
      @NonNull ImageView endCallBtnBottomSheet, @NonNull LinearLayout inProgressCallDialpadContainer,
      @NonNull ImageButton keypadCancelBtn, @NonNull TextView keypadDialogTextView) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn05 = btn05;
    this.btn06 = btn06;
    this.btn07 = btn07;
    this.btn08 = btn08;
    this.btn09 = btn09;
    this.btnHash = btnHash;
    this.btnStar = btnStar;
    this.endCallBtnBottomSheet = endCallBtnBottomSheet;
    this.inProgressCallDialpadContainer = inProgressCallDialpadContainer;
    this.keypadCancelBtn = keypadCancelBtn;
    this.keypadDialogTextView = keypadDialogTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout_ attributes get no container to build
   * params from; the caller attaching it later supplies params or gets the container's defaults.
   */
  @NonNull
  public static InProgressCallDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InProgressCallDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent still lets the
    // inflater build the root's layout params from it, and attaching happens just below.
    View root = inflater.inflate(R.layout.in_progress_call_dialpad, parent, false);
    // True with a null parent reaches addView on null and throws a NullPointerException, so true
    // must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks sixteen ids in a fixed order, btn0 first and keypadDialogTextView last; if btn0 and
   * btn05 were both absent, only btn0's resource name would appear in the exception.
   */
  @NonNull
  public static InProgressCallDialpadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before each lookup so that, after a break, id still holds the one that failed.
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn01;
      Button btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.btn02;
      Button btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn03;
      Button btn03 = ViewBindings.findChildViewById(rootView, id);
      if (btn03 == null) {
        break missingId;
      }

      id = R.id.btn04;
      Button btn04 = ViewBindings.findChildViewById(rootView, id);
      if (btn04 == null) {
        break missingId;
      }

      id = R.id.btn05;
      Button btn05 = ViewBindings.findChildViewById(rootView, id);
      if (btn05 == null) {
        break missingId;
      }

      id = R.id.btn06;
      Button btn06 = ViewBindings.findChildViewById(rootView, id);
      if (btn06 == null) {
        break missingId;
      }

      id = R.id.btn07;
      Button btn07 = ViewBindings.findChildViewById(rootView, id);
      if (btn07 == null) {
        break missingId;
      }

      id = R.id.btn08;
      Button btn08 = ViewBindings.findChildViewById(rootView, id);
      if (btn08 == null) {
        break missingId;
      }

      id = R.id.btn09;
      Button btn09 = ViewBindings.findChildViewById(rootView, id);
      if (btn09 == null) {
        break missingId;
      }

      id = R.id.btnHash;
      Button btnHash = ViewBindings.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnStar;
      Button btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.endCallBtnBottomSheet;
      ImageView endCallBtnBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (endCallBtnBottomSheet == null) {
        break missingId;
      }

      id = R.id.in_progress_call_dialpad_container;
      LinearLayout inProgressCallDialpadContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCallDialpadContainer == null) {
        break missingId;
      }

      id = R.id.keypadCancelBtn;
      ImageButton keypadCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (keypadCancelBtn == null) {
        break missingId;
      }

      id = R.id.keypadDialogTextView;
      TextView keypadDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypadDialogTextView == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other root type fails here with a
      // ClassCastException even when every view was found.
      return new InProgressCallDialpadBinding((LinearLayout) rootView, btn0, btn01, btn02, btn03,
          btn04, btn05, btn06, btn07, btn08, btn09, btnHash, btnStar, endCallBtnBottomSheet,
          inProgressCallDialpadContainer, keypadCancelBtn, keypadDialogTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
