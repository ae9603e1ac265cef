/*
 * Shows one recording at a time in a swipeable pager and plays it with a single MediaPlayer, with
 * seek, skip, rename and delete controls. The index pos, first read from the "position" argument,
 * selects an entry of the shared Constant.arrayList_allRecordings list for playback, renaming and
 * deletion, and each page swipe overwrites it. playPausePlayer loads and starts the file at pos
 * and schedules a 100 ms ticker on the handler that moves the seek bar and feeds the waveform.
 * Pausing, completion, onPause and onDestroy each remove that ticker, and enableButtons keeps the
 * skip buttons enabled and blue only while playback runs.
 */
package com.belnoro.ui.recorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRecordingDetailsBinding;
import com.belnoro.ui.recorder.utils.wave.PlayerWaveform;
import com.belnoro.utils.Constant;

import java.io.File;
import java.util.Random;

public class RecordingDetails extends BaseFragment {
    /**
     * Index into Constant.arrayList_allRecordings of the page shown and the file played; it stays
     * 0 when no arguments are set and changes on every page selection.
     */
    int pos;
    View rootView;
    ImageView backward, forward, play_button;
    LinearLayout rename, delete_recording, remove_ads;
    CustomPagerAdapter adapter;
    ViewPager viewPager;
    FragmentRecordingDetailsBinding binding;

    public RecordingDetails() {
    }

