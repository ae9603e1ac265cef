/*
 * Shows an incoming call over a silent, looping video taken from the "videouri" entry of MyPrefs,
 * and fills in the caller's number and, when contacts may be read, the contact's name. Answer,
 * decline, mute, speaker and DTMF keys go to CallManager while its inCallService is set, and
 * otherwise to TelecomManager or AudioManager. A static reference to the live screen lets other
 * code close it through QuitActivity, and onDestroy clears that reference. Accepting swaps the
 * answer controls for the in-call buttons and marks the call answered, which turns a later decline
 * into a hang-up rather than a rejection.
 */
package com.belnoro.ui.animatedcalls.callscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnoro.R;
import com.belnoro.databinding.InProgressCallDialpadBinding;
import com.belnoro.ui.animatedcalls.service.CallManager;

/**
 * Full-screen incoming call: plays the video chosen as call screen behind the caller's name and
 * number. Calls go through CallManager when the app is the phone app (CallService), otherwise
 * through TelecomManager.
 */
public class InComingCallScreenDesign extends AppCompatActivity {
    public static final String INCOMING_NUMBER = "INCOMING_NUMBER";
    /**
     * The most recently created screen; read by QuitActivity, which other code may call at any
     * time.
     */
    private static InComingCallScreenDesign current;

    private VideoView video;
    private boolean answered, muted, speaker;

    public static void startWithCallDetails(Context context, String number) {
        Intent intent = new Intent(context, InComingCallScreenDesign.class);
        // NEW_TASK lets callers pass a context that is not an Activity, such as a service, which
        // startActivity would otherwise reject.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INCOMING_NUMBER, number);
        context.startActivity(intent);
    }

    /**
     * Does nothing when no screen is live.
     */
    public static void QuitActivity(Context context) {
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_coming_call_screen_design);
        current = this;
        video = findViewById(R.id.video);
        String path = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("videouri", null);
        if (path != null) {
            video.setVideoPath(path);
            // Looping and volume can only be set on the MediaPlayer, which exists once the video
            // is prepared; zero volume on both channels keeps the clip silent.
            video.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
            });
            video.start();
        }
        showCaller(getIntent());

        findViewById(R.id.accept).setOnClickListener(v -> accept());
        findViewById(R.id.decline).setOnClickListener(v -> decline());
        findViewById(R.id.muteBtn).setOnClickListener(v -> {
            // muted starts false, so the first tap mutes; the flag flips before it is applied.
            muted = !muted;
            if (CallManager.inCallService != null) {
                CallManager.muteCall(muted);
            } else {
                // Without the in-call service the microphone is muted through the device's
                // AudioManager.
                audio().setMicrophoneMute(muted);
            }
        });
        findViewById(R.id.speakerBtn).setOnClickListener(v -> {
            speaker = !speaker;
            if (CallManager.inCallService != null) {
                CallManager.speakerCall(speaker);
            } else {
                audio().setSpeakerphoneOn(speaker);
            }
        });
        findViewById(R.id.keyPadBtn).setOnClickListener(v -> showKeypad());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to a running screen only refreshes the caller fields; the video and buttons
        // stay as they are.
        showCaller(intent);
    }

    private void showCaller(Intent intent) {
        String number = intent.getStringExtra(INCOMING_NUMBER);
        // Without the number extra, the number and name views keep their layout text.
        if (number == null) {
            return;
        }
        ((TextView) findViewById(R.id.numberTV)).setText(number);
        String name = contactName(number);
        if (name != null) {
            ((TextView) findViewById(R.id.nameTV)).setText(name);
        }
    }

    private String contactName(String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // Without READ_CONTACTS no lookup is made, so only the number is shown.
            return null;
        }
        // PhoneLookup matches the encoded number against the contacts' numbers, and the first
        // row's display name is used.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor and skips a null one, which the null check below
        // also covers.
        try (Cursor c = getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @SuppressLint("MissingPermission")
    private void accept() {
        if (CallManager.inCallService != null) {
            CallManager.acceptCall();
        } else {
            getSystemService(TelecomManager.class).acceptRingingCall();
        }
        // Set after accepting, so that decline hangs up the active call rather than rejecting a
        // ringing one.
        answered = true;
        findViewById(R.id.answer_call).setVisibility(View.GONE);
        findViewById(R.id.btnLay).setVisibility(View.VISIBLE);
    }

    @SuppressLint("MissingPermission")
    private void decline() {
        // On the TelecomManager path the answered flag plays no part; endCall is used in both
        // states.
        if (CallManager.inCallService == null) {
            getSystemService(TelecomManager.class).endCall();
        } else if (answered) {
            CallManager.hangUpCall();
        } else {
            CallManager.rejectCall();
        }
        // The screen closes whichever path ended the call.
        finish();
    }

    private void showKeypad() {
        Dialog dialog = new Dialog(this);
        InProgressCallDialpadBinding pad = InProgressCallDialpadBinding.inflate(getLayoutInflater());
        dialog.setContentView(pad.getRoot());
        // Each key sends the first character of its label, so the labels must begin with the
        // digit, star or hash to be sent.
        Button[] keys = {pad.btn0, pad.btn01, pad.btn02, pad.btn03, pad.btn04, pad.btn05, pad.btn06,
                pad.btn07, pad.btn08, pad.btn09, pad.btnStar, pad.btnHash};
        for (Button key : keys) {
            key.setOnClickListener(v -> {
                char c = key.getText().charAt(0);
                pad.keypadDialogTextView.append(String.valueOf(c));
                CallManager.playDtmf(c);
            });
        }
        pad.keypadCancelBtn.setOnClickListener(v -> dialog.dismiss());
        pad.endCallBtnBottomSheet.setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before decline finishes the activity.
            decline();
        });
        dialog.show();
    }

    private AudioManager audio() {
        return getSystemService(AudioManager.class);
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only while it still points here, so an older screen destroyed after
        // a newer one opened leaves the newer one reachable.
        if (current == this) {
            current = null;
        }
        // Runs even when no video path was set; the VideoView exists from onCreate on.
        video.stopPlayback();
        super.onDestroy();
    }
}
