/*
 * Binds the three child views of the animated call permission layout, an ImageView, a Button and a
 * TextView, to typed public fields under a FrameLayout root. inflate creates the tree from the
 * layout resource and calls bind, and bind can also be called on a tree inflated elsewhere. Either
 * way, a missing child stops construction with an exception naming it.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FragmentAnimatedCallPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final TextView text;

  private FragmentAnimatedCallPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView info, @NonNull Button permissionButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.info = info;
    this.permissionButton = permissionButton;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimatedCallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimatedCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps parent-derived layout parameters, then attaches
    // manually; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_animated_call_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimatedCallPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order info, permission_button, text; the first that comes back null
    // breaks out of this block and its ID is the one reported.
    missingId: {
      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.permission_button;
      Button permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three views were found; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new FragmentAnimatedCallPermissionBinding((FrameLayout) rootView, info,
          permissionButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