    /**
     * Both parameters are ignored; the recording index arrives through the "position" argument
     * instead, as RecordingList supplies it.
     */
    public static RecordingDetails newInstance(String param1, String param2) {
        return new RecordingDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    PlayerWaveform playerView;
    Handler handler;
    /**
     * The current progress ticker; it reposts itself, so it keeps running until removeCallbacks is
     * given this same instance.
     */
    Runnable runnable;
    /**
     * Ticker period in milliseconds, so the seek bar and waveform update about ten times a second.
     */
    long delay = 100;
    /**
     * One player serves every page: each start resets it and loads the file at pos.
     */
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    int grayColor, blue;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecordingDetailsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });
        binding.header.headerText.setText(R.string.recorder);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        Bundle Data = this.getArguments();
        if (Data != null) {
            pos = Data.getInt("position", 0);
        }
        mediaPlayer = new MediaPlayer();
        // When a file plays to its end the player is stopped and the ticker removed, so the seek
        // bar stays at its last progress.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayer();
            }
        });
        playerView = binding.progressBarItemRingtoneBackground;
        viewPager = binding.viewpager;
        seekBar = binding.seekBar;
        // From Android Q the handler is bound explicitly to the main looper; below that the
        // no-argument constructor binds to the calling thread's looper, which here is the UI
        // thread, so ticker callbacks touch views on the thread that owns them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = new Handler();
        }

        grayColor = ContextCompat.getColor(getActivity(), R.color.text_gray);
        blue = ContextCompat.getColor(getActivity(), R.color.dark_blue);
        // Buttons must be bound before enableButtons(false) at the end of this method, which
        // dereferences backward and forward.
        initButtons();
        hideMainFooter("rec");
        adapter = new CustomPagerAdapter(getActivity());
        viewPager.setAdapter(adapter);
        // The starting page is selected before the listener below is attached, so opening the
        // screen does not start playback by itself.
        viewPager.setCurrentItem(pos);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("testSwipe123", "onPageSelected 2: " + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page always ends with the new page playing. If audio is playing, the
                // first call pauses it and a second call 100 ms later loads the file at the new
                // pos; otherwise one call starts it. Example: swiping from page 2 to page 3 while
                // 2 plays pauses 2, then about 100 ms later plays 3 from the start.
                try {
                    pos = position;
                    if (mediaPlayer.isPlaying()) {
                        playPausePlayer();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playPausePlayer();
                            }
                        }, 100);

                    } else {
                        playPausePlayer();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; the ticker's own setProgress calls also reach
                // this callback with fromUser false and must not feed back into the player.
                if (fromUser) {
                    // Progress is in milliseconds because playPausePlayer sets the bar's max to
                    // the file's duration.
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The skip buttons start disabled and gray until playback begins.
        enableButtons(false);

        return rootView;
    }

    private void initButtons() {
        play_button = binding.playButton;
        play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPausePlayer();
            }
        });


        backward = binding.backward;
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping works only while playing: the player jumps 5000 ms back and the seek
                // bar, also in milliseconds, moves by the same amount, which SeekBar clamps to its
                // 0..max range.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
                    seekBar.setProgress(seekBar.getProgress() - 5000);
                }
            }
        });
        forward = binding.forward;
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as backward but 5000 ms ahead; at 12000 ms the player seeks to 17000 and
                // the bar shows 17000.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 5000);
                    seekBar.setProgress(seekBar.getProgress() + 5000);
                }
            }
        });

        rename = binding.renameRingtone;
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when the player is not playing; a tap during playback does
                // nothing.
                if (!mediaPlayer.isPlaying()) {
                    View promptsView = LayoutInflater.from(getActivity()).inflate(R.layout.rename_alert_dialog, null);
                    AlertDialog alertDialogBuilder = new AlertDialog.Builder(getActivity()).create();
                    alertDialogBuilder.setView(promptsView);
                    final EditText userInput = promptsView.findViewById(R.id.rename_text);
                    // The field is prefilled with the full file name including its extension,
                    // while the saved name always gets ".mp3" appended.
                    userInput.setText(Constant.arrayList_allRecordings.get(pos).getName());
                    Button yes = promptsView.findViewById(R.id.renameAlertBtnPositive);
                    Button no = promptsView.findViewById(R.id.renameAlertBtnNegative);
                    alertDialogBuilder.setCancelable(false);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Editable text = userInput.getText();

                            // The label on screen is changed only after the file on disk.

                            File oldFile = Constant.arrayList_allRecordings.get(pos);
                            // Example: input "memo" targets memo.mp3 in the same folder as the old
                            // file.
                            File newFile = new File(oldFile.getParentFile(), text + ".mp3");
                            // If a file of that name exists or renameTo fails, the list and page
                            // keep the old name and no message appears, but the dialog still
                            // closes below.
                            if (!newFile.exists() && oldFile.renameTo(newFile)) {
                                adapter.updateRingtoneNameForPosition(pos, text.toString());
                                // Replacing the list entry makes later playback, renames and
                                // deletes at pos use the new path.
                                Constant.arrayList_allRecordings.set(pos, newFile);
                                Toast.makeText(getActivity(), R.string.renamed, Toast.LENGTH_SHORT).show();
                            }
                            alertDialogBuilder.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialogBuilder.cancel();
                        }
                    });
                    alertDialogBuilder.show();

                }
            }
        });
        delete_recording = binding.deleteRecording;
        delete_recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with rename, the confirmation appears only when the player is not playing.
                if (!mediaPlayer.isPlaying()) {
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setTitle(R.string.delete_title)
                            .setMessage(R.string.delete_body)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Checks pos against the shared list's bounds before indexing
                                    // it.
                                    if (pos >= 0 && pos < Constant.arrayList_allRecordings.size()) {
                                        if (Constant.arrayList_allRecordings.get(pos).getAbsoluteFile().delete()) {
                                            Toast(R.string.deleted);
                                            // On success the screen is left through the back
                                            // action; on failure the user stays here with an error
                                            // message.
                                            getActivity().onBackPressed();
                                            dialog.dismiss();
                                        } else {
                                            Toast(R.string.error_deleting);
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }
        });
        remove_ads = binding.removeAds;
        remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumDialog();
            }
        });


    }

    /**
     * Toggles on isPlaying alone. A paused player also reports not playing, so pressing play after
     * a pause resets the player and starts the file at pos from zero rather than resuming. prepare
     * runs synchronously on the calling thread before start.
     */
    private void playPausePlayer() {
        if (!mediaPlayer.isPlaying()) {
            // Any failure while loading or starting is swallowed with no message, so when prepare
            // throws, the button, skip controls and ticker stay as they were.
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(Constant.arrayList_allRecordings.get(pos).getAbsolutePath());
                mediaPlayer.prepare();
                // The duration in milliseconds becomes the seek bar's range, so progress and seek
                // positions share one unit.
                seekBar.setMax(mediaPlayer.getDuration());
                mediaPlayer.start();
                enableButtons(true);
                play_button.setBackgroundResource(R.drawable.big_play_button_pressed);
                // Each tick copies the play position to the seek bar, pushes a random amplitude in
                // [80, 380) to the waveform, and reposts itself after delay ms.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        seekBar.setProgress(currentPosition);
                        Random rand = new Random();
                        double fromVal = 80;
                        double toVal = 380;
                        // Example: nextDouble() returning 0.5 gives 80 + 0.5 × 300 = 230, passed
                        // on as the int 230.
                        double randomValue = fromVal + rand.nextDouble() * (toVal - fromVal);

                        playerView.updateAmps((int) randomValue);
                        handler.postDelayed(runnable, delay);
                    }
                };
                handler.postDelayed(runnable, delay);
            } catch (Throwable t) {
            }
        } else {
            // Pausing keeps the position inside the player but removes the ticker and disables
            // skipping.
            mediaPlayer.pause();
            play_button.setBackgroundResource(R.drawable.big_play_button_normal);
            handler.removeCallbacks(runnable);
            enableButtons(false);
        }


    }

    /**
     * After stop the player needs a reset before reuse, which playPausePlayer always performs
     * before loading.
     */
    private void stopPlayer() {
        play_button.setBackgroundResource(R.drawable.big_play_button_normal);
        mediaPlayer.stop();
        handler.removeCallbacks(runnable);
        enableButtons(false);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // release frees the player's resources; nulling the field marks it released for the checks
        // here and in onPause.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The ticker is removed as well, so no pending tick runs afterwards.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and the ticker; the next play tap reloads the file
        // through reset.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            enableButtons(false);
            play_button.setBackgroundResource(R.drawable.big_play_button_normal);
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * The flag only chooses enabled and blue versus disabled and gray for the two skip buttons;
     * play, rename and delete are left as they are.
     */
    private void enableButtons(boolean isPlaying) {
        if (isPlaying) {
            backward.setEnabled(true);
            ViewCompat.setBackgroundTintList(backward, ColorStateList.valueOf(blue));
            forward.setEnabled(true);
            ViewCompat.setBackgroundTintList(forward, ColorStateList.valueOf(blue));
        } else {
            backward.setEnabled(false);
            ViewCompat.setBackgroundTintList(backward, ColorStateList.valueOf(grayColor));
            forward.setEnabled(false);
            ViewCompat.setBackgroundTintList(forward, ColorStateList.valueOf(grayColor));
        }
    }


    // -- this is the PagerAdapter
    private class CustomPagerAdapter extends PagerAdapter {
        /**
         * These view fields are overwritten by each instantiateItem call and so refer only to the
         * most recently built page; later lookups of a page go through its view tag.
         */
        ImageView fav_button, category_image;
        Context mContext;
        LayoutInflater mLayoutInflater;
        TextView ringtone_name, ringtone_duration;

        private CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One page per entry of the shared recordings list.
            return Constant.arrayList_allRecordings.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its root view itself, as returned by instantiateItem.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.item_ringtone_page, container, false);
            category_image = itemView.findViewById(R.id.category_image);
            ringtone_name = itemView.findViewById(R.id.ringtone_name);
            ringtone_duration = itemView.findViewById(R.id.ringtone_duration);
            fav_button = itemView.findViewById(R.id.iv_fav_latest_ring);
            fav_button.setVisibility(View.INVISIBLE);

            // A trailing ".mp3" is dropped for display, so "memo.mp3" shows as "memo"; other names
            // are shown unchanged.
            String ringtoneName = Constant.arrayList_allRecordings.get(position).getName();
            if (ringtoneName.endsWith(".mp3")) {
                ringtoneName = ringtoneName.substring(0, ringtoneName.length() - 4);
            }
            ringtone_name.setText(ringtoneName);

            ringtone_duration.setVisibility(View.INVISIBLE);

            // Tagging the page with its index lets updateRingtoneNameForPosition find it with
            // findViewWithTag.
            itemView.setTag(position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Discarded pages are removed from the container; the pager rebuilds them from the
            // list when needed.
            container.removeView((View) object);
        }

        private void applyRandomColorFilter(ImageView imageView) {
            Random random = new Random();
            int alpha = 60; // 0-255
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);

            int color = Color.argb(alpha, red, green, blue);
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        public void updateRingtoneNameForPosition(int position, String name) {
            if (position >= 0 && position < Constant.arrayList_allRecordings.size()) {
                // findViewWithTag matches with equals, so the boxed position finds the page tagged
                // in instantiateItem; a page not currently built yields null and is skipped, and
                // takes its name from the list when rebuilt.
                View view = viewPager.findViewWithTag(position);
                if (view != null) {
                    TextView ringtone_title = view.findViewById(R.id.ringtone_name);
                    ringtone_title.setText((CharSequence) name);
                }
            }
        }
    }

}
