/*
 * Binds the two views of the layout_animated_wallpaper_dialog_slider layout, a SeekBar and a
 * TextView under a LinearLayout root. Inflation funnels into bind, which resolves both children by
 * ID before calling the private constructor, so an instance always carries non-null references.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class LayoutAnimatedWallpaperDialogSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar dialogSliderSeek;

  @NonNull
  public final TextView dialogSliderText;

  private LayoutAnimatedWallpaperDialogSliderBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar dialogSliderSeek, @NonNull TextView dialogSliderText) {
    this.rootView = rootView;
    this.dialogSliderSeek = dialogSliderSeek;
    this.dialogSliderText = dialogSliderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedWallpaperDialogSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are dropped and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedWallpaperDialogSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. Attaching
    // is done by hand below so bind still receives the right view.
    View root = inflater.inflate(R.layout.layout_animated_wallpaper_dialog_slider, parent, false);
    // true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedWallpaperDialogSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking here leaves it on the missing view.
    // dialog_slider_seek is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.dialog_slider_seek;
      SeekBar dialogSliderSeek = ViewBindings.findChildViewById(rootView, id);
      if (dialogSliderSeek == null) {
        break missingId;
      }

      id = R.id.dialog_slider_text;
      TextView dialogSliderText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSliderText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new LayoutAnimatedWallpaperDialogSliderBinding((LinearLayout) rootView,
          dialogSliderSeek, dialogSliderText);
    }
    // Converts the int ID to its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
