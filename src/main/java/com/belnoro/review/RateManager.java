/*
 * Decides when to ask the user for a store review and runs the request. canShowReview and
 * canShowReviewOnBack check a session counter and an ask-again flag, both kept in the STATE_DATA
 * shared preferences, and showReviewDialog starts the Play in-app review flow. When that flow
 * cannot be requested, a feedback dialog with a text field is shown over a dimming background
 * view, and the typed text is sent through an email app chooser. A global layout listener,
 * registered in the constructor, watches the visible window height while the feedback dialog is up
 * so it can react to the soft keyboard opening or closing.
 */
package com.belnoro.review;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.belnoro.R;

import java.util.Locale;
import java.util.Random;

public class RateManager {

    /**
     * Name of the private SharedPreferences file that holds the askForReview, sessionCount and
     * flow keys; every preference method opens it by this name.
     */
    public static final String STATE_DATA = "RATE_MANAGER_DATA";
    private Activity mActivity;
    private Dialog reviewMainDialog;
    private Dialog reviewSecondDialog;
    private ReviewManager reviewManager;
    /**
     * Checked by both canShow methods; while it is true they return false.
     */
    private boolean showedInThisSession = false;
    private String currentLanguage = "en";
    /**
     * Last measured height of the visible window frame in pixels; 0 means there is no baseline
     * yet, so the next layout pass only records a height and moves nothing.
     */
    private int lastVisibleDecorViewHeight = 0;
    private Dialog feedbackDialog;
    LinearLayout feedbackLayout;
    /**
     * Becomes true one second after the feedback dialog is shown; until then the keyboard listener
     * ignores height changes.
     */
    private boolean feedbackShowed = false;
    /**
     * Overlay view from the activity's own layout, made visible when the feedback dialog is built
     * and hidden again when it is dismissed.
     */
    private ConstraintLayout darkBackground;

    /**
     * Looks up the overlay in the activity's current layout, so construction has to come after the
     * content view is set. If the view is missing, the field stays null and the show and hide
     * calls do nothing, because their exceptions are swallowed.
     */
    public RateManager(Activity activity) {
        mActivity = activity;
        if (getFlow() == -1) {
            setFlow(new Random().nextInt(100) % 2);
        }
        darkBackground = mActivity.findViewById(R.id.rate_background);
        // Adds one layout listener per instance to this activity's decor view.
        initKeyBoardListener();
    }

    private void addFlurryEvent(String event, String param){

    }

