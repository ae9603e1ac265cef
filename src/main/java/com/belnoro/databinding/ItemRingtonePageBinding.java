/*
 * Binds the views of the item_ringtone_page layout to typed public fields. The two inflate
 * overloads create the layout; the no-parent one delegates to the other. Both hand the root to
 * bind, which can also wrap a root inflated elsewhere. bind looks up each required child by id in
 * a fixed order and builds the binding through the private constructor once all of them are found.
 * If one is missing, it throws before any binding exists. The root must be a LinearLayout, and it
 * is exposed both through getRoot and through the wholeLayout field.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;
import com.belnoro.ui.recorder.utils.wave.PlayerWaveform;

public final class ItemRingtonePageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backRingtone;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ImageView ivFavLatestRing;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView nextRingtone;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playContainer;

  /**
   * Typed as the app's PlayerWaveform class, so the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final PlayerWaveform progressBarItemRingtoneBackground;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView ringtoneDuration;

  @NonNull
  public final TextView ringtoneName;

  @NonNull
  public final RelativeLayout rlLoading;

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
  public final CardView song;

  @NonNull
  public final RelativeLayout stopBuffering;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout wholeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already checked to
   * be non-null.
   */
  private ItemRingtonePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backRingtone,
      @NonNull ImageView categoryImage, @NonNull ConstraintLayout content,
      @NonNull ImageView copyright, @NonNull ImageView ivFavLatestRing,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView nextRingtone,
      @NonNull ImageView playButton, @NonNull RelativeLayout playContainer,
      @NonNull PlayerWaveform progressBarItemRingtoneBackground,
      @NonNull LinearLayout removeAds, @NonNull ImageView report,
      @NonNull TextView ringtoneDuration, @NonNull TextView ringtoneName,
      @NonNull RelativeLayout rlLoading, @NonNull LinearLayout saveRingtone,
      @NonNull LinearLayout setAlarm, @NonNull LinearLayout setContactRingtone,
      @NonNull LinearLayout setNotification, @NonNull LinearLayout setRingtone,
      @NonNull CardView song, @NonNull RelativeLayout stopBuffering,
      @NonNull LinearLayout wholeLayout) {
    this.rootView = rootView;
    this.backRingtone = backRingtone;
    this.categoryImage = categoryImage;
    this.content = content;
    this.copyright = copyright;
    this.ivFavLatestRing = ivFavLatestRing;
    this.loadingProgress = loadingProgress;
    this.nextRingtone = nextRingtone;
    this.playButton = playButton;
    this.playContainer = playContainer;
    this.progressBarItemRingtoneBackground = progressBarItemRingtoneBackground;
    this.removeAds = removeAds;
    this.report = report;
    this.ringtoneDuration = ringtoneDuration;
    this.ringtoneName = ringtoneName;
    this.rlLoading = rlLoading;
    this.saveRingtone = saveRingtone;
    this.setAlarm = setAlarm;
    this.setContactRingtone = setContactRingtone;
    this.setNotification = setNotification;
    this.setRingtone = setRingtone;
    this.song = song;
    this.stopBuffering = stopBuffering;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtonePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from the inflater; whatever container
    // later adds it has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtonePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root even when a parent is
    // given, and parent only supplies layout params. The view is attached by hand next. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ringtone_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtonePageBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before searching, so breaking out of this labeled block leaves id
    // holding the first view that could not be found. For example, if every view before song is
    // present but song is absent, the break happens with id equal to R.id.song. In that case
    // stop_buffering is never searched.
    missingId: {
      id = R.id.back_ringtone;
      ImageView backRingtone = ViewBindings.findChildViewById(rootView, id);
      if (backRingtone == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this id but of another class throws ClassCastException instead of the missing-view error.
      // The same holds for every typed lookup here.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copyright;
      ImageView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.iv_fav_latest_ring;
      ImageView ivFavLatestRing = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLatestRing == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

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
      // If the layout declares a plain view under this id instead of a PlayerWaveform, the cast on
      // this assignment fails.
      PlayerWaveform progressBarItemRingtoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItemRingtoneBackground == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.ringtone_duration;
      TextView ringtoneDuration = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneDuration == null) {
        break missingId;
      }

      id = R.id.ringtone_name;
      TextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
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

      id = R.id.song;
      CardView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      id = R.id.stop_buffering;
      RelativeLayout stopBuffering = ViewBindings.findChildViewById(rootView, id);
      if (stopBuffering == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups have succeeded.
      LinearLayout wholeLayout = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as wholeLayout, so both refer to one
      // view.
      return new ItemRingtonePageBinding((LinearLayout) rootView, backRingtone, categoryImage,
          content, copyright, ivFavLatestRing, loadingProgress, nextRingtone, playButton,
          playContainer, progressBarItemRingtoneBackground, removeAds, report, ringtoneDuration,
          ringtoneName, rlLoading, saveRingtone, setAlarm, setContactRingtone, setNotification,
          setRingtone, song, stopBuffering, wholeLayout);
    }
    // getResourceName gives the full name, for example "com.belnoro:id/song", so the message reads
    // "Missing required view with ID: com.belnoro:id/song".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the problem, so any caller that expects bind to return a
    // usable binding stops here, and a partly filled binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
