/*
 * Shows one animated call-screen entry from the shared static list
 * Constant.arrayList_animated_call, picked by the "posInArray" argument. It loops the entry's
 * video, bounces the answer button on a timer, toggles the entry's favourite row in DBHelper and
 * sends user reports as a background feedback request. On Android 10 and later, tapping the set
 * button first checks four grants: phone state, contacts, overlay, and the call-screening role
 * held per isDefaultDialer. Missing grants open a slide-up panel whose buttons request each one,
 * and the result handlers re-check all four before calling setCallScreen. setCallScreen either
 * opens an unlock dialog or runs SetCallScreenTask, which downloads the video into app storage and
 * saves its absolute path under "videouri" in the "MyPrefs" preferences.
 */
package com.belnoro.ui.animatedcalls;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentAnimatedCallScreenDetailsBinding;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimatedCallScreenDetails extends BaseFragment {
    /**
     * Set to the fragment whose view was created last, in onCreateView, and handed out by
     * GetInstance so code outside this class can call unlockAnimatedCalLScreen on the live
     * fragment.
     */
    static AnimatedCallScreenDetails instance;
    /**
     * Spinning loading dialog built by SetCallScreenTask. It is reset to null whenever it is
     * dismissed, because onPreExecute only builds a new one while this is null.
     */
    Dialog lDialog;
    SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Gap between answer-button bounces. Each bounce takes 600 ms (300 up plus 300 down), so 1300
     * leaves about 700 ms of rest and bounces never overlap once the loop is running.
     */
    private final static long DELAY = 1300; // Animaciju u ms
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    VideoView videoView;
    File dir_file;
    String dir_path;
    Methods methods;
    DBHelper dbHelper;
    /**
     * Cached favourite state for the shown entry. The click handler re-reads it from the database
     * before toggling, so this field only drives the icon between clicks.
     */
    Boolean isFav = false;
    Boolean fromPopular = false;
    Boolean fromCategory = false;
    /**
     * Never assigned from the arguments in this class, so it stays false when copied into
     * Constant.fromFav.
     */
    Boolean fromFav = false;
    String category_name, categoryThumbnail;
    Dialog dialog;
    LinearLayout set_wallpaper_button;
    ImageView accept, decline;
    /**
     * Bound to the Looper of the thread that constructs the fragment and used only by
     * startBounceAnimation.
     */
    Handler handler = new Handler();

    /**
     * True while the unlock dialog built by unlockDialog is showing; the dialog's buttons set it
     * back to false.
     */
    boolean setDialogOpen = false;
    /**
     * Tracks the slide-up permission panel. toggleDialog flips it, and the back-key handler in
     * onResume reads it to decide between closing the panel and leaving the screen.
     */
    boolean permissionDialogOpen = false;
    int pos = 0;
    /**
     * Index into Constant.arrayList_animated_call used by every handler and task in this class.
     * onCreateView bounds-checks it once, against the list as it was at that moment.
     */
    int posInArray = 0;
    FragmentAnimatedCallScreenDetailsBinding binding;
    /**
     * handler_anim and runnable form the repeating answer-button bounce. onDestroyView removes the
     * runnable so the bounce stops touching the binding after the view is gone.
     */
    private Handler handler_anim = new Handler();
    private Runnable runnable;
    AlertDialog reportDialog;
    View layout_3;
    public AnimatedCallScreenDetails() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and no arguments Bundle is attached. A fragment made this way
     * keeps posInArray at 0 and shows a null category_name in the header.
     */
    public static AnimatedCallScreenDetails newInstance(String param1, String param2) {
        AnimatedCallScreenDetails fragment = new AnimatedCallScreenDetails();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Published before anything else, so GetInstance returns this fragment even if the list
        // check below sends the user back.
        instance = this;
        binding = FragmentAnimatedCallScreenDetailsBinding.inflate(inflater, container, false);
        layout_3 = binding.getRoot();
        // The listener does nothing, but attaching one makes the background clickable. Touches on
        // it are consumed here instead of falling through to views behind the fragment.
        binding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Each value falls back to a default when its key is missing. For example, an empty Bundle
        // gives header text "Category", posInArray 0 and both origin flags false.
        Bundle bundle = this.getArguments();
        if (bundle != null){
            category_name = bundle.getString("categoryName", "Category"); // Default value if not provided
            pos = bundle.getInt("position", 0); // Default value if not provided
            posInArray = bundle.getInt("posInArray", 0); // Default value if not provided
            fromPopular = bundle.getBoolean("fromPopular", false); // Default value if not provided
            fromCategory = bundle.getBoolean("isFromCat", false); // Default value if not provided
        }

        // Download directory based on the Android SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the public Downloads folder is used; older versions use the
            // external storage root.
            dir_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "";
            dir_file = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            );
        } else {
            dir_path = Environment.getExternalStorageDirectory().toString();
            dir_file = Environment.getExternalStorageDirectory();
        }

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
                AnalyticsCall1("Animated call screen:kliknut menu sa strane");
            }
        });

        // category_name is null when no arguments were passed, because the "Category" default is
        // only applied inside the bundle check.
        binding.header.headerText.setText(category_name);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed(); // Navigate back
                AnalyticsCall1("Animated call screen:kliknut back");
            }
        });
        // Written to a shared static field on every view creation, so it holds this tag until some
        // other code overwrites it.
        Constant.videoAdType = "unlockAnimatedCallDetails";

        // Initialize utilities and preferences
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // editor is kept as a field because SetCallScreenTask.onPostExecute writes the downloaded
        // file path through it.
        sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Initialize ImageViews for accept and decline buttons
        accept = binding.accept;
        decline = binding.decline;

        // Check if call list is available and valid

        if (Constant.arrayList_animated_call != null && !Constant.arrayList_animated_call.isEmpty() && posInArray >= 0 && posInArray < Constant.arrayList_animated_call.size()) {
            // Load view data based on position
            loadViewed(posInArray);

            // Set video path from the call list and start playback
            videoView = binding.video;
            // Reached only when the list is non-null and non-empty and posInArray lies in
            // 0..size-1. For example, with 5 entries posInArray 5 takes the else branch, which
            // pops back and shows an error toast.
            videoView.setVideoPath(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
            videoView.start();

            // Restart video on completion
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Restarting on completion makes the preview loop without end.
                    videoView.start();
                }
            });
            binding.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReportDialog();
                }
            });
            // Initialize and set listener for the button to set the wallpaper
            set_wallpaper_button = binding.setAsButton;
            set_wallpaper_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below Android 10 the button only shows a toast. On 10 and later,
                    // setCallScreen runs only if all four checks pass; otherwise the permission
                    // panel opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                            setCallScreen();
                        } else {
                            showPermissionDialog();
                        }
                    } else {
                        Toast(R.string.call_screens_not_supported);
                    }
                }
            });


            // Initialize the favorite button and set its image based on availability
            ImageView fav_button = binding.ivFavLatestRing;
            // Favourites are keyed by entry id plus the table name "animatedcalls"; the same pair
            // is used when adding and removing.
            isFav = dbHelper.isFav(Constant.arrayList_animated_call.get(posInArray).getId(), "animatedcalls");
            Methods.setFavImage3(isFav, fav_button);

            // Set listener for the favorite button
            fav_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-read from the database on every tap, so the toggle follows the stored
                    // state rather than the cached field. Adding also logs an analytics event
                    // carrying the id and thumbnail.
                    isFav = dbHelper.isFav(Constant.arrayList_animated_call.get(posInArray).getId(), "animatedcalls");
                    if (!isFav) {
                        dbHelper.addFavAnimCalls(Constant.arrayList_animated_call.get(posInArray));
                        isFav = true;
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                        AnalyticsCall1("Animated call screen:kliknut favorite call screen:" + Constant.arrayList_animated_call.get(posInArray).getId() + ":" + Constant.arrayList_animated_call.get(posInArray).getVideo_thumbnail());
                    } else {
                        dbHelper.removeFav(Constant.arrayList_animated_call.get(posInArray).getId(), "animatedcalls");
                        isFav = false;
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                    }
                    Methods.setFavImage3(isFav, fav_button);
                    Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    fav_button.startAnimation(myAnim);
                }
            });

            // Set flags
            Constant.fromFav = fromFav;
            Constant.fromCategory = fromCategory;

            // No-ads button for non-premium users, hidden for premium users
            if (!isPremium()) {
                // For non-premium users the button opens premiumDialog; for premium users the
                // whole banner is hidden.
                binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        premiumDialog();
                        AnalyticsCall1("Animated call screen:kliknut NO ADS button");
                    }
                });
            } else {
                binding.tiredAds.getRoot().setVisibility(View.GONE);
            }
            // First bounce starts at once. handler_anim.post then runs the runnable on the next
            // pass of the message loop, which starts a second bounce almost immediately. After
            // that, bounces start about every 1300 ms.
            animateBounce(binding.answCall);

            runnable = new Runnable() {
                @Override
                public void run() {
                    animateBounce(binding.answCall);
                    // The runnable reposts itself, so the loop only ends when onDestroyView
                    // removes it.
                    handler_anim.postDelayed(this, DELAY);
                }
            };
            handler_anim.post(runnable);
        } else {
            // Handle the case where Constant.arrayList_animated_call is empty, null, or pos is out of bounds
            if (getActivity() != null) {
                // Pops the screen when the list is missing or the index is out of range, then
                // shows an error toast. Nothing else is set up in this case.
                getActivity().onBackPressed();
                Toast(R.string.error_showing);
            }
        }
        return layout_3;
    }
    /**
     * Moves the view 100 pixels up over 300 ms, then back to 0 over 300 ms, one after the other.
     * Starting from 0 each time means every bounce returns the view to its resting place.
     */
    private void animateBounce(View button) {
        ObjectAnimator bounceUp = ObjectAnimator.ofFloat(button, "translationY", 0f, -100f);
        bounceUp.setDuration(300);

        ObjectAnimator bounceDown = ObjectAnimator.ofFloat(button, "translationY", -100f, 0f);
        bounceDown.setDuration(300);

        AnimatorSet bounceAnimSet = new AnimatorSet();
        bounceAnimSet.playSequentially(bounceUp, bounceDown);
        bounceAnimSet.start();
    }
    /**
     * The dialog is kept in reportDialog so that both the submit handler and
     * LoadFeedBack.onPostExecute can dismiss it.
     */
    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        final View dialogView = getLayoutInflater().inflate(R.layout.report_dialog, null);
        builder.setView(dialogView);

        TextView reporting = dialogView.findViewById(R.id.titleLabel);
        final EditText editText = dialogView.findViewById(R.id.editText);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        reportDialog = builder.create();
        reportDialog.show();
        reporting.setText(getString(R.string.reporting));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportDialog != null) {
                    // Retrieve values from the views
                    int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    // Values map to LoadFeedBack's parameters as name = chosen option text, email
                    // = typed text, title = subTitle. They are sent as feed_name, feed_email and
                    // feed_msg.
                    String selectedOption = getSelectedRadioOption(dialogView, radioGroup);
                    String title = editText.getText().toString();
                    // Entry id followed by its video URL. For example, id 42 gives "42 URL: "
                    // followed by the video address.
                    String subTitle = Constant.arrayList_animated_call.get(posInArray).getId() + " URL: " + Constant.arrayList_animated_call.get(posInArray).getVideo_url();


                    // Check if required fields are filled
                    if (title.isEmpty()) {
                        // Validation runs in a fixed order: an empty text field is reported first,
                        // and the radio selection is only checked once text is present. Either
                        // failure keeps the dialog open.
                        Toast(R.string.fill_email);// Show error for empty text
                        return;
                    }

                    if (selectedRadioButtonId == -1) {
                        Toast(R.string.select_option);// Show error if no radio button is selected
                        return;
                    }

                    // Proceed with submission
                    new LoadFeedBack(selectedOption, title, subTitle).execute();
                    // Dismissed right after the request starts. LoadFeedBack dismisses it again
                    // when it finishes, and a second dismiss on a dialog that is no longer showing
                    // has no effect.
                    reportDialog.dismiss(); // Dismiss the dialog after submission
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
     * Returns the label of the checked RadioButton, or null when nothing is checked (id -1). The
     * submit handler only reaches the request after ruling out -1.
     */
    private String getSelectedRadioOption(View dialogView,RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId != -1) {
            RadioButton radioButton = dialogView.findViewById(selectedId);
            return radioButton.getText().toString();
        }
        return null;
    }



    /**
     * Opens the panel and rebinds all four buttons, replacing earlier listeners. Codes 364 and 365
     * come back through onRequestPermissionsResult; 366 and 367 are started for a result and come
     * back through onActivityResult.
     */
    private void showPermissionDialog() {
        // This call toggles rather than shows, so it closes the panel if it is already open.
        toggleDialog();
        // Tapping the container outside the slider closes the panel through the same toggle.
        binding.permCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDialog();
            }
        });

        binding.permissionDialog.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ANSWER_PHONE_CALLS is requested alongside READ_PHONE_STATE. Case 364 looks only
                // at grantResults[0], which is READ_PHONE_STATE, the same permission
                // havePhoneStatePermission checks.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.ANSWER_PHONE_CALLS},
                        364);
            }
        });

        // Both contact permissions are requested together because haveContactsPermission needs
        // READ_CONTACTS and WRITE_CONTACTS.
        binding.permissionDialog.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zahtev za dozvole za pristup kontaktima (čitanje i pisanje)
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 365);

            }
        });

        binding.permissionDialog.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Otvaranje postavki za dozvolu Draw Over Other Apps
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                // Opens the system overlay settings for this package. Case 366 in onActivityResult
                // re-reads canDrawOverlays instead of trusting the result code.
                startActivityForResult(intent, 366); // RequestCode za overlay dozvole
            }
        });

        binding.permissionDialog.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDefaultRole();
            }
        });

        // Prikaz ili sakrivanje dugmadi na osnovu trenutnog stanja dozvole
        if (havePhoneStatePermission()) {
            // Rows are only ever hidden here, never made visible again, so a granted permission
            // stays hidden on later openings.
            binding.permissionDialog.perm1.setVisibility(View.GONE); // Ako je dozvola odobrena, sakrij dugme
        }

        if (haveContactsPermission()) {
            binding.permissionDialog.perm2.setVisibility(View.GONE);
        }

        if (haveDrawOverAppsPermission()) {
            binding.permissionDialog.perm3.setVisibility(View.GONE);
        }

        if (isDefaultDialer()) {
            binding.permissionDialog.perm4.setVisibility(View.GONE);
        }
    }

    /**
     * Single entry point for opening and closing the panel, which keeps permissionDialogOpen
     * matched to the slide animation.
     */
    private void toggleDialog() {
        if (permissionDialogOpen) {
            hidePermissionLayout();
            permissionDialogOpen = false;
        } else {
            showPermissionLayout();
            permissionDialogOpen = true;
        }
    }


    /**
     * The container must be VISIBLE before the slide-up starts, or the animation would run on an
     * invisible view. The listener callbacks are empty.
     */
    private void showPermissionLayout() {
        binding.permCont.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slude_up);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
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
        binding.slider.startAnimation(slideUp);
    }


    /**
     * Hiding is deferred to onAnimationEnd so the slide-down stays visible; setting GONE up front
     * would cut the animation off.
     */
    private void hidePermissionLayout() {
        permissionDialogOpen = false;
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Runs once the slide-down finishes; until then the container stays visible and still
            // catches taps.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Logic after the animation ends
                binding.permCont.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.slider.startAnimation(slideDown);
    }

    /**
     * The root view takes focus in touch mode because key events are delivered to the focused
     * view; without it the back key would not reach this listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key release. When the panel is open, back closes it instead of
                // leaving the screen; returning true consumes the release either way.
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
     * Bounces the accept and decline views every 4000 ms, with the first run after 4000 ms. The
     * runnable reposts itself on the handler field.
     */
    private void startBounceAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bounceAnimation(accept);
                bounceAnimation(decline);
                // Reposting from inside run keeps the cycle going with no end condition of its
                // own.
                handler.postDelayed(this, 4000); // Schedule the next animation after 4 seconds
            }
        }, 4000); // Start the initial delay
    }

    /**
     * Skipped when the fragment is detached (no context), since the animation resource cannot be
     * loaded without one.
     */
    private void bounceAnimation(View view) {
        if (getContext() != null) { // Provera da li kontekst postoji
            Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_animation);
            view.startAnimation(bounce);
        }
    }

    /**
     * The download runs right away when the screen was opened from popular, the user is premium,
     * "Category 1" is unlocked, or this entry's id is unlocked. Only a non-premium user outside
     * popular, with both locked, gets unlockDialog.
     */
    private void setCallScreen() {
        if (!fromPopular) {
            if (!isPremium()) {
                if (!sharedPreferencesUtils.isUnlockedAnimatedCall("Category 1")) {
                    if (!sharedPreferencesUtils.isUnlockedCall(Constant.arrayList_animated_call.get(posInArray).getId())) {
                        unlockDialog(posInArray);
                    } else {
                        new SetCallScreenTask(getActivity(), getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
                    }
                } else {
                    new SetCallScreenTask(getActivity(), getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
                }
            } else {
                new SetCallScreenTask(getActivity(), getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
            }
        } else {
            new SetCallScreenTask(getActivity(), getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
        }
    }

    /**
     * Storage permissions are checked first; if they are missing it requests them and returns
     * false. It then checks that this app is the default dialer through TelecomManager
     * (ROLE_DIALER), which differs from the call-screening role that isDefaultDialer tests.
     */
    private boolean hasAllPermissions() {
        // Provera dozvola za skladištenje
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // permissions33 is used on Android 13 and later, the older read/write pair below that.
            // storage() picks the same array and its request code.
            if (!hasPermissions(permissions33)) {
                storage();
                return false;
            }
        } else {
            if (!hasPermissions(permissions)) {
                storage();
                return false;
            }
        }

        // Provera dozvole za Default Dialer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelecomManager telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
            // A null TelecomManager counts as "not default", so the role request is launched.
            if (telecomManager == null || !getActivity().getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                // The outcome arrives asynchronously in dialerRequestLauncher, so this path falls
                // through and returns false.
                dialerRequestLauncher.launch(intent);
            } else {
                return true;
            }
        } else {
            // Below Android 10, isDefaultDialer always returns true, so this branch returns true.
            if (isDefaultDialer()) {
                return true;
            } else {
                // Openning default app settings
                Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                startActivity(intent);
            }
        }

        // Reached after a role request or settings screen has been launched; the caller waits for
        // those flows rather than acting now.
        return false;
    }

    private boolean havePhoneStatePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both contact permissions must be granted; one alone returns false.
     */
    private boolean haveContactsPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean haveDrawOverAppsPermission() {
        // Proverava da li aplikacija ima dozvolu za prikazivanje korisničkog interfejsa preko drugih aplikacija (overlay).
        return android.provider.Settings.canDrawOverlays(getActivity());
    }

    /**
     * Despite the name, on Android 10 and later it reports whether the call-screening role is
     * held. It also returns true below Android 10, when RoleManager is null, and when any
     * exception is thrown.
     */
    private boolean isDefaultDialer() {
        try {
            // Proveri samo za uređaje sa Android 10 (Q) ili novijim
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Za starije verzije sistema vrati true
                return true;
            }

            // Dohvati RoleManager sistem servis
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);

            // Proveri da li je aplikacija trenutno podesena kao default za rolu CALL_SCREENING
            return roleManager == null || roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);

        } catch (Exception e) {
            e.printStackTrace(); // Logovanje greške ako dođe do izuzetka
        }

        // Ako dođe do izuzetka, vrati true
        return true;
    }

    /**
     * Request codes 789 (Android 13+) and 456 (older) both lead to the shared storage case in
     * onRequestPermissionsResult.
     */
    private void storage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(permissions33, 789);
        } else {
            requestPermissions(permissions, 456);
        }
    }



    /**
     * Storage permission set for versions below Android 13.
     */
    final String[] permissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Storage permission set for Android 13 and later.
     */
    final String[] permissions33 = {
            android.Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Set by dialerRequestLauncher to record whether the dialer role request ended with RESULT_OK.
     */
    boolean defaultPer = false;
    /**
     * On Android 10 and later it asks for the call-screening role, the same role isDefaultDialer
     * tests. Below 10 it opens the default-apps settings, which returns no result to this
     * fragment.
     */
    private void requestDefaultRole() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Kreira RoleManager
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);

            // Zahtev da aplikacija postane Call Screener
            Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
            // The role result is handled in onActivityResult case 367, which checks for RESULT_OK.
            startActivityForResult(roleRequestIntent, 367);

        } else {
            // Za starije verzije Androida, skreni na opšti meni za podrazumevane aplikacije
            Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            startActivity(intent);
        }
    }
    /**
     * The first switch handles the panel codes and the second handles the storage codes. Each case
     * reads only grantResults[0], and an empty array (a cancelled request) is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After a grant, the matching row is hidden. If all four checks now pass, the panel is
        // hidden directly and setCallScreen runs. For example, granting contacts last with the
        // other three already held starts the download path immediately.
        switch (requestCode) {
            case 364: // FOR READ PHONE STATE

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm1.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                }
                break;
            case 365: // READ CONTACTS
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm2.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                }
                break;
            case 366: // DRAW OVER OTHER APPS
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm3.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                }
                break;

            case 367: // CALL SCREENING ROLE
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm4.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                }
                break;

            default:
                break;
        }

        switch (requestCode) {
            case 456:
            case 789:
                // Posted with runOnUiThread before it shows a toast and starts further flows.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                Toast(R.string.permission_granted);

                                // On Android 10 and later it launches the dialer role request only
                                // when this app is not the default dialer; if it already is,
                                // nothing more happens here.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    TelecomManager telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
                                    if (telecomManager == null || !getActivity().getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                                        RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
                                        Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                                        dialerRequestLauncher.launch(intent);
                                    }
                                } else {
                                    // Below Android 10, isDefaultDialer always returns true, so
                                    // this path calls setCallScreen.
                                    if (isDefaultDialer()) {
                                        setCallScreen();
                                    } else {
                                        // Openning default app settings
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                                        startActivity(intent);
                                    }
                                }
                            }

                        });
                }
                break;
        }
    }

    /**
     * Handles results from activities started with startActivityForResult: code 366 is the overlay
     * settings screen and code 367 is the call-screening role request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 366: // Request code za overlay dozvole
                // Reads the permission itself, since the settings screen's result code does not
                // carry the grant.
                if (android.provider.Settings.canDrawOverlays(getActivity())) {
                    binding.permissionDialog.perm3.setVisibility(View.GONE);
                    // Nastavi sa logikom nakon što je overlay dozvoljen
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                } else {
                    // Ako korisnik ne odobri
                    Toast.makeText(getActivity(),"Overlay permission is required",Toast.LENGTH_SHORT).show();
                }
                break;
            case 367:

                // Role requests report through the result code; anything other than RESULT_OK
                // leaves row 4 visible.
                if (resultCode == Activity.RESULT_OK) {
                    binding.permissionDialog.perm4.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                    }
                }
                break;
        }
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires. RESULT_OK records defaultPer and
     * continues to setCallScreen; any other result shows the storage_permission toast.
     */
    private final ActivityResultLauncher<Intent> dialerRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    defaultPer = true;
                    setCallScreen();
                } else {
                    defaultPer = false;
                    Toast.makeText(getActivity(), R.string.storage_permission, Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * A null or empty array returns true. Otherwise it stops at the first permission that is not
     * granted and returns false.
     */
    public boolean hasPermissions(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs only when methods.isNetworkAvailable() reports a connection. Any Throwable, including a
     * bad index, is swallowed, so failing to record a view never affects the screen.
     */
    private void loadViewed(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                // Arguments are url, position, type. The type "views" means MyTask fetches the
                // address but does not parse the response.
                new MyTask().execute(
                        "https://api.example/ringtones/api.php?video_id=" + Constant.arrayList_animated_call.get(pos).getId(),
                        String.valueOf(pos),
                        "views");
            }
        } catch (Throwable ignored) {
        }
    }
    /**
     * Calls isNetworkAvailable and discards the result; nothing else happens.
     */
    private void loadDownloaded(int pos){
        methods.isNetworkAvailable();
    }


    /**
     * Inner, non-static class, so it reads and writes the fragment's lDialog, editor and
     * posInArray directly. Flow: onPreExecute schedules the loading dialog, doInBackground
     * downloads the file, and onPostExecute stores the path and closes the dialog.
     */
    public class SetCallScreenTask extends AsyncTask<String, Void, File> {

        private Context context;
        URL myFileUrl;
        File file;
        Bitmap bmImg = null;
        Boolean isDownload = false;
        private ProgressDialog pDialog;
        private Activity activity;

        public SetCallScreenTask(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is configured here.
            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(context.getResources().getString(R.string.loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);

            // A second run while a loading dialog exists skips building another, so overlapping
            // runs share one dialog.
            if (!activity.isFinishing() && lDialog == null) {
                // onPreExecute runs on the main thread, so both choices post to the main looper.
                Handler handler = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? new Handler(Looper.getMainLooper()) : new Handler();

                // The dialog is built 100 ms after the task starts, on the main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lDialog = new Dialog(context, R.style.customRoundDialog);
                        lDialog.setContentView(R.layout.loading_dialog_layout);
                        lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        lDialog.setCancelable(false);

                        final ImageView loadingImage = lDialog.findViewById(R.id.loading_image);
                        // Cancelling the rotation on dismiss stops the self-repeating end action
                        // below.
                        lDialog.setOnDismissListener(d -> loadingImage.animate().cancel());

                        // Each pass turns 360 degrees in 2000 ms at constant speed and schedules
                        // itself as its own end action, so the image spins until cancelled.
                        Runnable animateImage = new Runnable() {
                            @Override
                            public void run() {
                                loadingImage.animate()
                                        .rotationBy(360)
                                        .withEndAction(this)
                                        .setDuration(2000)
                                        .setInterpolator(new LinearInterpolator())
                                        .start();
                            }
                        };

                        // Starts the first turn; its end action hands off to animateImage, which
                        // repeats.
                        loadingImage.animate()
                                .rotationBy(360)
                                .withEndAction(animateImage)
                                .setDuration(2000)
                                .setInterpolator(new LinearInterpolator())
                                .start();
                        try {
                            lDialog.show();
                            // Closes the dialog after 3500 ms even if the download is still
                            // running. onPostExecute closes it earlier when the download finishes
                            // first.
                            Handler handlerdissmis = new Handler();
                            handlerdissmis.postDelayed(new Runnable() {
                                public void run() {
                                    if (lDialog != null && lDialog.isShowing()) {
                                        lDialog.dismiss();
                                        lDialog = null;
                                    }
                                }
                            }, 3500);
                        } catch (Exception e) {
                            Log.e("errorTest123","onPreExecute: "+e);
                        }

                    }
                }, 100);
            }

        }

        @Override
        protected File doInBackground(String... params) {
            String videoUrl = params[0]; // Video URL from the parameters
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                URL url = new URL(videoUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                inputStream = connection.getInputStream();

                // Get the file name from URL and store it in the app's internal storage
                String fileName = getFileNameFromUrl(videoUrl);
                // The file lives in app-internal storage. A later download with the same name
                // overwrites it, because FileOutputStream truncates by default.
                File videoFile = new File(context.getFilesDir(), fileName);
                outputStream = new FileOutputStream(videoFile);

                // Copies in 4096-byte chunks, writing only bytesRead bytes each time, so the final
                // partial chunk is not padded.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // Closed here on success. The finally block covers the exception path, and a
                // second close on these streams has no effect.
                inputStream.close();
                outputStream.close();

                return videoFile; // Return the downloaded video file
            } catch (Exception e) {
                Log.e("DownloadVideoTask", "Error during download", e);
                return null; // Return null if download failed
            } finally {
                // Each close is wrapped separately so a failure closing the input still lets the
                // output close and the connection disconnect.
                try {
                    if (inputStream != null) inputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    if (outputStream != null) outputStream.close();
                } catch (Exception ignored) {
                }
                if (connection != null) connection.disconnect();
            }
        }

        // Helper method to extract the file name from the URL
        private String getFileNameFromUrl(String url) {
            // Takes the last "/" segment. For example, "x/y/clip.mp4" gives "clip.mp4", and
            // "x/y/clip.mp4?a=1" keeps "clip.mp4?a=1". String.split drops trailing empty strings,
            // so "x/y/" gives "y".
            String[] segments = url.split("/");
            return segments[segments.length - 1];
        }

        @Override
        protected void onPostExecute(File result) {
            // Runs on the main thread. On success it stores the path, logs analytics (errors
            // ignored), shows the success toast and calls showAdMobInterstitialOnlyTimer. On null
            // it shows the error toast. The loading dialog is closed in both cases.
            if (result != null) {
                // Video successfully downloaded
                editor.putString("videouri", result.getAbsolutePath()); // Save the video path
                // commit writes synchronously, so the "videouri" path is on disk before the
                // success toast appears. Its boolean result is ignored.
                editor.commit();

                try {
                    AnalyticsCall1("EventSet:Animated Call Screem:ID:" + Constant.arrayList_animated_call.get(posInArray).getId() + ":" + Constant.arrayList_animated_call.get(posInArray).getVideo_thumbnail());
                    AnalyticsCall1("Set_bilosta");

                } catch (Throwable ignored) {
                }

                Toast(R.string.call_screen_set);
                showAdMobInterstitialOnlyTimer();
            } else {
                // Handle download failure
                Toast(R.string.call_screen_error_set);
            }

            // Dismiss loading dialog if it is showing

            if (lDialog != null && lDialog.isShowing()) {


                lDialog.dismiss();
                lDialog = null;
            }


        }

        /**
         * Only closes the loading dialog; nothing is saved or shown.
         */
        @Override
        protected void onCancelled() {
            if (lDialog != null && lDialog.isShowing()) {


                lDialog.dismiss();
                lDialog = null;
            }

        }

    }

    /**
     * Expects params as url, position, type. For type "rating" it stores rate_avg from the first
     * element of the FUNDRIVE_APP array in rate; other types only perform the request.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        String type = "";
        String rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String url = params[0]; // URL için
                String json = JsonUtils.getJSONString(url);
                // type is read after the fetch, so an exception during the fetch leaves it as "".
                type = params[2];
                if (type.equals("rating")) {
                    try {
                        JSONObject mainJson = new JSONObject(json);
                        rate = mainJson.getJSONArray("FUNDRIVE_APP").getJSONObject(0).getString("rate_avg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception | Error ignored) {
            }
            // Returns the position string unchanged. onPostExecute only calls super and does not
            // use it.
            return params[1]; // Pozicija stavke
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    // Sends the report as feedback
    private class LoadFeedBack extends AsyncTask<String, String, String> {
        /**
         * name, email and title come from the constructor. msg is filled from the response.
         */
        String name, email, title, msg;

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
                // Each value is URL-encoded as UTF-8. For example, typed text "a@b c" becomes
                // "a%40b+c". name is non-null here because submission only proceeds after a radio
                // button is checked.
                String query = "https://api.example/ringtones/api.php?feedback&feed_name=" + URLEncoder.encode(this.name, "UTF-8") + "&feed_email=" + URLEncoder.encode(this.email, "UTF-8") + "&feed_msg=" + URLEncoder.encode("Animated Call: " + this.title, "UTF-8");
                JSONObject mainJson = new JSONObject(JsonUtils.getJSONString(query));
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;
                // Each element overwrites msg, so only the last MSG in the array is kept.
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
        protected void onPostExecute(String args) {
            super.onPostExecute(args);
            // Both branches show R.string.report_msg, so the user sees the same toast whatever the
            // server answered.
            if (msg != null && msg.contains("Feedback successfully submit")) {
                Toast(R.string.report_msg);
            } else {
                Toast(R.string.report_msg);
            }
            // The submit handler has already dismissed this dialog, so this call has no visible
            // effect unless it was reopened meanwhile.
            reportDialog.dismiss();
        }
    }

    /**
     * Has no body; calls to it have no effect.
     */
    private void Action(String text) {
    }

    /**
     * pos is used only to fill the category name and thumbnail; the actions read posInArray
     * through other methods.
     */
    private void unlockDialog(int pos) {

        // Builds a dialog only when none exists, so repeated taps on the set button never stack
        // unlock dialogs.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_anim_call);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView category_name_ = dialog.findViewById(R.id.category_name);
            category_name_.setText(Constant.arrayList_animated_call.get(pos).getCname());
            ImageView category_thumbnail = dialog.findViewById(R.id.category_thumbnail);

            category_thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Picasso loads the thumbnail asynchronously and shows blue_gradient until it arrives.
            Picasso.get()
                    .load(Constant.arrayList_animated_call.get(pos).getVideo_thumbnail())
                    .placeholder(R.drawable.blue_gradient)
                    .into(category_thumbnail);
            TextView unlock = dialog.findViewById(R.id.unlock_button);
            unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three buttons calls its action first and then dismisses the
                    // dialog and clears the field, so the next setCallScreen can build a fresh
                    // one.
                    showVideo();

                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            TextView pro = dialog.findViewById(R.id.pro_button);
            pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    premiumDialog();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            // Clears the field when the dialog is cancelled by back or an outside tap (it is
            // cancelable), not only through the buttons.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });
            // setDialogOpen is set just before show; each button resets it.
            setDialogOpen = true;
            dialog.show();
        }

    }

    /**
     * Runs when the view is torn down, before any later view recreation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the answer-button bounce loop so it does not run against a destroyed binding.
        if (runnable != null) {
            handler_anim.removeCallbacks(runnable);
        }
        // Constant.isFromFav is a separate flag from Constant.fromFav written in onCreateView. It
        // is cleared after use so the footer switch happens once.
        if (Constant.isFromFav) {
            showMainFooter("fav");
            Constant.isFromFav = false;
        }
    }

    /**
     * Returns the fragment stored by the last onCreateView, or null before any view has been
     * created.
     */
    public static AnimatedCallScreenDetails GetInstance() {
        return instance;
    }

    /**
     * Starts the download, then records this entry's id as unlocked so later setCallScreen calls
     * skip unlockDialog.
     */
    public void unlockAnimatedCalLScreen(){
        new SetCallScreenTask(getActivity(), getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
        sharedPreferencesUtils.setUnlockedCall(Constant.arrayList_animated_call.get(posInArray).getId(), true);
        // This toast appears as soon as the download starts; SetCallScreenTask shows it again on
        // success, or its error toast on failure.
        Toast(R.string.call_screen_set);
    }
}
