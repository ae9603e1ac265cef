/*
 * Holds typed references to the views of the footer layout so callers can reach them without
 * repeated ID lookups. A caller gets an instance from inflate, which builds the view tree from the
 * footer layout resource and hands it to bind, or from bind directly when the tree was inflated
 * elsewhere. bind resolves eleven child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. Every field is final and set once, so a built instance never
 * changes.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

public final class FooterBinding implements ViewBinding {
  /**
   * Root of the footer tree, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerFavorites;

  @NonNull
  public final ImageView footerHome;

  @NonNull
  public final LinearLayout footerMenu;

  @NonNull
  public final LinearLayout footerNavFavorites;

  @NonNull
  public final LinearLayout footerNavHome;

  @NonNull
  public final LinearLayout footerNavRadio;

  @NonNull
  public final LinearLayout footerNavRecorder;

  @NonNull
  public final LinearLayout footerNavSearch;

  @NonNull
  public final ImageView footerRadio;

  @NonNull
  public final ImageView footerRecorder;

  @NonNull
  public final ImageView footerSearch;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * against null.
   */
  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView footerFavorites,
      @NonNull ImageView footerHome, @NonNull LinearLayout footerMenu,
      @NonNull LinearLayout footerNavFavorites, @NonNull LinearLayout footerNavHome,
      @NonNull LinearLayout footerNavRadio, @NonNull LinearLayout footerNavRecorder,
      @NonNull LinearLayout footerNavSearch, @NonNull ImageView footerRadio,
      @NonNull ImageView footerRecorder, @NonNull ImageView footerSearch) {
    this.rootView = rootView;
    this.footerFavorites = footerFavorites;
    this.footerHome = footerHome;
    this.footerMenu = footerMenu;
    this.footerNavFavorites = footerNavFavorites;
    this.footerNavHome = footerNavHome;
    this.footerNavRadio = footerNavRadio;
    this.footerNavRecorder = footerNavRecorder;
    this.footerNavSearch = footerNavSearch;
    this.footerRadio = footerRadio;
    this.footerRecorder = footerRecorder;
    this.footerSearch = footerSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false while still passing parent, so the root gets layout
    // parameters from parent; attaching is done by hand below because inflating with attachToRoot
    // true would return parent instead of the footer root.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; only the first missing ID in this order is reported.
    missingId: {
      id = R.id.footer_favorites;
      ImageView footerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (footerFavorites == null) {
        break missingId;
      }

      id = R.id.footer_home;
      ImageView footerHome = ViewBindings.findChildViewById(rootView, id);
      if (footerHome == null) {
        break missingId;
      }

      id = R.id.footer_menu;
      LinearLayout footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }

      id = R.id.footer_nav_favorites;
      LinearLayout footerNavFavorites = ViewBindings.findChildViewById(rootView, id);
      if (footerNavFavorites == null) {
        break missingId;
      }

      id = R.id.footer_nav_home;
      LinearLayout footerNavHome = ViewBindings.findChildViewById(rootView, id);
      if (footerNavHome == null) {
        break missingId;
      }

      id = R.id.footer_nav_radio;
      LinearLayout footerNavRadio = ViewBindings.findChildViewById(rootView, id);
      if (footerNavRadio == null) {
        break missingId;
      }

      id = R.id.footer_nav_recorder;
      LinearLayout footerNavRecorder = ViewBindings.findChildViewById(rootView, id);
      if (footerNavRecorder == null) {
        break missingId;
      }

      id = R.id.footer_nav_search;
      LinearLayout footerNavSearch = ViewBindings.findChildViewById(rootView, id);
      if (footerNavSearch == null) {
        break missingId;
      }

      id = R.id.footer_radio;
      ImageView footerRadio = ViewBindings.findChildViewById(rootView, id);
      if (footerRadio == null) {
        break missingId;
      }

      id = R.id.footer_recorder;
      ImageView footerRecorder = ViewBindings.findChildViewById(rootView, id);
      if (footerRecorder == null) {
        break missingId;
      }

      id = R.id.footer_search;
      ImageView footerSearch = ViewBindings.findChildViewById(rootView, id);
      if (footerSearch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FooterBinding((LinearLayout) rootView, footerFavorites, footerHome, footerMenu,
          footerNavFavorites, footerNavHome, footerNavRadio, footerNavRecorder, footerNavSearch,
          footerRadio, footerRecorder, footerSearch);
    }
    // getResourceName turns the numeric ID into its full resource name, so if footer_home were
    // absent the message would end with the qualified name of footer_home rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
