/*
 * Binds the fragment_ringtone_details layout, whose FrameLayout root holds sixteen required views
 * plus two included sub-layouts. Each inflate overload ends in bind. bind resolves the eighteen
 * ids in a fixed order, and for the header and tiredAds includes it hands the found view to
 * HeaderBinding.bind and TiredOfAdsBinding.bind and stores the nested bindings they return. The
 * instance is built only when every lookup succeeds. The first missing id aborts with an exception
 * that names it. All fields are final, so a binding stays tied to the single tree it was made
 * from.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnoro.R;
import com.belnoro.ui.recorder.utils.wave.PlayerWaveform;

public final class FragmentRingtoneDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. It is stored as a FrameLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backRingtone;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A nested binding rather than a view. It is built from the included view with id header, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView nextRingtone;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playContainer;

  /**
   * Typed as the app's own PlayerWaveform view, so the id lookup in bind must find an instance of
   * that class or fail on assignment.
   */
  @NonNull
  public final PlayerWaveform progressBarItemRingtoneBackground;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final ViewPager2 rvView;

  @NonNull
  public final LinearLayout saveRingtone;

  @NonNull
  public final LinearLayout setAlarm;

  @NonNull
  public final LinearLayout setContactRingtone;

  @NonNull
  public final LinearLayout setNotification;

  @NonNull
  public final LinearLayout setRingtone;

  @NonNull
  public final RelativeLayout shock;

  @NonNull
  public final RelativeLayout stopBuffering;

  /**
   * A nested binding built by TiredOfAdsBinding.bind from the included view with id tiredAds.
   */
  @NonNull
  public final TiredOfAdsBinding tiredAds;

  /**
   * Private, so instances come only from bind, after all lookups and both nested binds have
   * succeeded.
   */
  private FragmentRingtoneDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backRingtone, @NonNull ConstraintLayout content,
      @NonNull HeaderBinding header, @NonNull ImageView nextRingtone, @NonNull ImageView playButton,
      @NonNull RelativeLayout playContainer,
      @NonNull PlayerWaveform progressBarItemRingtoneBackground,
      @NonNull LinearLayout removeAds, @NonNull RelativeLayout rlLoading,
      @NonNull ViewPager2 rvView, @NonNull LinearLayout saveRingtone,
      @NonNull LinearLayout setAlarm, @NonNull LinearLayout setContactRingtone,
      @NonNull LinearLayout setNotification, @NonNull LinearLayout setRingtone,
      @NonNull RelativeLayout shock, @NonNull RelativeLayout stopBuffering,
      @NonNull TiredOfAdsBinding tiredAds) {
    this.rootView = rootView;
    this.backRingtone = backRingtone;
    this.content = content;
    this.header = header;
    this.nextRingtone = nextRingtone;
    this.playButton = playButton;
    this.playContainer = playContainer;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.removeAds = removeAds;
    this.rlLoading = rlLoading;
    this.rvView = rvView;
    this.saveRingtone = saveRingtone;
    this.setAlarm = setAlarm;
    this.setContactRingtone = setContactRingtone;
    this.setNotification = setNotification;
    this.setRingtone = setRingtone;
    this.shock = shock;
    this.stopBuffering = stopBuffering;
    this.tiredAds = tiredAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that LayoutInflater returns the layout's own root rather
    // than the parent, which bind requires. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ringtone_details, parent, false);
    // Attaching happens here by hand, so true is only usable with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the search. A break therefore leaves id set to the failing
    // one. If content is missing, for instance, id equals R.id.content and no later lookup runs.
    missingId: {
      id = R.id.back_ringtone;
      ImageView backRingtone = ViewBindings.findChildViewById(rootView, id);
      if (backRingtone == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it only serves as the root passed to HeaderBinding.bind.
      // The null check covers the include itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown inside HeaderBinding.bind propagates uncaught from here. It does not
      // go through the missingId break, so id does not describe it.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.next_ringtone;
      ImageView nextRingtone = ViewBindings.findChildViewById(rootView, id);
      if (nextRingtone == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_container;
      RelativeLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_item_ringtone_background;
      // The generic lookup result is assigned to PlayerWaveform, so a view of another class under
      // this id raises ClassCastException rather than breaking out.
      PlayerWaveform progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_view;
      ViewPager2 rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.save_ringtone;
      LinearLayout saveRingtone = ViewBindings.findChildViewById(rootView, id);
      if (saveRingtone == null) {
        break missingId;
      }

      id = R.id.set_alarm;
      LinearLayout setAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setAlarm == null) {
        break missingId;
      }

      id = R.id.set_contact_ringtone;
      LinearLayout setContactRingtone = ViewBindings.findChildViewById(rootView, id);
      if (setContactRingtone == null) {
        break missingId;
      }

      id = R.id.set_notification;
      LinearLayout setNotification = ViewBindings.findChildViewById(rootView, id);
      if (setNotification == null) {
        break missingId;
      }

      id = R.id.set_ringtone;
      LinearLayout setRingtone = ViewBindings.findChildViewById(rootView, id);
      if (setRingtone == null) {
        break missingId;
      }

      id = R.id.shock;
      RelativeLayout shock = ViewBindings.findChildViewById(rootView, id);
      if (shock == null) {
        break missingId;
      }

      id = R.id.stop_buffering;
      RelativeLayout stopBuffering = ViewBindings.findChildViewById(rootView, id);
      if (stopBuffering == null) {
        break missingId;
      }

      id = R.id.tiredAds;
      // Fetched as a plain View so it can serve as the root for the nested TiredOfAdsBinding.
      View tiredAds = ViewBindings.findChildViewById(rootView, id);
      if (tiredAds == null) {
        break missingId;
      }
      // Built last among the lookups, so a failure inside it happens only after all earlier views
      // were found.
      TiredOfAdsBinding tiredAdsBinding = TiredOfAdsBinding.bind(tiredAds);

      // Receives the two nested bindings in place of the raw included views. The cast requires the
      // layout root to be a FrameLayout.
      return new FragmentRingtoneDetailsBinding((FrameLayout) rootView, backRingtone, content,
          headerBinding, nextRingtone, playButton, playContainer, progressBarItemRingtoneBackground,
          removeAds, rlLoading, rvView, saveRingtone, setAlarm, setContactRingtone, setNotification,
          setRingtone, shock, stopBuffering, tiredAdsBinding);
    }
    // Reached only through a break with id set. getResourceName gives the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with an exception instead of returning null, so no partly bound
    // instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