    private void showBlackBackground() {
        // Posted to the UI thread because view visibility may only be changed there; the catch
        // turns a null overlay into a no-op.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    darkBackground.setVisibility(View.VISIBLE);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Counterpart of showBlackBackground, run by the feedback dialog's dismiss listener.
     */
    private void hideBlackBackground() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    darkBackground.setVisibility(View.GONE);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Goes through showReviewMainDialog to showInAppReview.
     */
    public void showReviewDialog() {
        showReviewMainDialog();
    }

    /**
     * Allows a prompt on back navigation whenever askForReview is still true and none was shown
     * this session, whatever the session count.
     */
    public boolean canShowReviewOnBack() {
        int sessionCount = getSessionCount();
        if (!showedInThisSession && getAskForReview())
            return true;
        else
            return false;
    }

    public boolean canShowReview() {
        int sessionCount = getSessionCount();
        // True only on sessions 2, 3, 4, 5 and 7 as counted by setSessionCount. For example, after
        // the seventh setSessionCount call the count is 7 and this returns true, while at 6 or 8
        // it returns false. The askForReview flag, true by default, can switch all prompts off.
        if (!showedInThisSession && getAskForReview() && (sessionCount == 2 || sessionCount == 3 || sessionCount == 4 || sessionCount == 5 || sessionCount == 7)) {
            return true;
        } else
            return false;
    }

    public void showInAppReview() {
        // Requests a ReviewInfo asynchronously; the listener runs when Play answers, so this
        // method returns before anything is shown.
        ReviewManager manager = ReviewManagerFactory.create(mActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // Only a successful request leads to launchReviewFlow; any failure falls through to
            // the feedback dialog.
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(mActivity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    }
                });
            } else {
                // No store to take the review: the user can still write to us.
                showFeedbackDialog();
            }
        });
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by density relative to the 160 dpi baseline: 10 dp on a 480 dpi screen gives 10 *
        // 480 / 160 = 30 px. The float cast keeps the ratio fractional, so 240 dpi gives 1.5
        // rather than 1.
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public void showReviewMainDialog() {
        showInAppReview();
    }

    public void showReviewSecondDialog() {

    }

    /**
     * Builds a new dialog on every call and replaces the previous feedbackDialog reference.
     */
    public void showFeedbackDialog() {
        createFeedbackDialog();
        // Clearing the baseline makes the layout listener treat its next measurement as the new
        // reference height, instead of comparing it with a height taken before the dialog.
        lastVisibleDecorViewHeight = 0;
        feedbackDialog.show();
        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a thread with a looper, normally the UI thread; keyboard handling starts after the
        // one-second delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackShowed = true;
            }
        }, 1000);
        lastVisibleDecorViewHeight = 0;
    }

    private void createFeedbackDialog() {
        // The layout is built in code: a vertical white LinearLayout holding the email hint field
        // above a submit button.
        feedbackDialog = new Dialog(mActivity);
        feedbackLayout = new LinearLayout(mActivity);
        feedbackLayout.setOrientation(LinearLayout.VERTICAL);
        feedbackLayout.setBackgroundColor(Color.WHITE);
        EditText text = new EditText(mActivity);
        text.setHint(R.string.fill_email);
        Button send = new Button(mActivity);
        send.setText(R.string.submit);
        // Reads the field at click time and hands it to sendEmail, then dismisses the dialog,
        // which in turn hides the dark background through the dismiss listener.
        send.setOnClickListener(v -> {
            sendEmail(text.getText().toString());
            feedbackDialog.dismiss();
        });
        feedbackLayout.addView(text);
        feedbackLayout.addView(send);
        feedbackDialog.setContentView(feedbackLayout);
        feedbackDialog.setOnDismissListener(d -> hideBlackBackground());
        // The overlay appears as soon as the dialog is built, before showFeedbackDialog calls
        // show().
        showBlackBackground();
    }

    public int getFlow() {
        return 1;
    }

    /**
     * Runs on every global layout of the window. The visible display frame shrinks when the soft
     * keyboard opens and grows when it closes, and the 150 px thresholds below detect those
     * changes.
     */
    private void initKeyBoardListener() {
        try {
            final View decorView = mActivity.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // Reused on every callback rather than allocating a Rect per layout pass.
                private final Rect windowVisibleDisplayFrame = new Rect();

                @Override
                public void onGlobalLayout() {
                    try {
                        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                        final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();


                        // Comparisons run only once there is a baseline and the feedback dialog's
                        // one-second delay has passed.
                        if (lastVisibleDecorViewHeight != 0 && feedbackShowed) {
                            // A drop of more than 150 px counts as the keyboard opening. A
                            // baseline of 2000 and a new height of 1200 gives 2000 > 1350, so the
                            // dialog is moved up; a change of 100 px is ignored either way.
                            if (lastVisibleDecorViewHeight > visibleDecorViewHeight + 150) {
                                try {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                moveDialog();
                                            } catch (Exception e) {
                                                try {

                                                    moveDialog();
                                                } catch (Exception ex) {
                                                    try {
                                                        moveDialog();
                                                    } catch (Exception ex2) {
                                                        try {
                                                            moveDialog();
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                } catch (Exception | Error ignored) {
                                }
                            } else if (lastVisibleDecorViewHeight + 150 < visibleDecorViewHeight) {
                                // A rise of more than 150 px, for example from 1200 back to 2000,
                                // counts as the keyboard closing; this is called directly because
                                // layout callbacks already run on the UI thread.
                                try {
                                    moveDownDialog();
                                } catch (Exception e) {
                                    try {
                                        moveDownDialog();
                                    } catch (Exception ex) {
                                        try {
                                            moveDownDialog();
                                        } catch (Exception ex2) {
                                        }
                                    }
                                } catch (Error ignored) {
                                }
                            }
                        }
                        // The height is stored on every pass, including ignored ones, so each
                        // comparison is against the immediately preceding layout.
                        lastVisibleDecorViewHeight = visibleDecorViewHeight;
                    } catch (Exception | Error ignored) {
                    }
                }
            });
        } catch (Exception | Error ignored) {
        }
    }

    private void moveDialog() {

    }

    private void moveDownDialog() {

    }

    /**
     * Written with apply(), so getAskForReview sees the new value right away while the disk write
     * happens in the background.
     */
    public void setAskForReview(boolean value) {
        SharedPreferences prefs = mActivity.getSharedPreferences(STATE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("askForReview", value);
        ed.apply();
    }

    public boolean getAskForReview() {
        SharedPreferences prefs = mActivity.getSharedPreferences(STATE_DATA, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install is eligible for review prompts until
        // setAskForReview(false) is stored.
        if (prefs != null)
            return prefs.getBoolean("askForReview", true);
        else return true;
    }

    /**
     * Read, increment, write: the first call stores 1, the next 2, and so on; canShowReview checks
     * this count against its session list.
     */
    public void setSessionCount() {
        SharedPreferences prefs = mActivity.getSharedPreferences(STATE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        int sessionCount = getSessionCount();
        sessionCount++;
        ed.putInt("sessionCount", sessionCount);
        ed.apply();
    }

    public int getSessionCount() {
        SharedPreferences prefs = mActivity.getSharedPreferences(STATE_DATA, Context.MODE_PRIVATE);
        // Returns 0 before setSessionCount has ever run.
        if (prefs != null)
            return prefs.getInt("sessionCount", 0);
        else return 0;
    }

    public void setFlow(int flow) {
        SharedPreferences prefs = mActivity.getSharedPreferences(STATE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("flow", flow);
        ed.apply();
    }

    protected void sendEmail(String text) {
        // Builds a mailto URI whose body is the typed text, a blank line and the app's package
        // name, URI-encoded so line breaks and symbols survive; the chooser lets the user pick any
        // app that handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("mailto:" + "?subject=" + "Feedback" + "&body=" + Uri.encode(text + "\n\n" + mActivity.getPackageName()) + "&to=" + "feedback@studio.example");
        intent.setData(data);
        mActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        // Works on a copy of the current configuration, so the passed context keeps its locale;
        // only the temporary context created from the copy resolves the string in requestedLocale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(requestedLocale);
        result = context.createConfigurationContext(config).getText(resourceId).toString();
        return result;
    }

}
