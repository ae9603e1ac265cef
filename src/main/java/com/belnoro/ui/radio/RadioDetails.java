/*
 * Shows a swipeable pager of radio stations taken from the shared static list
 * Constant.arrayList_radio, with play, reload, previous, next, favourite and report controls
 * around it. The argument bundle picks the starting index and the category; every page change
 * stores that index and a copy of the list in shared Constant fields and refreshes the favourite
 * icon. If a station is already playing, a swipe calls PlayOrPauseMedia on the new stream, after
 * notification and phone-state permission checks. Playback status arrives as EventBus string
 * events between onStart and onStop, and these drive the play, buffer and reload views and the
 * isPlaying flag. Recent stations for the category come from a local SQLite table, and two
 * AsyncTasks send a view count and user reports to a remote endpoint.
 */
package com.belnoro.ui.radio;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRadioDetailsBinding;
import com.belnoro.ui.radio.adapter.RecentsAdapter;
import com.belnoro.ui.radio.db.RadioStationDatabase;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.ui.radio.items.RecentStationItem;
import com.belnoro.ui.radio.service.PlaybackStatus;
import com.belnoro.ui.radio.service.RadioManager;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class RadioDetails extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroy only while it still points to this fragment, so
     * destroying an older fragment does not wipe the reference held by a newer one. GetInstance
     * hands it to outside callers.
     */
    private static RadioDetails instance;
    FragmentRadioDetailsBinding binding;
    View layout_3;
    CustomPagerAdapter adapter;
    ViewPager viewPager;
    String thumb,station_name;
    ImageView fav,next,previous,reload,play;
    /**
     * Index into Constant.arrayList_radio of the station on screen. It starts from the "position"
     * argument and onPageSelected keeps it in step with the pager; every play, favourite and
     * report action reads the station at this index.
     */
    int pos, temp_pos;
    Methods methods;
    DBHelper dbHelper;
    /**
     * Mirrors the favourite table for the station at pos. The favourite button reads it again from
     * the database before toggling, so a stale value here never decides an insert or a delete.
     */
    Boolean isFav = false;
    /**
     * When true, the recents strip is hidden, and onDestroyView restores the "fav" footer and then
     * clears the flag.
     */
    boolean isFromFav;
    SharedPreferencesUtils sharedPreferencesUtils;
    RadioManager radioManager;
    public static RadioDetails newInstance() {
        return new RadioDetails();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    LinearLayout bottom_container;
    RelativeLayout buffer;
    /**
     * Copied into Constant.fromFav and Constant.fromCategory at the end of onCreateView for other
     * screens to read.
     */
    Boolean fromFav = false, fromCategory = false;
    RecyclerView recent_rv;
    RecentsAdapter recentsAdapter;
    AlertDialog reportDialog;
    Dialog dialog;
    /**
     * True while the unlock dialog is shown. Only the dialog's three buttons set it back to false;
     * its dismiss listener clears only the dialog field.
     */
    boolean setDialogOpen = false;
    /**
     * isPlaying changes only in onEvent, from the status strings posted on EventBus. It decides
     * whether a swipe switches the stream, whether reload works, and whether the mini player is
     * shown when the view goes away. permissionDialogOpen tracks the sliding permission panel, so
     * the back key can close the panel instead of leaving the screen.
     */
    boolean isPlaying = false, permissionDialogOpen = false;
    /**
     * Keeps its empty default when the fragment has no arguments.
     */
    String streaming = "";
    @Override
    public void onDestroy() {
        // Identity check: a newer RadioDetails may already have replaced the static reference, and
        // that one must stay.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The static reference is published before any view exists, so GetInstance can return a
        // fragment whose views are still being set up.
        instance = this;
        binding = FragmentRadioDetailsBinding.inflate(inflater, container, false);
        layout_3 = binding.getRoot();
        // The empty listener makes the background clickable, so taps on it are consumed here and
        // do not reach views lying behind the fragment.
        binding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1("Radio screen:kliknut menu sa strane");
            }
        });
        binding.header.headerText.setText(R.string.radio);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                AnalyticsCall1("Radio screen:kliknut back");
            }
        });
        // Without arguments, station_name stays null, pos stays 0 and all three origin flags stay
        // false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            station_name = bundle.getString("categoryName", "Radio");
            pos = bundle.getInt("position", 0);
            thumb = bundle.getString("thumb");
            streaming = bundle.getString("streaming");
            isFromFav = bundle.getBoolean("isFromFav", false);
            fromFav =  bundle.getBoolean("fromFav",false);
            fromCategory =  bundle.getBoolean("isFromCat",false);
        }
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // The manager obtained here is bound in every onResume.
        radioManager = new MainActivity().getRadioManager();
        recent_rv = binding.recents;
        bottom_container = binding.bottomContainer;
        // initButtons assigns play, reload, previous, next and fav. It has to run before the
        // favourite icon and the reload state below touch those fields.
        initButtons();

        // pos must be a valid index into the shared list. An empty list or an out-of-range
        // "position" argument throws here.
        isFav = dbHelper.isFav(Constant.arrayList_radio.get(pos).getId(), "radio");
        Methods.setFavImageRadio(isFav, fav);
        Constant.videoAdType = "unlockRadioDetails";
        hideMainFooter("radio");

        // The recents strip is only filled for non-favourite entry. From favourites, the whole
        // bottom container is hidden.
        if (!isFromFav) {
            recentRadioStations();
        }
        else {
            bottom_container.setVisibility(View.GONE);
        }


        // On a fresh fragment no PLAYING event has arrived yet, so reload starts disabled until
        // onEvent enables it.
        if (!isPlaying){
            reload.setEnabled(false);
            reload.setBackgroundResource(R.drawable.reload_icon_disabled);
        }
        viewPager = binding.viewPager;
        // Records one view for the starting station on the server. Swipes to other pages do not
        // call this again.
        loadViewed(pos);
        // Snapshots the starting index and the list into the shared temp fields, the same way each
        // later page selection does.
        saveTempRadioInfo(pos);
        adapter = new CustomPagerAdapter(getActivity());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);
        // With the limit equal to the list size, the pager keeps every station page inflated
        // instead of recycling far-away ones.
        viewPager.setOffscreenPageLimit(Constant.arrayList_radio.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page moves pos first, so every later lookup in this callback uses
                // the new station.
                pos = position;
                saveTempRadioInfo(pos);
                isFav = dbHelper.isFav(Constant.arrayList_radio.get(pos).getId(), "radio");
                Methods.setFavImageRadio(isFav, fav);
                // A swipe only changes the stream while something is playing. Otherwise the new
                // page is shown silently.
                if (isPlaying) {
                    // On API 31 and above, phone-state permission is checked before playing;
                    // without it, the permission panel is toggled open instead of starting
                    // playback. On API 33 and above, notification permission is checked first as
                    // well.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            if (!isPlaying){
                                showNotifDialog();
                            }
                            else {
                                if (!havePhoneStatePermission()) {
                                    toggleDialog();
                                } else {
                                    PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                                }
                            }
                        } else {
                            if (!havePhoneStatePermission()) {
                                toggleDialog();
                            } else {
                                PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                            }
                        }

                        // The channel is created again on every pass. Android treats a repeat with
                        // the same id as an update of the existing channel, not a second channel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationManager manager = getActivity().getSystemService(NotificationManager.class);
                            CharSequence serviceChannelName = PRIMARY_CHANNEL_NAME;
                            int importanceLevel = NotificationManager.IMPORTANCE_LOW;
                            NotificationChannel serviceChannel = new NotificationChannel(PRIMARY_CHANNEL, serviceChannelName, importanceLevel);
                            manager.createNotificationChannel(serviceChannel);
                        }
                    }
                    else {
                        // Below API 31 no permission is checked and the new stream is passed
                        // straight to PlayOrPauseMedia.
                        PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                    }


                }
                // Previous is disabled on the first page and next on the last one. With a single
                // station both end up disabled, because index 0 is also count - 1.
                if (position == 0) {
                    previous.setEnabled(false);
                    previous.setBackgroundResource(R.drawable.previously_song_button_disabled);
                } else {
                    previous.setEnabled(true);
                    previous.setBackgroundResource(R.drawable.previously_song_button);
                }

                if (position == adapter.getCount() - 1) {
                    next.setEnabled(false);
                    next.setBackgroundResource(R.drawable.next_song_button_disabled);
                } else {
                    next.setEnabled(true);
                    next.setBackgroundResource(R.drawable.next_song_button);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A one-shot flag from MainActivity: the station at pos starts at once, and the flag is
        // cleared so the next open of this screen does not autoplay.
        if (MainActivity.showedPlayer) {
            PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
            MainActivity.showedPlayer = false;
        }
        // Radio already playing when the screen opens: coming from the banner only sets the
        // playing look of play and reload; from anywhere else, StopPlayerAndContinue is called
        // with the station at pos.
        if (Constant.isIsRadioPlaying) {
            if (!Constant.fromBannerRadio) {
                StopPlayerAndContinue(Constant.arrayList_radio.get(pos).getStreaming());
            } else {
                play.setBackgroundResource(R.drawable.big_play_button_pressed);
                reload.setBackgroundResource(R.drawable.reload_icon);
                reload.setEnabled(true);
            }
        }
        // Runs after setAdapter and setCurrentItem, because it reads both the current item and the
        // adapter count.
        checkIfFirstStation();
        Constant.fromFav = fromFav;
        Constant.fromCategory = fromCategory;
        // Premium users do not see the "tired of ads" block at all; others get its button wired to
        // the premium dialog.
        if (!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    premiumDialog();
                }
            });
        }
        else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }

        return layout_3;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Binding happens before the null-view guard, so it runs on every resume even when no view
        // exists.
        radioManager.bind();

        // The key listener needs a view to attach to, so without one only the binding above takes
        // place.
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Focus is requested so that this view receives key events. The listener acts on key-up
        // only, which stops the back action from firing twice for one press.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the permission panel if it is open. Otherwise it leaves the screen
                // through the activity. Returning true stops further handling of the key.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (permissionDialogOpen) {
                        toggleDialog();
                    } else {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only READ_PHONE_STATE decides this; ANSWER_PHONE_CALLS, which the panel also requests, is
     * not checked here.
     */
    private boolean havePhoneStatePermission() {
        return ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Single switch for the permission panel, so the open flag and the panel's visibility change
     * together.
     */
    private void toggleDialog() {
        if (permissionDialogOpen) {
            hidePermissionLayout();
            permissionDialogOpen = false;
        }
        else {
            showPermissionLayout();
            permissionDialogOpen = true;
        }
    }

    /**
     * The panel container becomes visible before the slider animates in. Its button asks for both
     * phone permissions under PERMISSION_IN_CALL, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void showPermissionLayout() {
        binding.permCont.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slude_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation listener does nothing; it exists only as a hook.
        binding.slider.startAnimation(animation);

        // The click listener is set again each time the panel opens; the new listener replaces the
        // old one.
        binding.permissionDialog.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS}, PERMISSION_IN_CALL);
            }
        });
    }

    /**
     * The flag is cleared at once, but the container only goes GONE when the slide-down ends, so
     * the animation stays visible.
     */
    private void hidePermissionLayout() {
        permissionDialogOpen = false;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the container any earlier would cut off the slide-down.
                binding.permCont.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.slider.startAnimation(animation);
    }

    /**
     * Builds and shows the report dialog for the station at pos. Submit needs both a description
     * and a chosen option, then starts LoadFeedBack and closes the dialog.
     */
    private void showReportDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        View dialogView1 = getLayoutInflater().inflate(R.layout.report_dialog, null);
        builder.setView(dialogView1);
        TextView tvname = dialogView1.findViewById(R.id.titleLabel);
        EditText etDescription = dialogView1.findViewById(R.id.editText);
        RadioGroup radioGroup = dialogView1.findViewById(R.id.radioGroup);
        Button btnSubmit = dialogView1.findViewById(R.id.btnSubmit);
        Button btnCancel = dialogView1.findViewById(R.id.btnCancel);
        reportDialog = builder.create();
        reportDialog.show();
        // The header names the station by its user name, joined to the "reporting" string with one
        // space.
        tvname.setText(getString(R.string.reporting)+" "+Constant.arrayList_radio.get(pos).getUserName());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field is set before show(), so this check passes for any dialog built
                // here.
                if (reportDialog != null) {
                    int select = radioGroup.getCheckedRadioButtonId();
                    String name = getSelectedRadioOption(dialogView1,radioGroup);
                    String description = etDescription.getText().toString();
                    String title = Constant.arrayList_radio.get(pos).getUserName() + " URL: " + Constant.arrayList_radio.get(pos).getStreaming();

                    // The description is checked before the option, so a form with neither filled
                    // in only shows the fill_email message.
                    if (description.isEmpty()) {
                        Toast(R.string.fill_email);
                        return;
                    } else if (select == -1) {
                        Toast(R.string.select_option);
                        return;
                    }
                    // The description travels as the task's second argument, which the task sends
                    // as feed_email. LoadFeedBack also dismisses reportDialog when it finishes.
                    new LoadFeedBack(name, description, title).execute();
                    reportDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDialog.dismiss();
            }
        });
    }

    /**
     * Asks for notification permission before playback on API 33 and above. However the dialog
     * closes (either button, back or outside tap), onDismiss continues the flow: it opens the
     * phone-state panel if that permission is missing, otherwise it plays the station at pos.
     */
    private void showNotifDialog() {

        AlertDialog notifDialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                .setTitle(R.string.radio_notif_dialog1)
                .setMessage(R.string.radio_notif_dialog2)
                .setPositiveButton(R.string.radio_notif_dialog3, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The result comes back to onRequestPermissionsResult under
                        // PERMISSION_NOTIFS.
                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_NOTIFS);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Runs after either button, because AlertDialog dismisses itself when a button
                    // is pressed.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!havePhoneStatePermission()) {
                            toggleDialog();
                        } else {
                            PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                        }
                        dialogInterface.dismiss();
                    }
                })
                .show();

        // The button views only exist after show(), which is why the text colours are set after
        // the builder chain.
        Button positiveButton = notifDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = notifDialog.getButton(DialogInterface.BUTTON_NEGATIVE);


        positiveButton.setTextColor(getResources().getColor(R.color.text_black));
        negativeButton.setTextColor(getResources().getColor(R.color.text_black));

        TextView messageTextView = notifDialog.findViewById(android.R.id.message);
        if (messageTextView != null) {
            messageTextView.setTextColor(getResources().getColor(R.color.text_black));
        }

    }

    /**
     * Returns the label of the checked radio button, or null when none is checked (-1).
     */
    private String getSelectedRadioOption(View dialogView, RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId != -1) {
            RadioButton selectedRadioButton = dialogView.findViewById(selectedId);
            return selectedRadioButton.getText().toString();
        }
        return null;
    }

    /**
     * Publishes the index, the category name and a full copy of the current list into the shared
     * temp fields. Clearing the list first keeps it from growing on each page change.
     */
    private void saveTempRadioInfo(int position) {
        Constant.tempRadioPos = position;
        Constant.tempRadioCategory = station_name;
        // Clear before addAll: the copy stays equal to the live list instead of piling up
        // duplicates.
        Constant.arrayList_temp_radio.clear();
        Constant.arrayList_temp_radio.addAll(Constant.arrayList_radio);
    }


    /**
     * Same enable rule as onPageSelected, applied once to the starting page, because setting the
     * first item does not go through that callback here.
     */
    private void checkIfFirstStation() {
        if (viewPager.getCurrentItem() == 0) {
            previous.setEnabled(false);
            previous.setBackgroundResource(R.drawable.previously_song_button_disabled);
        } else {
            previous.setEnabled(true);
            previous.setBackgroundResource(R.drawable.previously_song_button);
        }
        if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
            next.setEnabled(false);
            next.setBackgroundResource(R.drawable.next_song_button_disabled);
        } else {
            next.setEnabled(true);
            next.setBackgroundResource(R.drawable.next_song_button);
        }
    }

    /**
     * Finds the control views and attaches their listeners. onCreateView needs these fields right
     * after this call.
     */
    private void initButtons() {

        play = binding.playImage;
        // Same permission flow as a swipe, but not gated on isPlaying, so the button also starts
        // playback from silence.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    // Only when nothing is playing does a missing notification permission bring up
                    // the explanation dialog; while playing, the tap goes on to the phone-state
                    // check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        if (!isPlaying){
                            showNotifDialog();
                        }
                        else {
                            if (!havePhoneStatePermission()) {
                                toggleDialog();
                            } else {
                                PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                            }
                        }
                    } else {
                        if (!havePhoneStatePermission()) {
                            toggleDialog();
                        } else {
                            PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = getActivity().getSystemService(NotificationManager.class);
                        CharSequence serviceChannelName = PRIMARY_CHANNEL_NAME;
                        int importanceLevel = NotificationManager.IMPORTANCE_LOW;
                        NotificationChannel serviceChannel = new NotificationChannel(PRIMARY_CHANNEL, serviceChannelName, importanceLevel);
                        manager.createNotificationChannel(serviceChannel);
                    }
                }
                else {
                    // Below API 31 the tap goes straight to PlayOrPauseMedia, with no permission
                    // checks.
                    PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                }

            }
        });
        buffer = binding.loading;
        reload = binding.reload;
        // Reload restarts the current stream only while playing; when stopped it just shows a hint
        // toast.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlaying) {
                    ReloadMedia(Constant.arrayList_radio.get(pos).getStreaming());
                } else {
                    Toast(R.string.reload);
                }
            }
        });
        previous = binding.previous;
        // Previous and next move the pager one step at a time; onPageSelected then does the rest,
        // including a stream switch while playing.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    Toast(R.string.no_more_stations);
                }
            }
        });
        next = binding.next;
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    Toast(R.string.no_more_stations);
                }
            }
        });
        fav = binding.favorites;
        // Toggles the favourite row for the station at pos, shows a toast, updates the icon and
        // plays a bounce on it.
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading again here keeps the toggle right even if the favourite changed
                // elsewhere after the page was selected.
                isFav = dbHelper.isFav(Constant.arrayList_radio.get(pos).getId(), "radio");
                if (!isFav) {
                    dbHelper.addFavRadio(Constant.arrayList_radio.get(pos));
                    isFav = true;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                } else {
                    dbHelper.removeFav(Constant.arrayList_radio.get(pos).getId(), "radio");
                    isFav = false;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                }
                Methods.setFavImageRadio(isFav, fav);
                Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                fav.startAnimation(myAnim);
            }
        });

        binding.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Request codes that tell the two permission results apart in onRequestPermissionsResult.
     */
    private static final int PERMISSION_IN_CALL = 364;
    private static final int PERMISSION_NOTIFS = 534;

    /**
     * Only the first entry of grantResults is read. For PERMISSION_IN_CALL that is
     * READ_PHONE_STATE, the first permission the panel asks for. Both branches play the station at
     * pos, even when the request came from a recents tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant closes the permission panel, if it is open, and then starts the current
        // station. A refusal or an empty result array changes nothing.
        if (requestCode == PERMISSION_IN_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionDialogOpen) {
                    toggleDialog();
                }
                PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
            }
        }
        // A granted notification permission continues the playback flow into the phone-state
        // check, as when the notification dialog closes.
        if (requestCode == PERMISSION_NOTIFS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!havePhoneStatePermission()) {
                    toggleDialog();
                } else {
                    PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
                }
            }
        }
    }

    /**
     * Loads the recent stations saved for this category, newest first, and shows them in a
     * horizontal list whose taps start that recent stream.
     */
    private void recentRadioStations() {
        RadioStationDatabase dbHelper = new RadioStationDatabase(getActivity());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Selects all columns of the stations rows whose category equals station_name, sorted by
        // timestamp descending.
        Cursor cursor = db.query(
                "stations",
                null,
                "category = ?",
                new String[]{station_name},
                null,
                null,
                "timestamp DESC"
        );

        ArrayList<RecentStationItem> recentStationList = new ArrayList<>();

        // Each row becomes a RecentStationItem. Its position field is the station's index in the
        // pager, used by the tap handler to move there.
        while (cursor.moveToNext()) {
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            String stationName = cursor.getString(cursor.getColumnIndex("name"));
            String streamingUrl = cursor.getString(cursor.getColumnIndex("streaming_url"));
            String thumbnail = cursor.getString(cursor.getColumnIndex("image_url"));

            RecentStationItem item = new RecentStationItem(position, stationName, streamingUrl, thumbnail);
            recentStationList.add(item);
        }

        // The cursor and the database are closed once the list is built, so the adapter holds only
        // the in-memory list.
        cursor.close();
        db.close();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        recentsAdapter = new RecentsAdapter(getActivity(), recentStationList);
        // A tap resolves the stream from the recents list rather than from pos. Whether the pager
        // follows to the station's stored position depends on the branch taken below.
        recentsAdapter.setOnItemClickListener(new RecentsAdapter.RecentStationClick() {
            @Override
            public void onItemClick(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        if (!isPlaying){
                            showNotifDialog();
                        }
                        else {
                            if (!havePhoneStatePermission()) {
                                toggleDialog();
                            } else {
                                PlayOrPauseMedia(recentStationList.get(position).getStreaming());
                            }
                        }
                    } else {
                        // Unlike the play button, this branch asks the system for READ_PHONE_STATE
                        // directly instead of opening the permission panel.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_IN_CALL);
                        } else {
                            // The stream starts and the pager jumps, animated, to the saved index.
                            // Any Throwable from either call is swallowed.
                            try {

                                PlayOrPauseMedia(recentStationList.get(position).getStreaming());
                                viewPager.setCurrentItem(recentStationList.get(position).getPosition(),true);

                            } catch (Throwable tr) {}
                        }
                    }

                    // Channel creation here matches the play button and the swipe path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = getActivity().getSystemService(NotificationManager.class);
                        CharSequence serviceChannelName = PRIMARY_CHANNEL_NAME;
                        int importanceLevel = NotificationManager.IMPORTANCE_LOW;
                        NotificationChannel serviceChannel = new NotificationChannel(PRIMARY_CHANNEL, serviceChannelName, importanceLevel);
                        manager.createNotificationChannel(serviceChannel);
                    }
                }
                else {
                    // Below API 31 the recent stream plays, but the pager stays on its current
                    // page.
                    PlayOrPauseMedia(recentStationList.get(position).getStreaming());
                }
            }
        });
        recent_rv.setLayoutManager(layoutManager);
        recent_rv.setAdapter(recentsAdapter);
    }

    /**
     * Id and display name of the low-importance notification channel that is created before
     * playback on API 31 and above.
     */
    final String PRIMARY_CHANNEL = "PRIMARY_CHANNEL_ID";
    final String PRIMARY_CHANNEL_NAME = "PRIMARY";
    /**
     * Registration lasts from onStart to onStop, so status events posted while the fragment is
     * stopped never reach onEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering before super.onStop pairs with the registration in onStart.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * When the view goes away during playback, the station at pos is handed to the mini player.
     * Origin flags are reset so later screens start clean.
     */
    @Override
    public void onDestroyView() {
        // isPlaying reflects the last event received; a status posted after onStop is not seen
        // here.
        if (isPlaying)
            ShowRadioPlayer(Constant.arrayList_radio.get(pos).getUserName(), Constant.arrayList_radio.get(pos).getCName(), Constant.arrayList_radio.get(pos).getImageSmall(),Constant.arrayList_radio.get(pos).getStreaming());
        if (isFromFav) {
            showMainFooter("fav");
            isFromFav = false;
        }
        // Reset here so the next opening of this screen follows the non-banner branch of the
        // playing check.
        Constant.fromBannerRadio = false;

        super.onDestroyView();
    }

    /**
     * Receives every String posted on the default EventBus while the fragment is started. LOADING
     * swaps the play button for the buffer; PLAYING swaps back. Any other value leaves visibility
     * as it is, shows the normal play icon and counts as not playing.
     */
    @Subscribe
    public void onEvent(final String status) {
        switch (status) {
            case PlaybackStatus.LOADING:
                play.setVisibility(View.GONE);
                buffer.setVisibility(View.VISIBLE);
                break;
            case PlaybackStatus.PLAYING:
                play.setVisibility(View.VISIBLE);
                buffer.setVisibility(View.GONE);
                break;
        }
        // Example: "LOADING" hides play, shows the buffer, sets the normal icon, sets isPlaying to
        // false and disables reload until a "PLAYING" event.
        play.setBackgroundResource(status.equals(PlaybackStatus.PLAYING) ? R.drawable.big_play_button_pressed : R.drawable.big_play_button_normal);
        // MainActivity.isPlayingBool is kept equal to this fragment's flag on every event.
        if (status.equals(PlaybackStatus.PLAYING)) {
            isPlaying = true;
            MainActivity.isPlayingBool = true;
            reload.setEnabled(true);
            reload.setBackgroundResource(R.drawable.reload_icon);
        } else {
            isPlaying = false;
            MainActivity.isPlayingBool = false;
            reload.setEnabled(false);
            reload.setBackgroundResource(R.drawable.reload_icon_disabled);
        }
    }

    /**
     * Only runs with a network; failures, including a bad index, are swallowed.
     */
    private void loadViewed(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                // The task receives the request URL, the index as a string, and the type "views"
                // that selects the counter bump in onPostExecute.
                new MyTask().execute("https://api.example/ringtones/api.php?radio_id=" + Constant.arrayList_radio.get(pos).getId(),
                        String.valueOf(pos), "views");
            }
        } catch (Throwable tr) {}
    }

    /**
     * Shows a full-screen translucent dialog with the station's category name and image, offering
     * a video unlock, premium or close.
     */
    private void unlockDialog(int pos) {
        // Guard against a second dialog: the field is non-null only while a dialog exists.
        if (dialog != null) {
            return;
        }

        // The transparent window background lets the layout's own background show through the
        // full-screen theme.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.layout_unlock_radio);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView playlist_name = dialog.findViewById(R.id.category_name);
        playlist_name.setText(Constant.arrayList_radio.get(pos).getCName());

        ImageView thumbnail = dialog.findViewById(R.id.category_thumbnail);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get()
                .load(Constant.arrayList_radio.get(pos).getImageSmall())
                .placeholder(R.drawable.blue_gradient)
                .into(thumbnail);

        TextView btnUnlock = dialog.findViewById(R.id.unlock_button);
        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            }
        });

        TextView btnProQuantity = dialog.findViewById(R.id.pro_button);
        btnProQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumDialog();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            }
        });

        ImageView closeButton = dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialTimer();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            }
        });

        // Clears the field for every kind of dismissal, including back and outside taps, so the
        // guard above lets a later call build a new dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RadioDetails.this.dialog = null;
            }
        });

        // Raised before show() and lowered again only by the three buttons.
        setDialogOpen = true;
        dialog.show();
    }

    /**
     * Returns null before the first view is created and after the current instance is destroyed.
     */
    public static RadioDetails GetInstance() {
        return instance;
    }

    /**
     * Plays the station at pos, then stores the unlocked flag for its id in shared preferences.
     */
    public void unlockRadioStation() {
        PlayOrPauseMedia(Constant.arrayList_radio.get(pos).getStreaming());
        // The flag is stored by station id, not by index, so it stays with that station if the
        // list is reordered.
        sharedPreferencesUtils.setUnlockedRadio(Constant.arrayList_radio.get(pos).getId(), true);
        Log.e("ejfejfi", "id " + Constant.arrayList_radio.get(pos).getId());
    }

    /**
     * Background fetch of a JSON URL. params are the URL, the index as a string and a type; the
     * type selects both the parsing here and the counter update afterwards.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        /**
         * type is written in doInBackground and read in onPostExecute; AsyncTask runs them in that
         * order.
         */
        String type = "", rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The response is fetched for every type but only parsed for "rating" and "push"; for
            // "views" it is ignored.
            String string = JsonUtils.getJSONString(params[0]);
            type = params[2];
            // Any parse failure is caught and printed, and the index is still returned, so
            // onPostExecute runs anyway.
            if (type.equals("rating") || type.equals("push")) {
                try {
                    JSONObject mainJson = new JSONObject(string);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                    JSONObject objJson;
                    // Only the first element of the FUNDRIVE_APP array is read.
                    objJson = jsonArray.getJSONObject(0);
                    rate = objJson.getString("rate_avg");

                    // "push" replaces the whole shared list with one station built from the
                    // response.
                    if (type.equals("push")) {
                        String id = objJson.getString("id");
                        String cid = objJson.getString("cid");
                        String userName = objJson.getString("user_name");
                        String cName = objJson.getString("category_name");
                        // Spaces in the image URLs are replaced with %20 so they load as valid
                        // URLs.
                        String imageBig = objJson.getString("wallpaper_thumbnail_b").replace(" ", "%20");
                        String imageThu = objJson.getString("wallpaper_thumbnail_s").replace(" ", "%20");
                        String tags = objJson.getString("tags");
                        String rateAVG = objJson.getString("rate_avg");
                        // An empty average rating is stored as "0".
                        if (rateAVG.equals(""))
                            rateAVG = "0";
                        String totalViews = objJson.getString("total_views");
                        String totalDownloads = objJson.getString("total_download");
                        String streaming = objJson.getString("streming");
                        RadioItems wp = new RadioItems(id, cid, userName, cName,
                                imageBig, imageThu, tags, rateAVG, totalViews, totalDownloads, streaming);
                        // Clearing the shared list changes the pager's count and invalidates any
                        // index held elsewhere.
                        Constant.arrayList_radio.clear();
                        Constant.arrayList_radio.add(wp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The index passes through unchanged so onPostExecute can update that list entry.
            return params[1];
        }

        @Override
        protected void onPostExecute(String position) {
            super.onPostExecute(position);
            // The index is the one given at launch, not the current pos, so a swipe during the
            // request does not change which station is counted.
            int pos = Integer.parseInt(position);
            int totalView;
            switch (type) {
                case "views":
                    // Counts are held as strings. Example: "41" becomes "42", then is written to
                    // the database together with the type. A non-numeric count throws
                    // NumberFormatException.
                    totalView = Integer.parseInt(Constant.arrayList_radio.get(pos).getTotalViews());
                    Constant.arrayList_radio.get(pos).setTotalViews(totalView + 1 + "");
                    dbHelper.updateViewRadio(Constant.arrayList_radio.get(pos).getId(), Constant.arrayList_radio.get(pos).getTotalViews(), type);
                    break;
                case "downloads":
                    int totalDownload = Integer.parseInt(Constant.arrayList_radio.get(pos).getTotalDownload());
                    Constant.arrayList_radio.get(pos).setTotalDownloads(totalDownload + 1 + "");
                    dbHelper.updateViewRadio(Constant.arrayList_radio.get(pos).getId(), Constant.arrayList_radio.get(pos).getTotalDownload(), type);
                    break;
                case "rating":

                    break;
            }

        }
    }

    /**
     * Sends a station report to the feedback endpoint and shows the report message when done.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {

        /**
         * email holds the report description typed by the user; it is sent as the feed_email
         * parameter.
         */
        String name, email, title;
        String msg;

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
        protected String doInBackground(String... strings) {
            try {
                // Each field is URL-encoded as UTF-8, so spaces and symbols in the description or
                // stream URL survive the query string.
                String url = "https://api.example/ringtones/api.php?feedback&feed_name=" + URLEncoder.encode(name, "UTF-8") + "&feed_email=" + URLEncoder.encode(email, "UTF-8") + "&feed_msg=" + URLEncoder.encode("Radio Station: " + title, "UTF-8");
                String jsonString = JsonUtils.getJSONString(url);
                JSONObject json = new JSONObject(jsonString);
                JSONArray jsonArray = json.getJSONArray("FUNDRIVE_APP");
                JSONObject obj;
                // When the array holds several entries, msg keeps the MSG of the last one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    obj = jsonArray.getJSONObject(i);
                    msg = obj.getString("MSG");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Both branches show the same report_msg toast, so the user sees it whatever the
            // server answered.
            if (msg != null && msg.contains("Feedback successfully submit")) {
                Toast(R.string.report_msg);
            } else {
                Toast(R.string.report_msg);
            }
            // The submit handler has usually dismissed the dialog already; dismissing it again
            // here has no further effect.
            reportDialog.dismiss();
        }
    }

    /**
     * Builds one page per entry of the shared station list, showing its name, large image and a
     * report button.
     */
    private class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        TextView radio_name;
        View currentView;
        ImageView radio_image;
        ImageView report;

        private CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count follows the live list, so changes to Constant.arrayList_radio change how
            // many pages the pager reports.
            return Constant.arrayList_radio.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, because instantiateItem returns the view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // radio_name, radio_image and report are fields, so each new page overwrites them;
            // they always point at the last page inflated.
            View itemView = mLayoutInflater.inflate(R.layout.item_radio_page, container, false);
            radio_name = itemView.findViewById(R.id.radio_name);
            radio_image = itemView.findViewById(R.id.radio_image);
            report = itemView.findViewById(R.id.report);
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReportDialog();
                }
            });

            // A failed lookup or load falls back to the default thumbnail, and the page is still
            // added.
            try {
                radio_name.setText(Constant.arrayList_radio.get(position).getUserName());
                Picasso.get()
                        .load(Constant.arrayList_radio.get(position).getImageBig())
                        .centerCrop()
                        .fit()
                        .into(radio_image);
                currentView = itemView;

            } catch (Throwable tr) {
                // radio_image was assigned before the try, so the fallback can always reach it.
                radio_image.setBackgroundResource(R.drawable.thumbnail);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView in instantiateItem, so each page is removed exactly once.
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The page in front replaces whatever instantiateItem last stored in currentView.
            currentView = (View) object;
        }
    }

}
