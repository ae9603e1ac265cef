/*
 * A ViewPager2 screen pages through the shared ringtone list Constant.arrayList_ring, with native
 * ad pages mixed in at fixed pager slots, and previews the selected entry on a single MediaPlayer.
 * Selecting a ringtone page moves posInArray, resets the playback flags and taps play itself, so
 * LoadSong prepares the new entry and onPrepared starts it. The four set buttons all follow one
 * chain: storage/media permission, then the per-title unlock check for non-premium users, then the
 * system write-settings permission, then the download task. When the download succeeds, the file
 * is registered in MediaStore and applied as the default ringtone, notification or alarm, or saved
 * on a picked contact. posInArray is the index into the shared list that every action reads. It is
 * kept apart from the pager position because ad pages shift the pager positions. A static instance
 * pointer exposes the live fragment, so other code can call unlockCategory on it.
 */
package com.belnoro.ui.ringtones;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRingtoneDetailsBinding;
import com.belnoro.interfaces.MethodsClickListener;
import com.belnoro.ui.ringtones.asynctask.XiaomiLoadDownloadRingtone;
import com.belnoro.ui.ringtones.interfaces.XiaomiDownloadListener;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.recorder.utils.wave.PlayerWaveform;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class RingtoneDetails extends BaseFragment {
    private FragmentRingtoneDetailsBinding binding;
    private View rootView;
    /**
     * Set in onCreateView and cleared in onDestroy only while it still points at this fragment. A
     * newer fragment that registered itself first is therefore not wiped by an older one being
     * destroyed. GetInstance returns null before any view exists and after destruction.
     */
    private static RingtoneDetails instance;
    ImageView imageView_play, imageView_fav;
    RelativeLayout rl_cancel_play;
    PlayerWaveform progress_bar_item_ringtone_background;
    LinearLayout set_ringtone, set_contact_ringtone, set_notification, set_alarm, remove_ads, download;
    ConstraintLayout content;
    ViewPagerAdapter adapter;
    MediaPlayer mediaPlayer;
    Handler handler;
    Runnable runnable;
    /**
     * Interval in milliseconds between waveform updates in play's runnable, which gives about ten
     * amplitude changes per second.
     */
    long delay = 100;
    File dir_file;
    DBHelper dbHelper;
    Dialog dialog;
    /**
     * isFirstPlay true means the next play tap must go through LoadSong to reset and prepare the
     * player. It is cleared once preparation starts without an exception and set again on
     * completion and on page changes. isPlay mirrors whether play() started the player and pause()
     * stopped it. The from* flags come from the fragment arguments.
     */
    Boolean isFav = false, isPlay = false, isFirstPlay = true, isFromFav = false, fromFav = false, fromPopular = false, fromCategory = false, fromHome = false;
    String category_name, dir_path, categoryThumbnail;
    String manufacturer = "xiaomi";
    Methods methods;
    SharedPreferencesUtils sharedPreferencesUtils;
    AlertDialog reportDialog;
    /**
     * Pager position of the last ringtone page seen while ads are present, or -1 before
     * onCreateView seeds it. Ad pages return early without touching it, so the next ringtone page
     * compares against the ringtone page before the ad.
     */
    private int lastRealPosition = -1;
    /**
     * Cleared in onPause and onStop, set in onResume. An asynchronous prepare that finishes while
     * the screen is in the background resets the player instead of starting sound.
     */
    private boolean isScreenActive = true;
    public static RingtoneDetails newInstance() {
        return new RingtoneDetails();
    }
    public static RingtoneDetails GetInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        binding = FragmentRingtoneDetailsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // Argument keys differ from some field names: "isFromCat" fills fromCategory and
        // "isFromHome" fills fromHome. Any missing key falls back to the default shown, and
        // categoryThumbnail stays null when absent.
        if (getArguments() != null) {
            category_name = getArguments().getString("categoryName", "Category");
            pos = getArguments().getInt("position", 0);
            posInArray = getArguments().getInt("posInArray", 0);
            isFromFav = getArguments().getBoolean("isFromFav", false);
            categoryThumbnail = getArguments().getString("categoryThumbnail");
            fromFav = getArguments().getBoolean("fromFav", false);
            fromPopular = getArguments().getBoolean("fromPopular", false);
            fromCategory = getArguments().getBoolean("isFromCat", false);
            fromHome = getArguments().getBoolean("isFromHome", false);
        }
        // Has to follow the binding inflation and the argument read, because it sets the header
        // title from category_name.
        initHeader();
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity(), new MethodsClickListener() {
            @Override
            public void onClick(int position, String catName) {
            }
        });
        // From API 30 the base is the app's external Ringtones directory; below that it is the
        // external storage root. Every set method appends "/GravityRingtones/Ringtone/" plus the
        // URL's last segment to dir_path to find the downloaded file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir_path = getActivity().getExternalFilesDir(Environment.DIRECTORY_RINGTONES).toString();
            dir_file = getActivity().getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
        } else {
            dir_path = Environment.getExternalStorageDirectory().toString();
            dir_file = Environment.getExternalStorageDirectory();
        }
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());

        Constant.videoAdType = "unlockRingtoneDetails";

        progress_bar_item_ringtone_background = binding.progressBarItemRingtoneBackground;
        // Bound to the main looper, so the waveform runnable posted by play() always touches views
        // on the UI thread. It is created before any play tap can happen.
        handler = new Handler(Looper.getMainLooper());
        initMediaPLayer();

        imageView_play = binding.playButton;
        // If radio playback is flagged, PlayOrPauseMedia is first called with the last radio URL,
        // so the two players do not overlap. After that, the first tap for an entry prepares
        // through LoadSong, and later taps only resume or pause the already prepared player.
        imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.isRadioPlaying) {
                    PlayOrPauseMedia(Constant.LastTempRadioUrl);
                }
                if (!isPlay) {
                    if (isFirstPlay) {
                        playAudio();
                    } else {
                        play();
                    }
                    AnalyticsCall1(category_name + " screen:kliknut player ringtone");
                } else {
                    pause();
                }
            }
        });

        binding.backRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one pager page, which may be an ad page. onPageSelected then does all the
                // playback and posInArray bookkeeping.
                if (rv_view.getCurrentItem() > 0) {
                    rv_view.setCurrentItem(rv_view.getCurrentItem() - 1);
                } else {
                    Toast(R.string.no_more_ringtones);
                }
                AnalyticsCall1(category_name + " screen:kliknut back ringtone");
            }
        });

        binding.nextRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound is the adapter count, which includes ad pages, not the size of the
                // ringtone list.
                if (rv_view.getCurrentItem() < adapter.getItemCount() - 1) {
                    rv_view.setCurrentItem(rv_view.getCurrentItem() + 1);
                } else {
                    Toast(R.string.no_more_ringtones);
                }
                AnalyticsCall1(category_name + " screen:kliknut next ringtone");
            }
        });

        rl_cancel_play = binding.rlLoading;
        mNativeAds = getNativeAdsForList();

        content = binding.content;
        rv_view = binding.rvView;
        // These are slots in the merged pager list, not ringtone indices. With the default set and
        // two ads loaded, pages 3 and 11 are ads, so ringtone index 3 appears on page 4.
        if (fromHome) {
            adPositions = new int[]{6, 13, 20, 27, 40};
        } else if (fromPopular) {
            adPositions = Constant.adPositionsPopularRingtone;
        } else {
            adPositions = new int[]{3, 11, 19, 30, 40};
        }
        // The adapter is built from a copy taken now, so later changes to Constant.arrayList_ring
        // do not alter the pages. posInArray still indexes the shared list.
        ringtoneItems = new ArrayList<>(Constant.arrayList_ring);
        nativeAds = getNativeAdsForList();
        adapter = new ViewPagerAdapter(ringtoneItems, nativeAds, adPositions);
        rv_view.setAdapter(adapter);
        rv_view.setClipToPadding(false);
        rv_view.setClipChildren(false);
        // Unclipped children and three offscreen pages let neighbouring pages stay laid out and
        // peek beside the current one while they are scaled.
        rv_view.setOffscreenPageLimit(3);
        // The first child of a ViewPager2 is its internal RecyclerView, and turning off its
        // overscroll removes the edge glow at the first and last page.
        rv_view.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_view.setCurrentItem(pos);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(0));
        // Vertical scale is 0.85 plus 0.15 times one minus the absolute page offset. The centred
        // page (offset 0) gets 1.0, a page half off (±0.5) gets 0.925, and a full neighbour (±1)
        // gets 0.85.
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });
        // Seeded only while still -1. The field lives with the fragment object, so if the view is
        // recreated the last ringtone page from before is kept.
        if (lastRealPosition == -1) {
            lastRealPosition = pos;
        }
        rv_view.setPageTransformer(compositePageTransformer);
        rv_view.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Three cases follow. An ad page (with ads loaded) stops playback, hides the
                // controls and returns. With no ads at all, pager positions equal list indices.
                // With ads present, posInArray steps one entry in the swipe direction.
                if (adapter.isAdItem(position) && !(nativeAds.isEmpty())) {
                    // Either way the controls are hidden, and nothing auto-plays on an ad page.
                    // When not playing, the overlay is also cleared and isFirstPlay is set, so the
                    // next ringtone page prepares from scratch.
                    if (isPlay) {
                        pause();
                        binding.content.setVisibility(View.INVISIBLE);
                    } else {
                        hideShowBuffer(false);
                        last_progress = 0;
                        isFirstPlay = true;
                        isPlay = false;
                        binding.content.setVisibility(View.INVISIBLE);
                        pause();
                    }
                    return;
                } else if (nativeAds.isEmpty()) {
                    // Without ads the merged list is exactly the ringtone list, so pager page 5 is
                    // list entry 5.
                    posInArray = position;
                    if (binding.content.getVisibility() == View.GONE) {
                        showFilters();
                    }
                    if (Constant.isRadioPlaying) {
                        PlayOrPauseMedia(Constant.LastTempRadioUrl);
                    }
                    hideShowBuffer(false);
                    last_progress = 0;
                    // The state is reset so that isFirstPlay is true and isPlay is false. The
                    // simulated tap on the play button then takes the LoadSong path. posInArray is
                    // already updated, and LoadSong reads it to choose the entry.
                    isFirstPlay = true;
                    isPlay = false;
                    imageView_play.setBackgroundResource(R.drawable.big_play_button_normal);
                    pause();
                    imageView_play.callOnClick();
                    // The back and next buttons are disabled at the first and last pager position,
                    // counting ad pages.
                    if (position == 0) {
                        binding.backRingtone.setEnabled(false);
                        binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button_disabled);
                    } else {
                        binding.backRingtone.setEnabled(true);
                        binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button);
                    }

                    if (position == adapter.getItemCount() - 1) {
                        binding.nextRingtone.setEnabled(false);
                        binding.nextRingtone.setBackgroundResource(R.drawable.next_song_button_disabled);
                    } else {
                        binding.nextRingtone.setEnabled(true);
                        binding.nextRingtone.setBackgroundResource(R.drawable.next_song_button);
                    }
                } else {
                    // Moves exactly one entry per selection, clamped to 0..size-1. Example:
                    // lastRealPosition 2 and posInArray 2, a swipe to ad page 3 returns early,
                    // then page 4 is greater than 2, so posInArray becomes 3, the ringtone shown
                    // on page 4.
                    if (position > lastRealPosition) {
                        posInArray = Math.min(posInArray + 1, Constant.arrayList_ring.size() - 1);
                    } else if (position < lastRealPosition) {
                        posInArray = Math.max(posInArray - 1, 0);
                    }
                    // Only ringtone pages record themselves here, which is why stepping past an ad
                    // still counts as a single move.
                    lastRealPosition = position;
                    if (binding.content.getVisibility() == View.INVISIBLE) {
                        showFilters();
                    }
                    if (Constant.isRadioPlaying) {
                        PlayOrPauseMedia(Constant.LastTempRadioUrl);
                    }
                    hideShowBuffer(false);
                    last_progress = 0;
                    isFirstPlay = true;
                    isPlay = false;
                    imageView_play.setBackgroundResource(R.drawable.big_play_button_normal);
                    pause();
                    imageView_play.callOnClick();
                    if (position == 0) {
                        binding.backRingtone.setEnabled(false);
                        binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button_disabled);
                    } else {
                        binding.backRingtone.setEnabled(true);
                        binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button);
                    }

                    if (position == adapter.getItemCount() - 1) {
                        binding.nextRingtone.setEnabled(false);
                        binding.nextRingtone.setBackgroundResource(R.drawable.next_song_button_disabled);
                    } else {
                        binding.nextRingtone.setEnabled(true);
                        binding.nextRingtone.setBackgroundResource(R.drawable.next_song_button);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        adapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        rv_view.post(() -> rv_view.getAdapter().notifyDataSetChanged());
                    }
                }
        );
        // Sets the initial state of the back button from the starting item, because onPageSelected
        // may not have adjusted it yet for the first page.
        checkIfFirstSong();
        // Copies the entry flags into global Constant fields so code outside this fragment can
        // read how the screen was opened.
        Constant.fromFav = fromFav;
        Constant.fromCategory = fromCategory;
        setButtons();
        // The no-ads banner is wired only when isPremium() is false. Otherwise it is hidden.
        if (!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    premiumDialog();
                    AnalyticsCall1(category_name + " screen:kliknut NO ADS button");
                }
            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }
        // Runs when the user returns from the system write-settings screen. If permission is now
        // granted, the same action is retried with the index and option saved by setRingtone and
        // the button listener. If it is still denied, nothing happens.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (Settings.System.canWrite(getContext())) {
                setRingtone(temp_pos, temp_set_option);
            }
        });
        AnalyticsCall1(category_name + " screen:" + category_name + "screen otvoren");
        return rootView;
    }


    private List<NativeAd> mNativeAds = new ArrayList<>();
    ViewPager2 rv_view;
    /**
     * pos is the starting pager position from the arguments. temp_pos is the index saved by
     * setRingtone for the retry after write-settings. posInArray is the shared-list index of the
     * ringtone page in view.
     */
    int pos = 0, temp_pos = 0, posInArray = 0;
    private ArrayList<RingtoneItems> ringtoneItems = new ArrayList<>();
    private List<NativeAd> nativeAds = new ArrayList<>();


    /**
     * The reveal waits 150 ms on a Handler of the calling thread, then makes the controls visible
     * and fades them in.
     */
    public void showFilters() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.content.setVisibility(View.VISIBLE);
                binding.content.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
            }
        }, 150);
    }

    /**
     * The fade-out animation starts, but the view is set INVISIBLE in the same call rather than
     * after the animation ends.
     */
    public void hideFilters() {
        binding.content.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
        binding.content.setVisibility(View.INVISIBLE);
    }
    /**
     * Default slots, replaced in onCreateView before the adapter is built.
     */
    int[] adPositions = new int[]{3, 11, 19, 30, 40};

    /**
     * Tints the thumbnail with a random colour at alpha 60 of 255, roughly 24 percent opacity,
     * drawn over the image with SRC_ATOP. Each bind picks a new colour, so a rebound page can
     * change tint.
     */
    private void applyRandomColorFilter(ImageView imageView) {
        Random random = new Random();
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);
        int color = Color.argb(60, red, green, blue);

        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * The dialog is kept in reportDialog so LoadFeedBack can dismiss it after its request. Submit
     * checks the email field first, then the radio selection. Only when both are filled does it
     * send the chosen option label as the name, the typed text as the email and the ringtone title
     * as the message.
     */
    private void showReportDialog(RingtoneItems item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.report_dialog, null);
        builder.setView(dialogView);
        TextView titleLabel = dialogView.findViewById(R.id.titleLabel);
        EditText editText = dialogView.findViewById(R.id.editText);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        reportDialog = builder.create();
        reportDialog.show();
        titleLabel.setText(getString(R.string.reporting) + " " + item.getTitle());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportDialog != null) {
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    String feedName = getSelectedRadioOption(dialogView, radioGroup);
                    String feedEmail = editText.getText().toString();
                    String feedMsg = item.getTitle();
                    if (feedEmail.isEmpty()) {
                        Toast(R.string.fill_email);
                    } else if (selectedId == -1) {
                        Toast(R.string.select_option);
                    } else {
                        new LoadFeedBack(feedName, feedEmail, feedMsg).execute();
                        reportDialog.dismiss();
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
    }

    /**
     * Returns the label of the checked radio button, or null when none is checked. Submit only
     * uses this value after confirming a selection exists.
     */
    private String getSelectedRadioOption(View view, RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId != -1) {
            RadioButton radioButton = view.findViewById(selectedId);
            return radioButton.getText().toString();
        }
        return null;
    }

    /**
     * Same rule as in onPageSelected: pager item 0 disables the back button and any other item
     * enables it.
     */
    private void checkIfFirstSong() {
        if (rv_view.getCurrentItem() == 0) {
            binding.backRingtone.setEnabled(false);
            binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button_disabled);
        } else {
            binding.backRingtone.setEnabled(true);
            binding.backRingtone.setBackgroundResource(R.drawable.previously_song_button);
        }
    }

    /**
     * Holds one of "ring", "contact", "noti" or "alarm". It is written before the permission
     * check, so onRequestPermissionsResult and the settings launcher can resume the same action
     * later.
     */
    String temp_set_option;


    /**
     * All four set listeners share one chain. A false result from checkPer(1) means a permission
     * request is pending and the flow continues in onRequestPermissionsResult. Non-premium users
     * need the title unlocked in SharedPreferences or get the unlock dialog. Premium users skip
     * the unlock check. An out-of-range posInArray shows the catalog error.
     */
    private void setButtons() {
        set_ringtone = binding.setRingtone;
        set_contact_ringtone = binding.setContactRingtone;
        set_notification = binding.setNotification;
        set_alarm = binding.setAlarm;
        remove_ads = binding.removeAds;
        set_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp_set_option = "ring";
                if (checkPer(1)) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                }
            }
        });

        set_contact_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp_set_option = "contact";
                if (checkPer(1)) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                }
            }
        });

        set_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp_set_option = "noti";
                if (checkPer(1)) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                }
            }
        });

        set_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp_set_option = "alarm";
                if (checkPer(1)) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                }
            }
        });
        remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                premiumDialog();
            }
        });
    }

    /**
     * The credits come from getUserName of the given entry. Text containing a tag is rendered as
     * HTML with clickable links. Plain text is prefixed "Credits: ", and the literal value
     * "username" is shown as "<empty>". Padding values are raw pixels.
     */
    private void openDetailsAlertDialog(int pos) {
        final Context context = getContext() != null ? getContext() : getActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(60, 40, 60, 10);

        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setTextSize(14);
        descriptionTextView.setPadding(0, 0, 0, 5);

        layout.addView(descriptionTextView);

        String credits = Constant.arrayList_ring.get(pos).getUserName();
        if (isHtml(credits)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(Html.fromHtml(credits, Html.FROM_HTML_MODE_LEGACY));
            descriptionTextView.setText(builder, TextView.BufferType.SPANNABLE);
            descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionTextView.setLinksClickable(true);
            descriptionTextView.setFocusable(true);
            descriptionTextView.setFocusableInTouchMode(true);
            descriptionTextView.setClickable(true);
        } else {
            descriptionTextView.setText("Credits: " + (credits.equals("username") ? "<empty>" : credits));
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Needs a '<', at least one non-'>' character, then '>'. "a <b>x</b>" matches, while "a < b"
     * and "<>" do not. Because '.' does not match line terminators and matches() spans the whole
     * string, text containing a line break returns false.
     */
    public static boolean isHtml(String text) {
        return text != null && text.matches(".*\\<[^>]+>.*");
    }

    /**
     * Saves the index in temp_pos for the settings-launcher retry. Without WRITE_SETTINGS the
     * system screen opens and this call ends, and the launcher callback continues later. Otherwise
     * the download starts immediately.
     */
    private void setRingtone(int pos, String option) {
        temp_pos = pos;
        if (!Settings.System.canWrite(getActivity())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            settingsLauncher.launch(intent);
        } else {
            loadRingTone(pos, option);
        }
    }

    ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Returns at once if the fragment is detached. The progress dialog is determinate from 0 to
     * 100. Every listener callback checks isAdded() again, since the fragment can detach while the
     * download runs.
     */
    private void loadRingTone(int pos, String setOption) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.downloadProgressBar);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        final XiaomiLoadDownloadRingtone xiaomiLoadDownload = new XiaomiLoadDownloadRingtone(new XiaomiDownloadListener() {
            @Override
            public void onStart() {
                if (isAdded()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onProgressUpdate(int percentage) {
                if (isAdded()) { progressDialog.setProgress(percentage); }
            }

            @Override
            public void onEnd(String filePath) {
                // Success is signalled by the exact string "1". Any other value shows the download
                // error. The progress dialog is dismissed on both paths once the option has been
                // applied.
                if (!isAdded()) { return; }
                boolean success = filePath.equals("1");
                if (success) {
                    Log.e("downManager", "device: " + manufacturer + ", type: " + setOption);
                    // The "contact" case stores the entry in itemRingtone first, because the
                    // contact picker result arrives later in onActivityResult and needs it.
                    switch (setOption) {
                        case "ring":
                            setAsRingtone(Constant.arrayList_ring.get(posInArray));
                            break;
                        case "noti":
                            setNotification(Constant.arrayList_ring.get(posInArray));
                            break;
                        case "alarm":
                            setAlarm(Constant.arrayList_ring.get(posInArray));
                            break;
                        case "contact":
                            itemRingtone = Constant.arrayList_ring.get(posInArray);
                            setAsContactRingtone();
                            break;
                    }
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.error_downloading_file), Toast.LENGTH_SHORT).show();
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, getActivity());
        // The task receives the entry's URL and the option string. An index outside the shared
        // list, or a null list, only logs and shows a short toast.
        if (Constant.arrayList_ring != null && posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
            xiaomiLoadDownload.execute(Constant.arrayList_ring.get(posInArray).getUrl(), setOption);
        } else {
            Log.e("RingtoneDetails", "Invalid index " + posInArray + " for arrayList_ring with size " +
                    (Constant.arrayList_ring != null ? Constant.arrayList_ring.size() : "null"));
            if (getContext() != null) {
                Toast.makeText(getContext(), "Error.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The downloaded file is located from the URL's last path segment. For example, a URL ending
     * in "a/b/song.mp3" maps to dir_path + "/GravityRingtones/Ringtone/song.mp3". If no file
     * exists there, the method only logs and returns.
     */
    private void setAsRingtone(RingtoneItems item) {
        try {
            String filePath = dir_path + "/GravityRingtones/Ringtone/" + item.getUrl().substring(item.getUrl().lastIndexOf('/') + 1);
            File file = new File(filePath);
            if (!file.exists()) {
                Log.e("setAsRingtone", "Ringtone file does not exist: " + filePath);
                return;
            }
            Uri newUri;
            // Below Q, the existing file is registered by its DATA path, with all four usage flags
            // set. Any row already pointing at that path is deleted first, so the insert does not
            // leave a duplicate entry for the same file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                MediaMetadataRetriever mediaMetaData = new MediaMetadataRetriever();
                mediaMetaData.setDataSource(file.getAbsolutePath());
                String title = file.getName();
                String duration = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String artist = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Audio.Media.TITLE, title);
                values.put(MediaStore.Audio.Media.SIZE, file.length());
                values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
                values.put(MediaStore.Audio.Media.ARTIST, artist);
                values.put(MediaStore.Audio.Media.DURATION, duration);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                getActivity().getContentResolver().delete(
                        uri2,
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()}
                );
                newUri = getActivity().getContentResolver().insert(uri2, values);
                Log.d("setAsRingtone", "Inserted URI: " + newUri);
                mediaMetaData.release();
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.getName());
                values.put(MediaStore.Audio.Media.TITLE, file.getName());
                values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                newUri = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                Log.d("setAsRingtone", "New URI for Android Q+: " + newUri);
                if (newUri == null) {
                    Log.e("setAsRingtone", "Failed to create URI for ringtone.");
                    return;
                }
                try (OutputStream os = getActivity().getContentResolver().openOutputStream(newUri);
                     BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
                    // The whole file is read into one array sized by file.length() and written in
                    // a single call.
                    byte[] buffer = new byte[(int) file.length()];
                    bis.read(buffer);
                    os.write(buffer);
                    os.flush();
                } catch (IOException e) {
                    Log.e("setAsRingtone", "IOException while writing ringtone file.", e);
                    Toast.makeText(getActivity(), "Failed to set ringtone", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // setActualDefaultRingtoneUri relies on the WRITE_SETTINGS grant checked in
            // setRingtone. Analytics runs inside a Throwable catch, so a failure there cannot stop
            // the success path.
            if (newUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
                loadViewed(posInArray);
                showInterstitial();
                try {
                    AnalyticsCall1("EventSet:Ringtone Sound:ID:" + Constant.arrayList_ring.get(posInArray).getId() + ":" + Constant.arrayList_ring.get(posInArray).getUrl());
                    AnalyticsCall1("Set_bilosta");
                } catch (Throwable ignore) {}
                // After 400 ms, if isInterstitialAvalivable() and Constant.nativeIntOpened are
                // both true, the toast is deferred by storing "ringtone_set" in
                // Constant.whereToShowToast. Otherwise the toast shows now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                            Constant.whereToShowToast = "ringtone_set";
                        } else {
                            Toast(R.string.ringtone_set);
                        }
                    }
                }, 400);
                Log.d("setAsRingtone", "Ringtone set successfully.");
            } else {
                Log.e("setAsRingtone", "Failed to insert ringtone into MediaStore.");
            }
        } catch (Exception e) {
            Log.e("setAsRingtone", "Exception occurred while setting ringtone.", e);
        } catch (Error e) {
            Log.e("setAsRingtone", "Error occurred while setting ringtone.", e);
        }
    }

    /**
     * Same path scheme and MediaStore registration as setAsRingtone, applied as the default
     * notification sound. Every failure in either branch shows a toast and returns before the view
     * count, interstitial and analytics below.
     */
    private void setNotification(RingtoneItems item) {
        String filePath = dir_path + "/GravityRingtones/Ringtone/" + item.getUrl().substring(item.getUrl().lastIndexOf('/') + 1);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                MediaMetadataRetriever mediaMetaData = new MediaMetadataRetriever();
                mediaMetaData.setDataSource(file.getAbsolutePath());
                String title = file.getName();
                String duration = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String artist = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Audio.Media.TITLE, title);
                values.put(MediaStore.Audio.Media.SIZE, file.length());
                values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
                values.put(MediaStore.Audio.Media.ARTIST, artist);
                values.put(MediaStore.Audio.Media.DURATION, duration);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                getActivity().getContentResolver().delete(
                        uri2,
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()}
                );
                Uri newUri = getActivity().getContentResolver().insert(uri2, values);
                mediaMetaData.release();
                // WRITE_SETTINGS is checked again after the insert. If it is missing, the settings
                // screen opens as a new task and the notification is not applied on this call.
                if (!Settings.System.canWrite(getActivity())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    return;
                }
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION, newUri);
            } catch (Exception e) {
                Log.e("setNotification", "Exception occurred while setting notification.", e);
                Toast.makeText(getActivity(), "Failed to set notification sound", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.getName());
            values.put(MediaStore.Audio.Media.TITLE, file.getName());
            values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            // This branch is only reached from Q upward, so this check always passes here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri newUri = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream os = getActivity().getContentResolver().openOutputStream(newUri)) {
                    int size = (int) file.length();
                    byte[] bytes = new byte[size];
                    try {
                        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                        buf.read(bytes, 0, bytes.length);
                        buf.close();
                        os.write(bytes);
                        os.close();
                        os.flush();
                    } catch (IOException e) {
                        Log.e("setNotification", "IOException while writing notification file.", e);
                        Toast.makeText(getActivity(), "Failed to set notification sound", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception ex) {
                    Log.e("setNotification", "Exception occurred while setting notification.", ex);
                    Toast.makeText(getActivity(), "Failed to set notification sound", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Settings.System.canWrite(getActivity())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    return;
                }
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION, newUri);
            }
        }
        // Reached only when one of the branches above applied the sound without returning early.
        loadViewed(posInArray);
        showInterstitial();
        try {
            AnalyticsCall1("EventSet:Notification Sound:ID:" + Constant.arrayList_ring.get(posInArray).getId() + ":" + Constant.arrayList_ring.get(posInArray).getUrl());
            AnalyticsCall1("Set_bilosta");
        } catch (Throwable ignore) {}
        // Same 400 ms choice as the ringtone path, deferring with the key "notif_set" when the
        // interstitial condition holds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                    Constant.whereToShowToast = "notif_set";
                } else {
                    Toast(R.string.noti_set);
                }
            }
        }, 400);
    }


    /**
     * Alarm version of the same registration. The pre-Q branch has no try block, so an exception
     * from the retriever or resolver propagates to the download listener. Only the release call is
     * guarded.
     */
    private void setAlarm(RingtoneItems url) {
        String filePath = dir_path + "/GravityRingtones/Ringtone/" + url.getUrl().substring(url.getUrl().lastIndexOf('/') + 1);
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaMetadataRetriever mediaMetaData = new MediaMetadataRetriever();
            mediaMetaData.setDataSource(file.getAbsolutePath());
            String title = file.getName();
            String duration = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String artist = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Audio.Media.TITLE, title);
            values.put(MediaStore.Audio.Media.SIZE, file.length());
            values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            values.put(MediaStore.Audio.Media.DURATION, duration);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, true);
            Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getActivity().getContentResolver().delete(
                    uri2,
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{file.getAbsolutePath()}
            );
            Uri newUri = getActivity().getContentResolver().insert(uri2, values);
            try { mediaMetaData.release(); } catch (Exception ignored) {}
            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM, newUri);
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.getName());
            values.put(MediaStore.Audio.Media.TITLE, file.getName());
            values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri newUri = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream os = getActivity().getContentResolver().openOutputStream(newUri)) {
                    int size = (int) file.length();
                    byte[] bytes = new byte[size];
                    try {
                        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                        buf.read(bytes, 0, bytes.length);
                        buf.close();
                        os.write(bytes);
                        os.close();
                        os.flush();
                    } catch (IOException e) {
                        Toast.makeText(getActivity(), "Failed to set alarm sound", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "Failed to set alarm sound", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No second WRITE_SETTINGS check here: the alarm is applied straight after the
                // copy.
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM, newUri);
            }
        }
        loadViewed(posInArray);
        showInterstitial();
        try {
            AnalyticsCall1("EventSet:Alarm Sound:ID:" + Constant.arrayList_ring.get(posInArray).getId() + ":" + Constant.arrayList_ring.get(posInArray).getUrl());
            AnalyticsCall1("Set_bilosta");
        } catch (Throwable ignore) {}
        // Defers with the key "alarm_set" under the same interstitial condition, otherwise shows
        // the alarm toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                    Constant.whereToShowToast = "alarm_set";
                } else {
                    Toast(R.string.alarm_set);
                }
            }
        }, 400);
    }


    /**
     * Filled by the download listener before the picker opens and read in onActivityResult when
     * the picked contact comes back.
     */
    RingtoneItems itemRingtone;
    /**
     * Without WRITE_CONTACTS, both contact permissions are requested under code 226, and
     * onRequestPermissionsResult opens the picker on grant. With the permission, the picker opens
     * under the same code 226 and the view is counted before any contact is chosen. All exceptions
     * are swallowed.
     */
    private void setAsContactRingtone() {
        try {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 226);
                return;
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 226);
                loadViewed(posInArray);
            }
            try {
                AnalyticsCall1("EventSet:Contact Sound:ID:" + Constant.arrayList_ring.get(posInArray).getId() + ":" + Constant.arrayList_ring.get(posInArray).getUrl());
            } catch (Throwable ignore) {}
        } catch (Exception | Error e) {}
    }

    int RINGTONE_CONTACT = 15;

    /**
     * Only a successful pick under code 226 continues. A cancelled picker is ignored. A URI that
     * yields no contact ID shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 226 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            long contactId = getContactId(uri);
            if (contactId != -1) {
                setRingtoneForContact(itemRingtone, contactId);
            } else {
                Toast.makeText(getActivity(), "Contact ID not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the _ID of the picked contact URI. It returns -1 when the cursor is null or empty, or
     * when the query throws. The cursor is closed in finally on every path.
     */
    private long getContactId(Uri uri) {
        long contactId = -1;
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.Contacts._ID};
            cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dwddwdwdww", "Exception occurred while getting contact ID.", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactId;
    }

    /**
     * Registers the downloaded file in MediaStore exactly as setAsRingtone does. It then writes
     * the new content URI as a string into the contact's CUSTOM_RINGTONE column. Success is judged
     * by the update touching at least one row.
     */
    private void setRingtoneForContact(RingtoneItems item, long contactId) {
        try {
            String filePath = dir_path + "/GravityRingtones/Ringtone/" + item.getUrl().substring(item.getUrl().lastIndexOf('/') + 1);
            File file = new File(filePath);
            if (!file.exists()) {
                Toast.makeText(getActivity(), "Ringtone file does not exist", Toast.LENGTH_SHORT).show();
                Log.e("setRingtoneForContact", "Ringtone file does not exist.");
                return;
            }

            Uri newUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                MediaMetadataRetriever mediaMetaData = new MediaMetadataRetriever();
                mediaMetaData.setDataSource(file.getAbsolutePath());
                String title = file.getName();
                String duration = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String artist = mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Audio.Media.TITLE, title);
                values.put(MediaStore.Audio.Media.SIZE, file.length());
                values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
                values.put(MediaStore.Audio.Media.ARTIST, artist);
                values.put(MediaStore.Audio.Media.DURATION, duration);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                getActivity().getContentResolver().delete(
                        uri2,
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()}
                );
                newUri = getActivity().getContentResolver().insert(uri2, values);
                mediaMetaData.release();
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, file.getName());
                values.put(MediaStore.Audio.Media.TITLE, file.getName());
                values.put(MediaStore.Audio.Media.MIME_TYPE, getMIMEType(filePath));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                newUri = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                // From Q a null insert result ends here, because the copy below needs a real
                // content URI to open.
                if (newUri == null) {
                    Log.e("setRingtoneForContact", "Failed to insert ringtone into MediaStore.");
                    Toast.makeText(getActivity(), "Failed to insert ringtone into MediaStore", Toast.LENGTH_SHORT).show();
                    return;
                }

                try (OutputStream os = getActivity().getContentResolver().openOutputStream(newUri);
                     BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
                    int size = (int) file.length();
                    byte[] buffer = new byte[size];
                    bis.read(buffer, 0, buffer.length);
                    os.write(buffer);
                    os.flush();
                } catch (IOException e) {
                    Log.e("setRingtoneForContact", "IOException while writing ringtone file.", e);
                    Toast.makeText(getActivity(), "IOException: " + e, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (newUri != null) {
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                ContentValues contactValues = new ContentValues();
                contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());
                int rowsAffected = getActivity().getContentResolver().update(contactUri, contactValues, null, null);
                // A row count of zero means no contact row was updated, which shows the failure
                // toast and skips the view count.
                if (rowsAffected > 0) {
                    showInterstitial();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                                Constant.whereToShowToast = "contact_set";
                            } else {
                                Toast(R.string.ringtone_contact_set);
                            }
                        }
                    }, 400);
                    loadViewed(posInArray);
                } else {
                    Toast.makeText(getActivity(), "Failed to update contact ringtone", Toast.LENGTH_SHORT).show();
                    Log.e("setRingtoneForContact", "Failed to update contact ringtone.");
                }
            } else {
                Toast.makeText(getActivity(), "Failed to insert ringtone into MediaStore #2", Toast.LENGTH_SHORT).show();
                Log.e("setRingtoneForContact", "Failed to insert ringtone into MediaStore.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Exception: " + e, Toast.LENGTH_SHORT).show();
            Log.e("setRingtoneForContact", "Exception occurred while setting ringtone for contact.", e);
        }
    }

    /**
     * Takes the extension from the path and maps it through MimeTypeMap. A path ending in ".mp3"
     * yields "audio/mpeg". An unknown or missing extension yields null, and null is then stored as
     * the MIME type.
     */
    public static String getMIMEType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * The back arrow delegates to the activity's back handling. The burger button calls
     * openDrawer. Both log an analytics event after acting.
     */
    private void initHeader() {
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                AnalyticsCall1(category_name + " screen:kliknut back");
            }
        });
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1(category_name + " screen:kliknut menu sa strane");
            }
        });
        binding.header.headerText.setText(category_name);
    }

    /**
     * Releases any earlier player before replacing it, so only one native player is held at a
     * time.
     */
    private void initMediaPLayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation can finish after the fragment has paused. Resetting then keeps sound
                // from starting in the background and returns the player to idle for the next
                // LoadSong.
                if (!isScreenActive) {
                    mp.reset();
                    return;
                }
                // rl_cancel_play is disabled while play() runs and enabled again afterwards.
                rl_cancel_play.setEnabled(false);
                hideShowBuffer(false);
                play();
                rl_cancel_play.setEnabled(true);
                Constant.isRingtonePlaying = true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the flags return to the first-play state and the waveform runnable
                // is removed. The next tap therefore prepares the entry again through LoadSong
                // instead of calling start on a finished player.
                isFirstPlay = true;
                isPlay = false;
                imageView_play.setBackgroundResource(R.drawable.big_play_button_normal);
                handler.removeCallbacks(runnable);
                Constant.isRingtonePlaying = false;
                last_progress = 0;
            }
        });
    }

    private void playAudio() {
        new LoadSong().execute();
    }

    int last_progress = 0;
    /**
     * Each call creates a fresh runnable that reposts itself every delay ms while the player field
     * is non-null. pause() and onCompletion remove the current runnable from the handler. Any
     * Throwable from start is swallowed.
     */
    private void play() {
        try {
            isPlay = true;
            Constant.isRingtonePlaying = true;
            mediaPlayer.start();
            imageView_play.setBackgroundResource(R.drawable.big_play_button_pressed);
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        mediaPlayer.getCurrentPosition();
                        // random amplitude for the waveform animation
                        double range = 300;
                        // The amplitude is 80 plus up to 300. A random value of 0.5 gives 80 + 150
                        // = 230, so bars range from 80 to just under 380.
                        double min = 80;
                        double max = min + (range * Math.random());
                        progress_bar_item_ringtone_background.updateAmps((int) max);
                        handler.postDelayed(runnable, delay);
                    }
                }
            };
            handler.postDelayed(runnable, delay);
        } catch (Throwable e) {

        }
    }

    /**
     * Tolerates a null player and null views, so it can run from onDestroy, page changes and
     * dialogs in any state. isPlay is cleared even when there is no player.
     */
    private void pause() {
        isPlay = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (imageView_play != null) {
                imageView_play.setBackgroundResource(R.drawable.big_play_button_normal);
            }
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            Constant.isRingtonePlaying = false;
        }
    }

    /**
     * Shows exactly one of the loading overlay and the play button at a time.
     */
    private void hideShowBuffer(Boolean show) {
        if (show) {
            rl_cancel_play.setVisibility(View.VISIBLE);
            imageView_play.setVisibility(View.GONE);
        } else {
            imageView_play.setVisibility(View.VISIBLE);
            rl_cancel_play.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the static pointer only if it still refers to this fragment. The favourites footer is
     * restored when the screen came from favourites. The player is paused before release and then
     * nulled, so later pause calls do nothing to it.
     */
    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        if (isFromFav) {
            showMainFooter("fav");
            isFromFav = false;
        }
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Pausing here, together with isScreenActive, keeps audio from continuing when the screen
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        isScreenActive = false;
        pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        isScreenActive = false;
    }

    /**
     * Only re-enables starting after prepare. Playback is not resumed here, and the user must tap
     * play.
     */
    @Override
    public void onResume() {
        super.onResume();
        isScreenActive = true;
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView textView_title, duration;
        ImageView imageView_play, imageView_fav, report, copyright, category_image, back_button, next_button;
        View empty_view;
        RelativeLayout stop_buffering, rl_cancel_play;
        PlayerWaveform progress_bar_item_ringtone_background;
        LinearLayout set_ringtone, set_contact_ringtone, set_notification, set_alarm, remove_ads;
        ConstraintLayout content;

        public RingtoneViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            textView_title = itemView.findViewById(R.id.ringtone_name);
            duration = itemView.findViewById(R.id.ringtone_duration);
            imageView_play = itemView.findViewById(R.id.play_button);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_ring);
            progress_bar_item_ringtone_background = itemView.findViewById(R.id.progress_bar_item_ringtone_background);
            stop_buffering = itemView.findViewById(R.id.stop_buffering);
            rl_cancel_play = itemView.findViewById(R.id.rl_loading);
            set_ringtone = itemView.findViewById(R.id.set_ringtone);
            set_contact_ringtone = itemView.findViewById(R.id.set_contact_ringtone);
            set_notification = itemView.findViewById(R.id.set_notification);
            set_alarm = itemView.findViewById(R.id.set_alarm);
            remove_ads = itemView.findViewById(R.id.remove_ads);
            back_button = itemView.findViewById(R.id.back_ringtone);
            next_button = itemView.findViewById(R.id.next_ringtone);
            category_image = itemView.findViewById(R.id.category_image);
            content = itemView.findViewById(R.id.content);
            report = itemView.findViewById(R.id.report);
            empty_view = itemView.findViewById(R.id.empty_view);
            copyright = itemView.findViewById(R.id.copyright);
        }

        /**
         * The favourite icon state comes from dbHelper.isFav with type "ring". The title is capped
         * at two lines with an ellipsis. Any Throwable while binding hides the whole page view
         * instead of failing the pager.
         */
        public void bind(RingtoneItems item) {
            try {
                Methods.setFavImageRing(dbHelper.isFav(item.getId(), "ring"), imageView_fav);
                textView_title.setText(item.getTitle());
                textView_title.setMaxLines(2);
                textView_title.setEllipsize(TextUtils.TruncateAt.END);
                duration.setText(item.getDuration());
                // Picasso loads the category thumbnail with a placeholder, centre-cropped to the
                // view size, then a random tint is applied. If the load setup throws, a fixed
                // thumbnail background is used.
                try {
                    Picasso.get()
                            .load(item.getCat_thumb())
                            .placeholder(R.drawable.blue_gradient)
                            .centerCrop()
                            .fit()
                            .into(category_image);
                    applyRandomColorFilter(category_image);
                } catch (Throwable e) {
                    category_image.setBackgroundResource(R.drawable.thumbnail);
                }
                // Toggles the favourite from the database's current state, not from the icon. It
                // shows a toast, updates the icon and plays a bounce animation with amplitude 0.2
                // and frequency 20.
                imageView_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean check_fav;
                        if (!dbHelper.isFav(item.getId(), "ring")) {
                            check_fav = true;
                            dbHelper.addFavRing(item);
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            AnalyticsCall1(category_name + " screen:kliknut favorite ringtone:" + item.getTitle());
                        } else {
                            check_fav = false;
                            dbHelper.removeFav(item.getId(), "ringtone");
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                        }
                        Methods.setFavImageRing(check_fav, imageView_fav);
                        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2d, 20);
                        myAnim.setInterpolator(interpolator);
                        imageView_fav.startAnimation(myAnim);
                    }
                });
                report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReportDialog(item);
                    }
                });

                // Shows the credits of the entry at posInArray at the moment of the click.
                copyright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetailsAlertDialog(posInArray);
                    }
                });
            } catch (Throwable e) {
                root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True from just before show() until a dialog button is clicked.
     */
    boolean setDialogOpen = false;

    /**
     * Playback is paused first. A dialog is built only when the field is null, so repeated taps do
     * not stack dialogs. Unlock calls showVideo, pro calls premiumDialog and close calls
     * showInterstitialTimer. Each button dismisses the dialog and nulls the field. The dismiss
     * listener also nulls it, so a back-press or outside tap still allows reopening.
     */
    private void unlockDialog(int pos) {
        pause();
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_ring);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView categoryNameView = dialog.findViewById(R.id.category_name);
            categoryNameView.setText(Constant.arrayList_ring.get(pos).getTitle());
            ImageView categoryThumbnailView = dialog.findViewById(R.id.category_thumbnail);
            categoryThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                Picasso.get()
                        .load(Constant.arrayList_ring.get(pos).getCat_thumb())
                        .placeholder(R.drawable.blue_gradient)
                        .into(categoryThumbnailView);
            } catch (Throwable e) {
                categoryThumbnailView.setBackgroundResource(R.drawable.thumbnail);
            }
            TextView unlock_button = dialog.findViewById(R.id.unlock_button);
            unlock_button.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     showVideo();
                                                     dialog.dismiss();
                                                     setDialogOpen = false;
                                                     dialog = null;
                                                 }
                                             }
            );
            TextView pro_button = dialog.findViewById(R.id.pro_button);
            pro_button.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  premiumDialog();
                                                  dialog.dismiss();
                                                  setDialogOpen = false;
                                                  dialog = null;
                                              }
                                          }
            );
            ImageView imgClose = dialog.findViewById(R.id.close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null; // Set the dialog to null when it is dismissed
                }
            });
            setDialogOpen = true;
            dialog.show();
        }
    }

    /**
     * From API 33 the check is READ_MEDIA_AUDIO, requested together with READ_BASIC_PHONE_STATE
     * under code 136. Below that it is WRITE_EXTERNAL_STORAGE with READ_PHONE_STATE under 101 + i,
     * which is 102 for the set buttons. The result is true only if already granted. False means a
     * request is pending.
     */
    public Boolean checkPer(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_MEDIA_AUDIO");
            if (result != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO", Manifest.permission.READ_BASIC_PHONE_STATE}, REQUEST_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        } else {
            int result = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE + i);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Request code for the API 33+ media permission path. It must stay distinct from 101, 102 and
     * 226 in onRequestPermissionsResult.
     */
    static final int REQUEST_EXTERNAL_STORAGE = 136;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;

    /**
     * Codes 101/102 and 136 repeat the set-button chain using the saved temp_set_option. Only the
     * first result, the storage or media permission, decides. The phone-state result is not
     * examined. Code 226 opens the contact picker on grant. A denial shows a toast, and other
     * codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE + 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
                }
                return;
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isPremium()) {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            if (!sharedPreferencesUtils.isUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle())) {
                                unlockDialog(posInArray);
                            } else {
                                setRingtone(posInArray, temp_set_option);
                            }
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    } else {
                        if (posInArray >= 0 && posInArray < Constant.arrayList_ring.size()) {
                            setRingtone(posInArray, temp_set_option);
                        } else {
                            Toast(R.string.error_catalog);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            // Only the first result, WRITE_CONTACTS, is checked. A denial leaves the flow
            // silently.
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 226);
                }
                break;
        }
    }

    final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    /**
     * Builds the merged ringtone-and-ad list once in the constructor. Later changes to the source
     * lists do not alter it. Ads go only at listed slots while loaded ads remain. Every other slot
     * takes the next ringtone.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Object> items = new ArrayList<>();
        private static final int ITEM_TYPE_RINGTONE = 0;
        private static final int ITEM_TYPE_AD = 1;
        private int[] adPositions;

        /**
         * Example: 4 ringtones with slots {3,11,19,30,40}. Five slots exceed four ringtones, so
         * the slots are cut to {3,11,19,30} and totalItems is 8. With two ads, i=0..2 add
         * ringtones 0 to 2, i=3 adds ad 0 and i=4 adds ringtone 3. From i=5 on nothing is added,
         * so the list holds 5 items.
         */
        public ViewPagerAdapter(ArrayList<RingtoneItems> ringtoneItems, List<NativeAd> nativeAds, int[] adPositions) {
            int numRingtoneItems = ringtoneItems.size();
            int numAdPositions = adPositions.length;
            if (numAdPositions > numRingtoneItems) {
                this.adPositions = new int[numRingtoneItems];
                System.arraycopy(adPositions, 0, this.adPositions, 0, numRingtoneItems);
            } else {
                this.adPositions = adPositions;
            }
            int totalItems = numRingtoneItems + this.adPositions.length;
            int adPositionIndex = 0;
            int ringtoneIndex = 0;
            // Slots at or beyond totalItems are never visited. With 10 ringtones and the default
            // slots, totalItems is 15, so only slots 3 and 11 can hold ads. With no ads loaded,
            // the list equals the ringtone list.
            for (int i = 0; i < totalItems; i++) {
                if (adPositionIndex < nativeAds.size() && isAdPosition(i)) {
                    items.add(nativeAds.get(adPositionIndex++));
                } else if (ringtoneIndex < numRingtoneItems) {
                    items.add(ringtoneItems.get(ringtoneIndex++));
                }
            }
        }
        /**
         * Linear scan of the possibly truncated slot array, which holds at most five entries as
         * configured in this class.
         */
        private boolean isAdPosition(int position) {
            for (int adPosition : adPositions) {
                if (adPosition == position) return true;
            }
            return false;
        }
        /**
         * The view type comes from the stored object's class, so it always agrees with what the
         * constructor placed at that position.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
        }

        public boolean isAdItem(int position) {

            return getItemViewType(position) == ITEM_TYPE_AD;

        }

        /**
         * Ad pages and ringtone pages use separate layouts. onBindViewHolder picks the bind method
         * by holder class, which matches these view types.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == ITEM_TYPE_AD) {
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_native_ad, parent, false);
                return new AdViewHolder(adView);
            } else {
                View ringtoneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone_page, parent, false);
                return new RingtoneViewHolder(ringtoneView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdViewHolder) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                adHolder.bind((NativeAd) items.get(position));
            } else {
                RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) holder;
                ringtoneHolder.bind((RingtoneItems) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The constructor registers asset views on an ad_view container if the layout has one. bind
     * fills the NativeAdView found under native_unified_ad_wrap instead, registering its own
     * headline, media, body, action and icon views.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdView adView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }
        }

        public void bind(NativeAd nativeAd) {
            populateNativeAdView(nativeAd, (NativeAdView) itemView.findViewById(R.id.native_unified_ad_wrap));
        }

        /**
         * Headline, body and call-to-action text are set from the ad. The icon view is made
         * INVISIBLE when the ad has no icon, which keeps its space in the layout. setNativeAd
         * comes last, after all asset views are registered, so the SDK links them to this ad.
         */
        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Prepares the player on the main thread in onPreExecute for the entry at posInArray.
     * onPreExecute also shows the loading overlay, which onPrepared hides.
     */
    class LoadSong extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The loading overlay is shown before preparation. onPrepared hides it once the player
            // is ready.
            hideShowBuffer(true);
            super.onPreExecute();
            try {
                // Returns the player to the idle state, since MediaPlayer only accepts
                // setDataSource from idle, whatever the previous entry left it in.
                mediaPlayer.reset();
                // isWolf entries are bundled raw resources looked up by the name in getUrl() and
                // prepared synchronously. Other entries are streamed and prepared asynchronously,
                // so the main thread does not wait on the network.
                if (Constant.arrayList_ring.get(posInArray).isWolf()) {
                    // The raw resource ID is resolved from the entry's URL field, used as a
                    // resource name in this package. The descriptor is closed once the player
                    // holds it.
                    AssetFileDescriptor afd = getResources().openRawResourceFd(getResources().getIdentifier(Constant.arrayList_ring.get(posInArray).getUrl(), "raw", getActivity().getPackageName()));
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    mediaPlayer.prepare();
                } else {
                    // Spaces are percent-encoded before parsing. loadPlayed then counts a download
                    // for this entry each time streaming starts.
                    String url = Constant.arrayList_ring.get(posInArray).getUrl().replace(" ", "%20");
                    Uri uri = Uri.parse(url);
                    mediaPlayer.setDataSource(getActivity(), uri);
                    Log.e("url::", url);
                    loadPlayed(posInArray);
                    mediaPlayer.prepareAsync();
                }
                // Set only when no exception occurred. After a failure the next tap goes through
                // LoadSong again instead of calling start on an unprepared player.
                isFirstPlay = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * No background work happens here. All setup runs on the main thread in onPreExecute.
         */
        @Override
        protected String doInBackground(String... args) {
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
        }
    }

    /**
     * Counts a view only when a network is available. The request targets the entry at posInArray.
     * The position string tells MyTask.onPostExecute which local entry to increment. Any Throwable
     * is swallowed.
     */
    private void loadViewed(final int position) {
        try {
            if (methods.isNetworkAvailable()) {
                MyTask mt = new MyTask();
                mt.execute(
                        "https://ringtone-api.example/ringtones/api.php?ringtone_id=" + Constant.arrayList_ring.get(posInArray).getId(),
                        String.valueOf(position),
                        "views");
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Same pattern as loadViewed, but for the download counter, keyed by the entry at posInArray.
     */
    private void loadPlayed(final int position) {
        try {
            if (methods.isNetworkAvailable()) {
                MyTask mt = new MyTask();
                mt.execute(
                        "https://ringtone-api.example/ringtones/api.php?ringtone_download_id=" + Constant.arrayList_ring.get(posInArray).getId(),
                        String.valueOf(position),
                        "downloads");
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Arguments are the request URL, a list index as text and a type. For "views" and "downloads",
     * the response body is not read. The local counter is incremented whatever the server
     * returned.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        String type = "";
        String rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            String response = JsonUtils.getJSONString(arg0[0]);
            type = arg0[2];

            // For "push", the first object in the response array replaces the whole shared list
            // with a single entry. An empty rate becomes "0" there. Parse failures only print a
            // stack trace.
            if (type.equals("rating") || type.equals("push")) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    JSONArray jsonArray = jObj.getJSONArray("FUNDRIVE_APP");
                    JSONObject objJson = jsonArray.getJSONObject(0);
                    rate = objJson.getString("rate_avg");

                    if (type.equals("push")) {
                        String ringtone_id = objJson.getString("id");
                        String cat_id = objJson.getString("cid");
                        String user_name = objJson.getString("user_name");
                        String cat_name = objJson.getString("category_name");
                        String ringtone_type = objJson.getString("ringtone_type");
                        String ringtone_title = objJson.getString("ringtone_title");
                        String ringtone_url = objJson.getString("ringtone_url");
                        String ringtone_duration = objJson.getString("ringtone_duration");
                        String thumbnail_b = objJson.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String thumbnail_s = objJson.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String cat_image = objJson.getString("category_image_thumb").replace(" ", "%20");
                        String tags = objJson.getString("tags");
                        if (rate.equals("")) {
                            rate = "0";
                        }
                        String views = objJson.getString("total_views");
                        String download = objJson.getString("total_download");

                        RingtoneItems objItem = new RingtoneItems(ringtone_id, cat_id, cat_name, user_name, ringtone_type, ringtone_title, ringtone_url, ringtone_duration, thumbnail_b, thumbnail_s, cat_image, tags, rate, views, download);
                        Constant.arrayList_ring.clear();
                        Constant.arrayList_ring.add(objItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Passes the index string through to onPostExecute. The counters are updated on the
            // main thread there.
            return arg0[1];
        }

        @Override
        protected void onPostExecute(String pos) {
            super.onPostExecute(pos);
            try {
                // Parses the index and the stored counter, adds one and saves it back through
                // dbHelper. Example: "41" views becomes "42". A non-numeric value or a bad index
                // throws and is swallowed, so nothing changes.
                switch (type) {
                    case "downloads":
                        int download = Integer.parseInt(pos);
                        int totalDownload = Integer.parseInt(Constant.arrayList_ring.get(download).getTotalDownload());
                        Constant.arrayList_ring.get(download).setTotalDownloads("" + (totalDownload + 1));
                        dbHelper.updateViewRing(Constant.arrayList_ring.get(download).getId(), Constant.arrayList_ring.get(download).getTotalDownload(), "downloads");
                        break;
                    case "views":
                        int view = Integer.parseInt(pos);
                        int totalViews = Integer.parseInt(Constant.arrayList_ring.get(view).getTotalViews());
                        Constant.arrayList_ring.get(view).setTotalViews("" + (totalViews + 1));
                        dbHelper.updateViewRing(Constant.arrayList_ring.get(view).getId(), Constant.arrayList_ring.get(view).getTotalViews(), "views");
                        break;
                }
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Sends the report as URL-encoded query parameters. String.valueOf turns a null name or email
     * into the text "null". The message is prefixed "Ringtone: ", and the MSG field of the last
     * array element is kept.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {
        String msg, name, email, title;

        public LoadFeedBack(String name, String email, String title) {
            this.name = name;
            this.email = email;
            this.title = title;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String response = JsonUtils.getJSONString("https://ringtone-api.example/ringtones/api.php?feedback"
                        + "&feed_name=" + URLEncoder.encode(String.valueOf(name), "UTF-8")
                        + "&feed_email=" + URLEncoder.encode(String.valueOf(email), "UTF-8")
                        + "&feed_msg=" + URLEncoder.encode("Ringtone: " + title, "UTF-8"));
                JSONObject jObj = new JSONObject(response);
                JSONArray jsonArray = jObj.getJSONArray("FUNDRIVE_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    msg = c.getString("MSG");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Shows the report toast and dismisses the report dialog held in reportDialog.
         */
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (msg != null && msg.contains("Feedback successfully submit")) {
                Toast(R.string.report_msg);
            } else {
                Toast(R.string.report_msg);
            }
            reportDialog.dismiss();
        }
    }

    /**
     * Marks the current entry's title as unlocked in SharedPreferences. Later set-button taps for
     * that title then skip the unlock dialog. The set flow then resumes with the option saved
     * before the dialog opened.
     */
    public void unlockCategory() {
        sharedPreferencesUtils.setUnlockedRing(Constant.arrayList_ring.get(posInArray).getTitle(), true);
        setRingtone(pos, temp_set_option);
    }

    boolean isPlayingClass = false;
}
