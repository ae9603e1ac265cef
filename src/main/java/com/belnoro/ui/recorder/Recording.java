/*
 * Records microphone audio into timestamped files under the app's external files "Recording"
 * directory. The screen has start/stop, pause/resume and reset controls and a live waveform. The
 * record button's listener checks permissions and then calls startRecording, which builds a
 * MediaRecorder, starts the chronometer and begins a 60 ms loop that feeds amplitudes to the
 * waveform view; stopRecording and onPause stop and release the recorder. The fields isRecording
 * and isRecordingPaused, together with the mediaRecorder reference, decide what each button does.
 * Pause and reset stay disabled until a recording starts, and the time spent before a pause is
 * kept in recordingStartTime so the chronometer can continue after resume.
 */
package com.belnoro.ui.recorder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRecordingBinding;
import com.belnoro.ui.recorder.utils.wave.RecorderWaveform;
import com.belnoro.utils.exoplayer.Global_ExoPlayer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment keeps all recorder state in fields; the click listeners set up in initButtons read
 * and change them.
 */
public class Recording extends BaseFragment {
    FragmentRecordingBinding binding;
    View layout;
    MediaRecorder mediaRecorder; // this class provides important methods that allows to capture the audio from user
    /**
     * Request code passed to both permission requests and matched in onRequestPermissionsResult.
     */
    static final int PERMISSION_CODE = 210;

    String recordPermission = Manifest.permission.RECORD_AUDIO;
    String readAudio = Manifest.permission.READ_MEDIA_AUDIO;
    String storageWritePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String storageReadPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    Chronometer timer;
    String recordPath; // directory where recordings are saved
    String recordFile; // file name of the current recording
    RecorderWaveform playerView;

    /**
     * Delay in milliseconds between two amplitude samples in animatePlayerView, so the waveform
     * gets roughly 16 updates per second.
     */
    long refreshRate= 60;

    boolean isRecording = false;
    /**
     * Despite its name, this holds the length in milliseconds already recorded when the recording
     * was paused, not a clock reading of when it started.
     */
    long recordingStartTime = 0;

    /**
     * Runs the repeating waveform refresh; it is created in onCreateView, so it must exist before
     * animatePlayerView is first called.
     */
    Handler handler;
    int grayColor;
    // pause Button
    ImageView pause;
    //reset button to reset recording
    ImageView reset;
    //Record button
    ImageView record;
    // recordings
    ImageView rec_icon;


