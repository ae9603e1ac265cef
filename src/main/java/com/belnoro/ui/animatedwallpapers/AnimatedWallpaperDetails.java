/*
 * Shows one animated wallpaper from the shared Constant.arrayList_animated_wall list, picked by
 * the posInArray argument, with a live GL preview, favourite toggle, credits, report form and
 * set/delete actions. When the wallpaper's files are already in storage the preview starts and the
 * set and delete buttons are wired. Otherwise a downloader is started that reports to the host
 * activity. Setting a wallpaper either finishes at once, when the app's own live wallpaper service
 * is active, or routes through the system live wallpaper setter via setWallpaperLauncher, whose OK
 * result bumps the server and local view and download counters. Non-premium users need an unlock,
 * granted through unlockDialog and recorded by unlockAnimatedWallpaper. A first-run tutorial
 * overlay is hidden by a button or by an accelerometer listener registered between onResume and
 * onPause.
 */
package com.belnoro.ui.animatedwallpapers;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentDetailsAnimatedWallpaperBinding;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.wallpaper.GLWallpaperPreview;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The static instance field is set at the start of onCreateView, so GetInstance hands other
 * classes the fragment whose view was created most recently.
 */
public class AnimatedWallpaperDetails extends BaseFragment {
    /**
     * Argument key for the parcelable item; that item feeds the downloader and the storage check
     * in onResume, while most other lookups go through the shared list.
     */
    public static final String EXTRA_CATALOG_ITEM = "item";
    private FragmentDetailsAnimatedWallpaperBinding binding;
    private View rootView;
    String header;
    private AnimatedWallpaperItems catalogItem;
    private SharedPreferences sharedPreferences;
    private DBHelper dbHelper;
    private LinearLayout prev_btn_download;
    private ImageView remove_button;
    private int pos = 0;
    /**
     * Index into Constant.arrayList_animated_wall used by most lookups here; it defaults to 0 when
     * the argument is absent.
     */
    private int posInArray = 0;
    /**
     * fromPopular skips the unlock check in the set button; fromFav and fromCategory are only
     * copied into Constant globals near the end of onCreateView.
     */
    private Boolean isFav = false, fromPopular = false, fromCategory = false, fromFav = false;
    SharedPreferencesUtils sharedPreferencesUtils;
    private Dialog dialog;
    private ActivityResultLauncher<Intent> setWallpaperLauncher;
    private Methods methods;
    SharedPreferences.Editor editor;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Handler handler;
    private ImageView animated_gif;
    private GLWallpaperPreview wpPreview;
    /**
     * sensorsAvailable ends up true only when the tutorial is showing and Utils reports sensors,
     * so the sensor fields are set exactly when it is true; isMoving keeps a burst of movement
     * readings from scheduling the hide more than once.
     */
    private boolean setDialogOpen = false, sensorsAvailable = false, isMoving = false;
    View dialog_btn;
    ConstraintLayout tutorial_4d;
    SharedPreferences sharedPreferencesVideo;
    AlertDialog reportDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before any view work, so GetInstance returns this fragment even while the rest
        // of setup is still running.
        instance = this;
        binding = FragmentDetailsAnimatedWallpaperBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        header = getString(R.string.animated_wallpapers);
        // A listener, even an empty one, makes the background clickable, so taps on it are
        // consumed here instead of reaching views behind it.
        binding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        Bundle bundle = getArguments();
        // Any failure while reading arguments is swallowed and leaves the defaults: position 0,
        // the default header, no catalog item, all flags false.
        try {
            if (bundle != null) {
                pos = bundle.getInt("position", 0);
                posInArray = bundle.getInt("posInArray", 0);
                header = bundle.getString("categoryName", getString(R.string.animated_wallpapers));
                catalogItem = bundle.getParcelable(EXTRA_CATALOG_ITEM);
                fromFav = bundle.getBoolean("fromFav", false);
                fromPopular = bundle.getBoolean("fromPopular", false);
                fromCategory = bundle.getBoolean("isFromCat", false);

            }
        } catch (Throwable ignored) {

        }

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1("Animated wallpapers screen:kliknut menu sa strane");
            }
        });
        binding.header.headerText.setText(header);
        binding.header.headerText.setMaxLines(1);
        binding.header.headerText.setEllipsize(TextUtils.TruncateAt.END);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                AnalyticsCall1("Animated wallpapers screen:kliknut back");
            }
        });

        // registerForActivityResult must run before the fragment is started, so the launcher is
        // created here and only used later from setWallpaper's dialog.
        setWallpaperLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    if (getActivity() != null) {
                        // Raises the recreated flag and clears it again 2500 ms later.
                        SharedPreferencesUtils.getInstance(getActivity()).setRecreated(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferencesUtils.getInstance(getActivity()).setRecreated(false);
                            }
                        }, 2500);

                        // Counts the set on the server and in the local list, then offers an
                        // interstitial; 400 ms later, if an interstitial is available and
                        // Constant.nativeIntOpened is set, the success toast is deferred by
                        // storing "anim_wp_set" in Constant.whereToShowToast, otherwise it is
                        // shown at once.
                        loadViewed(posInArray);
                        loadDownloaded(posInArray);
                        showInterstitial();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                                    Constant.whereToShowToast = "anim_wp_set";
                                } else {
                                    Toast(R.string.wallpaper_set);
                                }
                            }
                        }, 400);
                    }
                } catch (Throwable ignored) {
                }
            }
        });

        Constant.videoAdType = "unlockAnimatedWallpaperDetails";
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This second assignment replaces the first, so sharedPreferences and editor both refer to
        // the private MyPrefs file.
        sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());

        tutorial_4d = binding.tutorial4d;
        animated_gif = binding.animatedGif;

        wpPreview = binding.setWpPreview;
        dialog_btn = binding.dialogBtn;
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tutorial_4d.setVisibility(View.GONE);
                // Marks the tutorial as seen, so the branch below skips it on later visits.
                sharedPreferencesUtils.setFirstRun4D(true);
            }
        });

        // The tutorial and the sensor setup happen only while the first-run flag is still false,
        // so the movement listener is active only for a visit that shows the tutorial.
        if (!sharedPreferencesUtils.isFirstRun4D()) {
            tutorial_4d.setVisibility(View.VISIBLE);
            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(animated_gif);
            Glide.with(getActivity())
                    .load(R.drawable.tutorial_4d)
                    .into(imageViewTarget);

            sensorsAvailable = Utils.sensorsAvailable(requireContext());
            if (sensorsAvailable) {
                sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                handler = new Handler();
            }
        } else {
            sensorsAvailable = false;
        }

        // An empty shared list means there is nothing to index, so the fragment backs out and
        // returns before any code that reads the list at posInArray.
        if (!Constant.arrayList_animated_wall.isEmpty()) {
            // Files present for this image id means the preview can run and the buttons are wired;
            // when they are absent, neither button gets a listener in this pass.
            if (StorageHelper.backgroundExist(Constant.arrayList_animated_wall.get(posInArray).getImg_id(), getActivity())) {
                wpPreview.init(Constant.arrayList_animated_wall.get(posInArray).getImg_id());
                wpPreview.start();
                prev_btn_download = binding.prevBtnDownload;
                prev_btn_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlock order: popular items and premium users set directly; otherwise an
                        // unlocked "No Category" opens every wallpaper; then a per-id unlock; only
                        // if both fail is the unlock dialog shown.
                        if (fromPopular) {
                            setWallpaper();
                        } else {
                            if (!isPremium()) {
                                if (sharedPreferencesUtils.isUnlockedCategoryAnimatedWall("No Category")) {
                                    setWallpaper();
                                } else if (sharedPreferencesUtils.isUnlockedAnimatedWall(Constant.arrayList_animated_wall.get(posInArray).getId())) {
                                    setWallpaper();
                                } else {
                                    unlockDialog(posInArray);
                                }
                            } else {
                                setWallpaper();
                            }
                        }

                    }
                });
                remove_button = binding.removeButton;
                remove_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteWallpaper();
                    }
                });
            } else {
                WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), catalogItem);
                // The host activity must implement MyAsync.MyAsyncInterface, otherwise this cast
                // throws ClassCastException.
                downloader.setListener((MyAsync.MyAsyncInterface) getActivity());
                downloader.execute();
            }
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return rootView;
        }


        ImageView fav = binding.ivFavLatestRing;

        // The initial icon comes from the database entry of kind "animatedwp" for this wallpaper's
        // id.
        isFav = dbHelper.isFav(Constant.arrayList_animated_wall.get(posInArray).getId(), "animatedwp");
        Methods.setFavImage3(isFav, fav);

        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the stored state on every tap instead of trusting isFav, so the toggle
                // follows the database even if the entry was changed elsewhere, for example by
                // deleteWallpaper.
                isFav = dbHelper.isFav(Constant.arrayList_animated_wall.get(posInArray).getId(), "animatedwp");
                if (!isFav) {
                    dbHelper.addFavAnimWall(Constant.arrayList_animated_wall.get(posInArray));
                    isFav = true;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                } else {
                    dbHelper.removeFav(Constant.arrayList_animated_wall.get(posInArray).getId(), "animatedwp");
                    isFav = false;
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                }
                Methods.setFavImage3(isFav, fav);

                Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                fav.startAnimation(myAnim);
            }
        });

        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });

        binding.copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailsAlertDialog(posInArray);
            }
        });

        // Exposes where this screen was opened from through Constant globals for other screens to
        // read.
        Constant.fromFav = fromFav;
        Constant.fromCategory = fromCategory;

        // Premium users never see the no-ads block; for others its button opens the premium
        // dialog.
        if (!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    premiumDialog();
                    AnalyticsCall1("Animated wallpapers screen:kliknut NO ADS button");
                }
            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Builds the credits dialog in code: one TextView inside a padded vertical layout, holding the
     * uploader name of the list item at position.
     */
    private void openDetailsAlertDialog(int position) {
        // Falls back to the activity when getContext() returns null.
        Context context = (getContext() != null) ? getContext() : getActivity();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(60, 40, 60, 10);

        TextView nameText = new TextView(context);
        nameText.setTextSize(14);
        nameText.setPadding(0, 0, 0, 5);
        layout.addView(nameText);

        String user_name = Constant.arrayList_animated_wall.get(position).getUserName();

        // Names that RingtoneDetails.isHtml accepts are rendered as HTML, and LinkMovementMethod
        // makes their links tappable.
        if (RingtoneDetails.isHtml(user_name)) {
            nameText.setText(Html.fromHtml("Credits: " + user_name, Html.FROM_HTML_MODE_LEGACY));
            nameText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The literal placeholder "username" is shown as "<empty>"; for example, user_name
            // "username" yields "Credits: <empty>".
            String username = (user_name.equals("username")) ? "<empty>" : user_name;
            nameText.setText("Credits: " + username);
        }

        new android.app.AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The dialog is kept in the reportDialog field so that LoadFeedBack can dismiss it when the
     * request finishes.
     */
    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);

        View dialogView = getLayoutInflater().inflate(R.layout.report_dialog, null);
        builder.setView(dialogView);
        TextView titleLabel = dialogView.findViewById(R.id.titleLabel);
        EditText editText = dialogView.findViewById(R.id.editText);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        reportDialog = builder.create();
        reportDialog.show();

        titleLabel.setText(getString(R.string.reporting));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportDialog != null) {
                    int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    String checkedOption = getSelectedRadioOption(dialogView, radioGroup);
                    String editTextText = editText.getText().toString();
                    // Identifies the reported item by its id plus its big image URL; this string
                    // becomes the feedback message.
                    String id = Constant.arrayList_animated_wall.get(posInArray).getId() + " URL: " + Constant.arrayList_animated_wall.get(posInArray).getImageBig();

                    // The typed text is checked before the radio choice, so an empty field reports
                    // fill_email even when no option is picked.
                    if (editTextText.isEmpty()) {
                        Toast(R.string.fill_email);
                    } else {
                        if (selectedRadioButtonId == -1) {
                            Toast(R.string.select_option);
                        } else {
                            // Argument order matters: the chosen option goes out as feed_name, the
                            // typed text as feed_email, and the id string, prefixed with "Animated
                            // Wallpaper: ", as feed_msg.
                            new LoadFeedBack(checkedOption, editTextText, id).execute();
                            reportDialog.dismiss();
                        }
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
     * Returns the label of the checked radio button, or null when none is checked, which the group
     * reports as -1.
     */
    private String getSelectedRadioOption(View dialogView, RadioGroup radioGroup) {
        int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (selectedRadioButtonId != -1) {
            RadioButton selectedRadioButton = dialogView.findViewById(selectedRadioButtonId);
            return selectedRadioButton.getText().toString();
        }
        return null;
    }

    /**
     * Sends the report as a GET request off the UI thread and keeps the server's MSG text in the
     * msg field for onPostExecute.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {

        String msg;
        String name, email, msg_txt;

        public LoadFeedBack(final String name,
                            final String email, final String msg) {
            this.name = name;
            this.email = email;
            this.msg_txt = msg;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Query parameter values are URL-encoded so user input cannot add parameters
        private String encode(String value) throws UnsupportedEncodingException {
            // String.valueOf turns a null value into the text "null", so a missing field is sent
            // as that word instead of throwing.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String url = "https://api.example/ringtones/api.php?feedback" +
                        "&feed_name=" + encode(name) + "&feed_email=" + encode(email) +
                        "&feed_msg=" + encode("Animated Wallpaper: " + msg_txt);

                String json = JsonUtils.getJSONString(url);
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;
                // Only the last element's MSG survives the loop; an empty array, or any exception
                // above, leaves msg null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    objJson = jsonArray.getJSONObject(i);
                    msg = objJson.getString("MSG");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (msg != null && msg.contains("Feedback successfully submit")) {
                Toast(R.string.report_msg);
            } else {
                Toast(R.string.report_msg);
            }

            // Dismisses the report dialog again after the toast; the submit button has already
            // dismissed it.
            reportDialog.dismiss();
        }
    }

    // Hides the 4D tutorial once the device has been moving for three seconds
    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // This is how far the magnitude of the three axis readings departs from gravity, in m/s².
            double acceleration = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);

            // The threshold is 2 m/s² away from gravity: a device at rest reads about 9.81 and
            // gives roughly 0, while a reading of (0, 0, 12.5) gives about 2.69 and counts as
            // movement. The first such reading posts a hide after 3000 ms. A calm reading only
            // resets isMoving and does not cancel that post, so the tutorial hides 3 s after
            // movement starts.
            if (acceleration > 2) {
                if (!isMoving) {
                    isMoving = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tutorial_4d.setVisibility(View.GONE);
                            sharedPreferencesUtils.setFirstRun4D(true);
                        }
                    }, 3000);
                }
            } else {
                isMoving = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Only onCreateView assigns this field.
     */
    private static AnimatedWallpaperDetails instance = null;

    public static AnimatedWallpaperDetails GetInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview restarts only if files exist for catalogItem's image id; the listener
        // registered here is paired with the unregister in onPause.
        if (StorageHelper.backgroundExist(catalogItem.getImg_id(), getActivity())) {
            wpPreview.start();
        }
        if (sensorsAvailable) {
            sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview on every pause, whether or not it was started.
        wpPreview.stop();
        if (sensorsAvailable) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the favourites footer once and clears the global flag, so a later destroy does
        // not repeat it.
        if (Constant.isFromFav) {
            showMainFooter("fav");
            Constant.isFromFav = false;
        }
    }

    /**
     * The chosen image id is written under "backgroundAnimWp" in the default preferences before
     * the service check, so both branches leave it stored for the wallpaper service to pick up.
     */
    private void setWallpaper() {
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(getActivity()).getWallpaperInfo();
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit().putString("backgroundAnimWp", Constant.arrayList_animated_wall.get(posInArray).getImg_id())
                .apply();
        // getWallpaperInfo returns null when a static wallpaper is set, which leads to the setter
        // dialog. A match on the service class name means the app's live wallpaper is already
        // active, so the stored id takes effect and only counting and ads remain.
        if (wallpaperInfo != null && wallpaperInfo.getServiceName().equals("com.belnoro.ui.animatedwallpapers.wallpaper.MyWallpaperService")) {
            loadViewed(posInArray);
            loadDownloaded(posInArray);
            showInterstitial();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                        Constant.whereToShowToast = "anim_wp_set";
                    } else {
                        Toast(R.string.wallpaper_set);
                    }
                }
            }, 400);
        } else {
            AlertDialog dialog1 = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                    .setTitle(R.string.set_dialog_title)
                    .setMessage(R.string.set_dialog_message)
                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getActivity() != null) {
                                // Opens the system live wallpaper setter through the launcher; its
                                // OK result runs the same counting steps in the callback
                                // registered in onCreateView.
                                Utils.openLWSetter(getActivity(), setWallpaperLauncher);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            // The buttons are styled after show(), because AlertDialog.getButton returns null
            // until the dialog has been created.
            Button positiveButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.text_black));
            negativeButton.setTextColor(getResources().getColor(R.color.text_black));

            TextView messageView = dialog1.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }

    private void deleteWallpaper() {
        AlertDialog dialog2 = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                .setTitle(R.string.set_dialog_delete_title)
                .setMessage(R.string.set_dialog_delete_message)
                .setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the downloaded folder first, then drops any favourite entry,
                        // ignoring errors there, and finally leaves the screen, since the preview
                        // no longer has files.
                        StorageHelper.deleteFolder(StorageHelper.getBackgroundFolder(Constant.arrayList_animated_wall.get(posInArray).getImg_id(), getActivity()));
                        try {
                            dbHelper.removeFav(Constant.arrayList_animated_wall.get(posInArray).getId(), "animatedwp");
                            isFav = false;
                        } catch (Throwable ignored) {

                        }
                        getActivity().onBackPressed();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        Button positiveButton = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.text_black));
        negativeButton.setTextColor(getResources().getColor(R.color.text_black));

        TextView messageView = dialog2.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * The server hit needs network, but the analytics events are logged regardless; any failure,
     * including a bad index, is swallowed.
     */
    private void loadViewed(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                MyTask task = new MyTask();
                task.execute("https://api.example/ringtones/api.php?animated_wall_id=" + Constant.arrayList_animated_wall.get(pos).getId(), String.valueOf(pos), "views");
            }
            AnalyticsCall1("EventSet:Animated Wallpapers:ID:" + Constant.arrayList_animated_wall.get(pos).getId() + ":" + Constant.arrayList_animated_wall.get(pos).getImageSmall());
            AnalyticsCall1("Set_bilosta");
        } catch (Throwable ignored) {

        }
    }

    /**
     * Arguments are the URL, the list position as text and the kind ("views", "downloads" or
     * "rating"). doInBackground returns the position even when the request fails, so onPostExecute
     * still bumps the local counter.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        private String type = "", rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String json_response = JsonUtils.getJSONString(strings[0]);
                type = strings[2];
                if (type.equals("rating")) {
                    try {
                        JSONObject mainJson = new JSONObject(json_response);
                        JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                        JSONObject objJson = jsonArray.getJSONObject(0);
                        rate = objJson.getString("rate_avg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception | Error ignored) {

            }
            return strings[1];
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Counters are stored as strings: a total of "41" is parsed, becomes "42", is written
            // back to the list item and saved through updateAnimatedViewWall.
            int POS = Integer.parseInt(s);

            switch (type) {
                case "views":
                    int total_view = Integer.parseInt(Constant.arrayList_animated_wall.get(POS).getTotalViews());
                    Constant.arrayList_animated_wall.get(POS).setTotalViews(total_view + 1 + "");
                    dbHelper.updateAnimatedViewWall(Constant.arrayList_animated_wall.get(posInArray).getId(), Constant.arrayList_animated_wall.get(POS).getTotalViews(), "views");
                    break;
                case "downloads":
                    int total_download = Integer.parseInt(Constant.arrayList_animated_wall.get(POS).getTotalDownload());
                    Constant.arrayList_animated_wall.get(POS).setTotalDownloads(total_download + 1 + "");
                    dbHelper.updateAnimatedViewWall(Constant.arrayList_animated_wall.get(posInArray).getId(), Constant.arrayList_animated_wall.get(POS).getTotalDownload(), "downloads");
                    break;
            }
        }
    }

    /**
     * Same pattern as loadViewed for the download counter, but without analytics.
     */
    private void loadDownloaded(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                MyTask task = new MyTask();
                task.execute("https://api.example/ringtones/api.php?animated_wall_download_id=" + Constant.arrayList_animated_wall.get(pos).getId(), String.valueOf(pos), "downloads");
            }
        } catch (Throwable ignored) {

        }

    }

    /**
     * Builds the dialog only when none exists, so repeated taps cannot stack dialogs. The
     * parameter shadows the field of the same name.
     */
    private void unlockDialog(final int posInArray) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_anim_wp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(true);

            TextView categoryName = dialog.findViewById(R.id.category_name);
            categoryName.setText(Constant.arrayList_animated_wall.get(posInArray).getCName());

            ImageView categoryThumbnail = dialog.findViewById(R.id.category_thumbnail);
            categoryThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(Constant.arrayList_animated_wall.get(posInArray).getImageSmall()).placeholder(R.drawable.blue_gradient).into(categoryThumbnail);

            TextView unlockButton = dialog.findViewById(R.id.unlock_button);
            // Each action dismisses the dialog and clears the field, so the next locked tap builds
            // a fresh one.
            unlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideo();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            TextView proButton = dialog.findViewById(R.id.pro_button);
            proButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    premiumDialog();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            // Also clears the field when the dialog is cancelled with back or an outside tap,
            // which lets it open again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });

            setDialogOpen = true;
            dialog.show();
        }
    }

    /**
     * Sets the wallpaper and then records the unlock for the current id, so later taps pass the
     * isUnlockedAnimatedWall check in the set button.
     */
    public void unlockAnimatedWallpaper() {
        setWallpaper();
        sharedPreferencesUtils.setUnlockedAnimatedWall(Constant.arrayList_animated_wall.get(posInArray).getId(), true);
    }

}
