/*
 * Holds the nine child views of the radio_layout layout plus its ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which can also be called on a tree built elsewhere. bind
 * searches the children by id in the order of its fields and builds the binding through the
 * private constructor only when all nine exist. Otherwise it throws a NullPointerException naming
 * the first id not found. No field here aliases the root: radioBanner is found by search, so it is
 * a descendant.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class RadioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView closeRadio;

  @NonNull
  public final CardView image;

  @NonNull
  public final ImageView live;

  @NonNull
  public final ImageView playRadio;

  @NonNull
  public final ConstraintLayout radioBanner;

  @NonNull
  public final TextView radioCategory;

  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final TextView radioName;

  /**
   * Private, so a binding only comes from bind, whose checks ensure each argument is non-null.
   */
  private RadioLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ImageView closeRadio, @NonNull CardView image, @NonNull ImageView live,
      @NonNull ImageView playRadio, @NonNull ConstraintLayout radioBanner,
      @NonNull TextView radioCategory, @NonNull ImageView radioImage, @NonNull TextView radioName) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.closeRadio = closeRadio;
    this.image = image;
    this.live = live;
    this.playRadio = playRadio;
    this.radioBanner = radioBanner;
    this.radioCategory = radioCategory;
    this.radioImage = radioImage;
    this.radioName = radioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built with attachToRoot false so the root, not parent, comes back; asking to attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw with id naming that view; for example, if
    // close_radio is missing, id is R.id.close_radio and the seven lookups after it are skipped.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.close_radio;
      ImageView closeRadio = ViewBindings.findChildViewById(rootView, id);
      if (closeRadio == null) {
        break missingId;
      }

      id = R.id.image;
      // This field is a CardView, while radioImage below is the ImageView; a view of another class
      // with this id fails the cast on assignment.
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live;
      ImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.play_radio;
      ImageView playRadio = ViewBindings.findChildViewById(rootView, id);
      if (playRadio == null) {
        break missingId;
      }

      id = R.id.radio_banner;
      // Searched among descendants, so radio_banner has to be an inner view, because
      // findChildViewById does not match the root.
      ConstraintLayout radioBanner = ViewBindings.findChildViewById(rootView, id);
      if (radioBanner == null) {
        break missingId;
      }

      id = R.id.radioCategory;
      TextView radioCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioCategory == null) {
        break missingId;
      }

      id = R.id.radio_image;
      ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radioName;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has passed, and becomes the value getRoot
      // returns.
      return new RadioLayoutBinding((ConstraintLayout) rootView, buttons, closeRadio, image, live,
          playRadio, radioBanner, radioCategory, radioImage, radioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