    public static Recording newInstance() {
        return new Recording();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecordingBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        // header
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
                AnalyticsCall1("Recorder screen:kliknut menu sa strane");
            }
        });
        binding.header.headerText.setText(R.string.recorder);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                AnalyticsCall1("Recorder screen:kliknut back");
            }
        });

        // Both branches give a handler on the main thread, because onCreateView runs there; the
        // first names the main looper explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            handler = new Handler(Looper.getMainLooper());
        }else{
            handler = new Handler();
        }

        showMainFooter("rec");
        hideMainFooter("rec");
        // Stops shared ExoPlayer playback before recording can begin; the null check comes first
        // because the player may never have been created.
        if(Global_ExoPlayer.player!=null)
        if(Global_ExoPlayer.player.isPlaying()) {
            StopMediaPlayer();
            HideRadioPlayer();
        }

        // to get the value in int inside variable in the top recording screen variables ...
        grayColor = ContextCompat.getColor(getActivity(), R.color.text_gray);
        initButtons();
        AnalyticsCall1("Recorder screen:recorder screen otvoren");
        return layout;
    }
    private void initButtons() {

        timer = binding.duration;
        playerView = binding.playerView;



        // this is the record button definition here ...
        record = binding.record;
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while recording saves and stops. Otherwise recording starts only if every
                // permission is already granted, so after a permission prompt the user has to tap
                // again.
                if (isRecording) {
                    Toast(R.string.saved_recording);
                    stopRecording();
                    AnalyticsCall1("Recorder screen:kliknut rec button za stop");
                    record.setBackgroundResource(R.drawable.rec_button_normal);
                    isRecording = false;
                } else {
                    if (checkPermissions()) {
                        startRecording();
                        // startRecording leaves mediaRecorder null when prepare() fails; returning
                        // here keeps the button in its normal look and isRecording false.
                        if (mediaRecorder == null) return;
                        AnalyticsCall1("Recorder screen:kliknut rec button za start");
                        record.setBackgroundResource(R.drawable.rec_button_pressed);
                        isRecording = true;
                    }
                }
            }
        });



        // reset code start
        reset = binding.reset;
        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reset throws away the current take. It clears the flag, stops and releases the
                // recorder, deletes the file, then starts a new file 200 ms later on the main
                // thread. stopRecording clears isRecordingPaused, so startRecording creates a new
                // recorder instead of resuming.
                if (isRecording) {
                    isRecording = false;
                    stopRecording();
                    deleteRecordedFile(); // to delete the saved file
                    AnalyticsCall1("Recorder screen:kliknut reload");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startRecording(); // to record again
                        }
                    }, 200);
                } else {
                    Toast(R.string.reload_error_recording);
                }
            }
        });


        // reset code end


        // pause code start
        pause = binding.pause;
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRecording) {
                    // isRecordingPaused switches the pause button between pausing and resuming;
                    // pauseRecording and resumeRecording also swap its icon.
                    if (isRecordingPaused) {
                        resumeRecording();
                        AnalyticsCall1("Recorder screen:kliknut play");
                    } else {
                        pauseRecording();
                        AnalyticsCall1("Recorder screen:kliknuta pauza");

                    }
                } else {
                    Toast.makeText(getContext(), R.string.pause_error_recording, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.recIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecording) {
                    // The recordings list opens only while idle, so a file that is still being
                    // written is never listed.
                    FragmentReplace(RecordingList.class, null, true, false);
                    AnalyticsCall1("Recorder screen:kliknut krug sa mikrofonom");
                }else {
                    Toast(R.string.stop_recording);
                }
            }
        });

        rec_icon = binding.recordings;
        rec_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecording) {
                    FragmentReplace(RecordingList.class, null, true, false);
                    AnalyticsCall1("Recorder screen:kliknuta recordin list ikonica");
                }else {
                    Toast(R.string.stop_recording);
                }
            }
        });


        // Non-premium users get a listener on the no-ads button; premium users get the whole
        // banner hidden.
        if(!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    premiumDialog();
                    AnalyticsCall1("Recorder screen:kliknut NO ADS button");
                }

            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }


        // reset and pause stay disabled until a recording is started
        enableButtons(false);


    }
    private void startRecording() {
        // only start when not already recording
        if (!isRecording) {
            // enable reset and pause while recording
            enableButtons(true);

            // continue the chronometer from the previous time if paused
            if (isRecordingPaused) {
                // Worked example: if 5000 ms were recorded before the pause and elapsedRealtime is
                // now 20000, the base becomes 15000 and the chronometer continues from 00:05.
                timer.setBase(SystemClock.elapsedRealtime() - recordingStartTime);
            } else {
                timer.setBase(SystemClock.elapsedRealtime());
            }
            timer.start();

            // In the paused case the existing recorder is restarted. Otherwise a new recorder and
            // a new file are set up.
            if (isRecordingPaused) {
                mediaRecorder.start();
            } else {
                // app-specific external directory for recordings
                recordPath = getActivity().getExternalFilesDir("/Recording/").getAbsolutePath();
                // The name has one-second resolution and uses the 24-hour hour field.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                Date now = new Date();
                recordFile = simpleDateFormat.format(now) + ".mp3";

                // setting up the recording...
                // for setting the properties like formats modes
                mediaRecorder = new MediaRecorder();
                // record from the microphone
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // The output uses an MPEG-4 container with AAC audio, whatever the file extension
                // says.
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                //location where recording file is saved...
                mediaRecorder.setOutputFile(recordPath + "/" + recordFile);
                // If prepare() fails, the recorder is released and nulled, and the timer and
                // buttons are rolled back, so the caller can tell from a null mediaRecorder that
                // nothing started.
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    timer.stop();
                    enableButtons(false);
                    return;
                }
                mediaRecorder.start();
                // recording bool updation...
                isRecording = true;
                isRecordingPaused = false;
                animatePlayerView();
            }
        }
        // Sets up the no-ads listener again on every start, this time with a different analytics
        // label.
        if(!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    premiumDialog();
                    AnalyticsCall1("Recorder screen:Click:NoAds");
                }


            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }
    }
    private void animatePlayerView() {
        //to check some case player is  not recording or recording is paused!
        if (!isRecording || isRecordingPaused)
            return;
        // in some case if media recorder is not initialised
        if (mediaRecorder == null)
            return;

        // fetch the amplitude and pass it to the waveform view
        int currentMaxAmplitude = mediaRecorder.getMaxAmplitude();
        // getMaxAmplitude gives the peak since its previous call, so each sample covers roughly
        // one refreshRate interval.
        playerView.updateAmps(currentMaxAmplitude);
        // Schedules itself again, and the loop ends on the first run that finds recording stopped
        // or paused or the recorder null. resumeRecording starts it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // repeat after refreshRate
                animatePlayerView();
            }
        }, refreshRate);

    }
    /**
     * The parameter is the wanted state and hides the isRecording field. true enables reset and
     * pause and removes their tint; false disables them and tints them gray.
     */
    private void enableButtons(boolean isRecording) {
        if (isRecording) {
            reset.setEnabled(true);
            ViewCompat.setBackgroundTintList(reset,null);

            pause.setEnabled(true);
            ViewCompat.setBackgroundTintList(pause,null);

        } else {
            reset.setEnabled(false);
            ViewCompat.setBackgroundTintList(reset, ColorStateList.valueOf(grayColor));

            pause.setEnabled(false);
            ViewCompat.setBackgroundTintList(pause,ColorStateList.valueOf(grayColor));
        }
    }
    boolean isRecordingPaused = false;

    /**
     * Stops, resets the UI and releases the recorder. Any Throwable, including one from stop() or
     * from a null mediaRecorder, is swallowed, so callers always continue. It does not change
     * isRecording; callers do that.
     */
    private void stopRecording() {
        try {
            enableButtons(false);
            timer.stop();
            // Clears the display to zero, since stop() alone would leave the last elapsed time
            // showing.
            timer.setText("00:00");
            if (isRecordingPaused) {
                pause.setBackgroundResource(R.drawable.pause_button);
                isRecordingPaused = false;
            }
            // Cleared before stop() so the waveform resets even if stop() throws; the recorder is
            // still released in the finally.
            playerView.reset();
            try {
                // The finally makes sure release() and nulling happen even when stop() throws.
                mediaRecorder.stop();
            } finally {
                mediaRecorder.release();

                mediaRecorder = null;
            }

        } catch (Throwable ignored) {

        }
    }
    /**
     * Does nothing without a recorder. Otherwise it marks the pause, stops the timer, swaps the
     * icon and pauses the MediaRecorder.
     */
    private void pauseRecording() {
        if (mediaRecorder != null) {
            isRecordingPaused = true;
            //chronometer also have to stop
            timer.stop();
            // show the play icon on the pause button
            pause.setBackgroundResource(R.drawable.play);
            // After pausing, recordingStartTime is set to the time recorded so far: with a base of
            // 1000 and elapsedRealtime of 6000 it becomes 5000 ms.
            mediaRecorder.pause();

            // to resume from where it was ...
            recordingStartTime = SystemClock.elapsedRealtime() - timer.getBase();

        }
    }
    private void resumeRecording() {
        if (mediaRecorder != null) {
            isRecordingPaused = false;
            timer.start();
            // Shifts the base back by the stored duration, so 5000 ms before the pause makes the
            // display continue from 00:05.
            timer.setBase(SystemClock.elapsedRealtime() - recordingStartTime);
            pause.setBackgroundResource(R.drawable.pause_button);
            mediaRecorder.resume();
            // Restarts the waveform loop, which ended while the recording was paused.
            animatePlayerView();
        }
    }
    /**
     * Rebuilds the path from the same directory and file name that startRecording used. recordFile
     * keeps its value after a stop, so reset can delete the file that was just closed. Nothing
     * happens before the first recording.
     */
    private void deleteRecordedFile() {
        if (recordFile != null) {
            File file = new File(getActivity().getExternalFilesDir("/Recording/"), recordFile);
            if (file.exists()) {
                file.delete();
            }
        }
    }
    /**
     * Returns true only when all needed permissions are granted; otherwise it starts a request and
     * returns false.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Granted is 0 and denied is -1, so the sum equals PERMISSION_GRANTED only when every
            // permission is granted.
            if (ContextCompat.checkSelfPermission(getActivity(), recordPermission)+
                    ContextCompat.checkSelfPermission(getActivity(), readAudio) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // On API 33 and above the request goes through the fragment and asks for
                // microphone and media-audio access.
                requestPermissions(new String[]{recordPermission, readAudio}, PERMISSION_CODE);
                return false;
            }
        } else {
            // Below API 33 the check covers the microphone plus storage read and write, and the
            // request goes through the hosting activity.
            if (ActivityCompat.checkSelfPermission(getContext(), recordPermission)+
                    ActivityCompat.checkSelfPermission(getContext(), storageReadPermission)+
                    ActivityCompat.checkSelfPermission(getContext(), storageWritePermission)
                    == PackageManager.PERMISSION_GRANTED)
                return true;
            else
                ActivityCompat.requestPermissions(getActivity(), new String[]{recordPermission, storageReadPermission, storageWritePermission}, PERMISSION_CODE);
            return false;
        }
    }


    /**
     * Handles only this fragment's request code with a non-empty result array; the values are read
     * into locals, and recording is not started here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String [] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode == PERMISSION_CODE && results.length > 0) {
            boolean permissionToRecord;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionToRecord = results[0] == PackageManager.PERMISSION_GRANTED;
                boolean permissionToRead = results[1] == PackageManager.PERMISSION_GRANTED;
            } else {
                permissionToRecord = results[2] == PackageManager.PERMISSION_GRANTED;
                boolean permissionToRead = results[1] == PackageManager.PERMISSION_GRANTED;
                boolean permissionToWrite = results[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    /**
     * Stops and saves the recording if it is still running when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isRecording) {
            stopRecording();
        }
    }

    /**
     * Leaving the screen while recording keeps the take: it is stopped, released and reported as
     * saved instead of deleted.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isRecording) {
            try {
                // The flags are cleared first, so the waveform loop ends on its next run and
                // onStop does not try to stop the recorder a second time.
                isRecording = false;
                isRecordingPaused = false;
                if (pause != null) pause.setBackgroundResource(R.drawable.pause_button);
                if (record != null) record.setBackgroundResource(R.drawable.rec_button_normal);
                if (timer != null) timer.stop();

                // Same stop-then-release pattern as stopRecording, but without resetting the
                // waveform or the timer text.
                if (mediaRecorder != null) {
                    try {
                        mediaRecorder.stop();
                    } finally {
                        mediaRecorder.release();
                        mediaRecorder = null;
                    }
                }
                // The toast appears only if stop() returned normally; if it throws, the outer
                // catch logs the error instead.
                Toast(R.string.saved_recording);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
