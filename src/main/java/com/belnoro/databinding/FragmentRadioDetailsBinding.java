/*
 * Looks up the views of the fragment_radio_details layout by id and holds them in one immutable
 * object, so callers reach each widget through a final field. Either inflate overload builds the
 * view tree from the layout and passes it to bind. bind checks every required id in a fixed order
 * and hands the found views to the private constructor. Three entries (header, permissionDialog
 * and tiredAds) are kept as bindings built from the found sub-view rather than as raw views. If
 * any id is absent, bind throws instead of returning a partly filled object.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.R;

public final class FragmentRadioDetailsBinding implements ViewBinding {
  /**
   * The top view of the tree, typed as FrameLayout because bind casts the view it receives to that
   * type; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ImageView favorites;

  /**
   * Held as a nested binding over the view with id header, not as that view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout permCont;

  /**
   * Nested binding over the permission_dialog view, created in bind right after that view passes
   * its null check.
   */
  @NonNull
  public final PremissionDialogRadioBinding permissionDialog;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RecyclerView recents;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final ConstraintLayout textContainerRing;

  /**
   * Nested binding over the tiredAds view; FragmentRecordingBinding below looks up the same id and
   * wraps it the same way.
   */
  @NonNull
  public final TiredOfAdsBinding tiredAds;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance; since bind calls this only after every
   * lookup succeeded, none of these fields is ever null.
   */
  private FragmentRadioDetailsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout buttons,
      @NonNull ImageView favorites, @NonNull HeaderBinding header, @NonNull RelativeLayout loading,
      @NonNull ImageView next, @NonNull RelativeLayout permCont,
      @NonNull PremissionDialogRadioBinding permissionDialog, @NonNull RelativeLayout play,
      @NonNull ImageView playImage, @NonNull ImageView previous, @NonNull RecyclerView recents,
      @NonNull ImageView reload, @NonNull TextView seeMore, @NonNull RelativeLayout slider,
      @NonNull ConstraintLayout textContainerRing, @NonNull TiredOfAdsBinding tiredAds,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomContainer = bottomContainer;
    this.buttons = buttons;
    this.favorites = favorites;
    this.header = header;
    this.loading = loading;
    this.next = next;
    this.permCont = permCont;
    this.permissionDialog = permissionDialog;
    this.play = play;
    this.playImage = playImage;
    this.previous = previous;
    this.recents = recents;
    this.reload = reload;
    this.seeMore = seeMore;
    this.slider = slider;
    this.textContainerRing = textContainerRing;
    this.tiredAds = tiredAds;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view object that was given to bind, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * resolve against and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRadioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, then adds the root by hand when asked; passing
   * parent still lets the inflater build layout params of the parent's type. Because bind runs
   * after addView, a missing id makes bind throw with the root already attached to parent.
   */
  @NonNull
  public static FragmentRadioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, and fails fast: the result is either complete or a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRadioDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block has only one normal exit, the return; any break skips the constructor call
    // and falls through to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as plain View because only its nested binding is kept; the null check comes first so
      // HeaderBinding.bind is never handed null.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built as soon as the header is found, so any error from the nested bind surfaces before
      // the later ids are checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.perm_cont;
      RelativeLayout permCont = ViewBindings.findChildViewById(rootView, id);
      if (permCont == null) {
        break missingId;
      }

      id = R.id.permission_dialog;
      View permissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (permissionDialog == null) {
        break missingId;
      }
      PremissionDialogRadioBinding binding_permissionDialog = PremissionDialogRadioBinding.bind(permissionDialog);

      id = R.id.play;
      RelativeLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recents;
      RecyclerView recents = ViewBindings.findChildViewById(rootView, id);
      if (recents == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_container_ring;
      ConstraintLayout textContainerRing = ViewBindings.findChildViewById(rootView, id);
      if (textContainerRing == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      TiredOfAdsBinding binding_tiredAds = TiredOfAdsBinding.bind(tiredAds);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The argument order must match the
      // constructor's, since many parameters share a type (ImageView, RelativeLayout) and a swap
      // would still compile. The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentRadioDetailsBinding((FrameLayout) rootView, bg, bottomContainer, buttons,
          favorites, binding_header, loading, next, permCont, binding_permissionDialog, play,
          playImage, previous, recents, reload, seeMore, slider, textContainerRing,
          binding_tiredAds, viewPager);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // number. For example, if bottom_container was the first id not found, the name has the form
    // package:id/bottom_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Even when several views are absent, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
