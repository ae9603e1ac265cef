/*
 * Binds the views of the item_radio_page layout to typed fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads create the layout and pass the new root to bind.
 * bind can also wrap a root that was inflated elsewhere. It finds each required child by id in a
 * fixed order and only then builds the binding, so a returned binding has every field set.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class ItemRadioPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eqaulizer;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final TextView radioName;

  @NonNull
  public final ImageView radioOutline;

  @NonNull
  public final ImageView report;

  private ItemRadioPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eqaulizer,
      @NonNull TextView nowPlaying, @NonNull ImageView radioImage, @NonNull TextView radioName,
      @NonNull ImageView radioOutline, @NonNull ImageView report) {
    this.rootView = rootView;
    this.eqaulizer = eqaulizer;
    this.nowPlaying = nowPlaying;
    this.radioImage = radioImage;
    this.radioName = radioName;
    this.radioOutline = radioOutline;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create layout params from, so the root carries
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it returns the
    // layout's own root rather than the parent. That root is what bind needs. If attachToParent is
    // true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_radio_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioPageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. For
    // example, if radio_name is missing, eqaulizer, now_playing and radio_image are found first.
    // The break then leaves id equal to R.id.radio_name, and the report lookup never runs.
    missingId: {
      id = R.id.eqaulizer;
      ImageView eqaulizer = ViewBindings.findChildViewById(rootView, id);
      if (eqaulizer == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.radio_image;
      ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_name;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radio_outline;
      ImageView radioOutline = ViewBindings.findChildViewById(rootView, id);
      if (radioOutline == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ItemRadioPageBinding((ConstraintLayout) rootView, eqaulizer, nowPlaying,
          radioImage, radioName, radioOutline, report);
    }
    // This point is reached only through a break, so id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
