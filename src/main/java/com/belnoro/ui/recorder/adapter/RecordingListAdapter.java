/*
 * Lists recording files in a RecyclerView, plays them through one MediaPlayer shared by all rows,
 * and deletes a file after the user confirms. Each row is bound from allFiles. Tapping a row
 * either toggles pause and resume for the current recording or starts a new one. While isPlaying
 * is true, a Handler loop copies the player position into the progress bar of the last tapped row.
 * currentlyPlayingPosition, isPlaying and pausedPosition hold the playback state. A delete shrinks
 * allFiles and fileArrayList at the same index. The details button copies fileArrayList into
 * Constant.arrayList_allRecordings before calling the listener.
 */
package com.belnoro.ui.recorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.utils.Constant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordingListAdapter extends RecyclerView.Adapter<RecordingListAdapter.AudioViewHolder> {

    Toast toastMessage;

    Context context;
    File[] allFiles;
    List<File> fileList;
    MediaPlayer mediaPlayer;
    ArrayList<File> fileArrayList;

    RecordingOnClickListener mListener;

    /**
     * allFiles may be null. Then both list fields stay null and getItemCount returns 0.
     * fileArrayList is its own copy; a delete removes the file from both.
     */
    public RecordingListAdapter(Context context, File[] allFiles) {
        this.context = context;
        this.allFiles = allFiles;
        // One player instance is reused for every recording. playAudio resets it before loading
        // each file, and releaseMediaPlayer sets this field to null.
        mediaPlayer = new MediaPlayer();
        if (allFiles != null) {
            // Arrays.asList returns a fixed-size view backed by the array, so remove would throw
            // on it. The ArrayList copy on the next line is the list that deletions shrink.
            fileList = Arrays.asList(allFiles); //Converting array into a list
            fileArrayList = new ArrayList<>(fileList);
        }
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_recycler_view_item, parent, false);
        return new AudioViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioViewHolder holder, @SuppressLint("RecyclerView") final int pos) {
        // The views are made visible again on every bind because a confirmed delete hides them in
        // this holder, and a recycled holder would otherwise show an empty row.
        if (allFiles != null && allFiles.length > pos) {
            holder.recording_name.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.remove.setVisibility(View.VISIBLE);
            holder.details.setVisibility(View.VISIBLE);
            String name = allFiles[pos].getName();
            // Only a lowercase ".mp3" suffix is stripped: "memo.mp3" becomes "memo", while
            // "memo.MP3" is shown unchanged.
            if (name.endsWith(".mp3")) {
                name = name.substring(0, name.length() - 4);
            }
            holder.recording_name.setText(name);

            String date = getFormattedDate(allFiles[pos].lastModified());
            holder.date.setText(date);

            // Tapping the item plays, pauses or resumes its recording
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bound pos, because
                    // deletions shift rows. -1 means the holder has no adapter position, and the
                    // click is then ignored.
                    int pos = holder.getAbsoluteAdapterPosition();
                    // This stores the bar before the position check, so the progress loop always
                    // updates the most recently tapped row.
                    init(holder.progressBar);
                    if (pos != -1) {
                        // A tap on the current row toggles it. A tap on any other row, or on any
                        // row when nothing is current (-1), starts that file from the beginning.
                        if (pos == currentlyPlayingPosition) {
                            if (mediaPlayer.isPlaying()) {
                                pauseAudio();
                            } else {
                                resumeAudio();
                            }
                        } else {
                            playAudio(allFiles[pos], pos, holder.progressBar);
                        }
                    }
                }
            });

            holder.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAbsoluteAdapterPosition();
                    if (mListener != null) {
                        //Clearing the previous contents from the arraylist
                        Constant.arrayList_allRecordings.clear();
                        // The shared static list is rebuilt from fileArrayList, so it holds the
                        // files left after any deletions.
                        Constant.arrayList_allRecordings.addAll(fileArrayList);
                        // Mapping the row to its path and back returns the index of the first file
                        // with that path, which is the same row when paths are unique.
                        int position = getPosition(getPath(pos));
                        mListener.onItemClick(position);
                    }
                }
            });

        } else {
            Toast.makeText(context, "Error loading recordings", Toast.LENGTH_SHORT).show();
        }

        // The delete click listener is attached again on every bind so it acts on this holder's
        // current position.
        holder.deleteFile();
    }

    private void init(ProgressBar temp_progressBar) {
        this.temp_progressBar = temp_progressBar;
    }

    private String getFormattedDate(long timestampMillis) {
        // A new formatter is created on each call, giving day.month.year digits in the default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return dateFormat.format(new Date(timestampMillis));
    }

    @Override
    public int getItemCount() {
        return allFiles == null ? 0 : allFiles.length;
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the adapter, so the
     * progress loop runs on that thread.
     */
    Handler handler = new Handler();

    boolean isPlaying = false; //true when audio is running
    int currentlyPlayingPosition = -1; //-1 means none is playing
    /**
     * This is the playback offset in milliseconds, captured on pause and passed to seekTo on
     * resume.
     */
    int pausedPosition = 0;

    ProgressBar temp_progressBar;

    Runnable updateProgressBar = new Runnable() {
        @Override
        public void run() {
            // The loop reposts itself every 100 ms only while isPlaying is true. Pausing or
            // stopping ends it at the next tick.
            if (isPlaying) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (temp_progressBar != null) {
                    temp_progressBar.setProgress(currentPosition);
                }
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * reset returns the player to idle from any state, so setDataSource is legal. prepare is
     * synchronous and blocks the caller. On IOException no row stays current and an error
     * toast is shown.
     */
    public void playAudio(File file, int pos, ProgressBar progressBar) {
        // stopAudio resets the player and clears currentlyPlayingPosition before the new file is
        // loaded.
        if (mediaPlayer.isPlaying()) {
            stopAudio();
        }

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            currentlyPlayingPosition = pos;
            isPlaying = true;

            // The maximum is set to the duration in milliseconds, so setProgress can take
            // getCurrentPosition directly. For a 30000 ms file, 15000 fills half the bar.
            progressBar.setMax(mediaPlayer.getDuration());

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Removing the callbacks ends the loop right away instead of waiting for the
                    // next tick. The bar captured here is reset to empty.
                    handler.removeCallbacks(updateProgressBar);
                    stopAudio();
                    progressBar.setProgress(0);
                }
            });

            // All rows are rebound so they reflect the new playing row.
            notifyDataSetChanged();

            handler.post(updateProgressBar);

        } catch (IOException e) {
            e.printStackTrace();
            currentlyPlayingPosition = -1;
            isPlaying = false;
            Toast.makeText(context, "Error playing recording", Toast.LENGTH_SHORT).show();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
            // The offset is read after pause, so resumeAudio continues from where playback
            // stopped.
            pausedPosition = mediaPlayer.getCurrentPosition();
            notifyDataSetChanged();
        }
    }

    public void resumeAudio() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(pausedPosition);
            mediaPlayer.start();
            isPlaying = true;
            notifyDataSetChanged();

            handler.post(updateProgressBar);
        }
    }

    /**
     * reset runs whether or not the player was playing, so it always returns to the idle state.
     * With currentlyPlayingPosition at -1, the next tap on any row starts a fresh playback.
     */
    public void stopAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        currentlyPlayingPosition = -1;
        isPlaying = false;
        notifyDataSetChanged();
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (handler != null) {
            // This stops the progress loop so it no longer touches the released player.
            handler.removeCallbacks(updateProgressBar);
        }
    }

    public void pauseMediaPlayer() {
        // The null check makes this call do nothing once releaseMediaPlayer has run.
        if (mediaPlayer != null) {
            pauseAudio();
        }
    }

    public void resumeMediaPlayer() {
        if (mediaPlayer != null) {
            resumeAudio();
        }
    }

    public void Toast(int idString) {
        // Cancelling the previous toast makes a quick series of messages replace one another
        // instead of queueing.
        if (toastMessage != null) toastMessage.cancel(); //If a toast is already showing, then cancel it

        toastMessage = Toast.makeText(context, idString, Toast.LENGTH_SHORT);
        toastMessage.show();
    }

    public void setOnItemClickListener(RecordingOnClickListener listener) {
        mListener = listener;
    }

    public String getPath(int pos) {
        return fileArrayList.get(pos).getAbsolutePath();
    }

    private int getPosition(String path) {
        int pos = 0;
        // The scan is linear and stops at the first match. If the path is not found, index 0 is
        // returned.
        for (int i = 0; i < fileArrayList.size(); i++) {
            if (path.equals(fileArrayList.get(i).getAbsolutePath())) {
                pos = i;
                break;
            }
        }

        return pos;
    }

    /**
     * The holder is an inner class, so its click handlers read and change the adapter's files,
     * player and playback state.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {

        TextView recording_name, date;
        ImageView remove, details;
        String authorities = "com.belnoro.ringtones.fileprovider";
        ProgressBar progressBar;
        ConstraintLayout container;

        RecordingOnClickListener listener;

        public AudioViewHolder(@NonNull View itemView, RecordingOnClickListener listener) {
            super(itemView);
            recording_name = itemView.findViewById(R.id.recording_name);
            date = itemView.findViewById(R.id.date);
            remove = itemView.findViewById(R.id.remove);
            details = itemView.findViewById(R.id.details);
            progressBar = itemView.findViewById(R.id.progress_bar_item_ringtone_background);
            container = itemView.findViewById(R.id.container);

            this.listener = listener;
        }

        private void deleteFile() {

            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only active playback blocks a delete. A paused recording can still be
                    // deleted.
                    if (!mediaPlayer.isPlaying()) {
                        deleteAlertDialog();
                    } else {
                        Toast(R.string.cant_delete);
                    }
                }
            });
        }

        private void deleteAlertDialog() {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.delete_title)
                    .setMessage(R.string.delete_body)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Until notifyItemRemoved is called, getAbsoluteAdapterPosition keeps
                            // returning the same index, so every read in this block refers to the
                            // same row.
                            if (getAbsoluteAdapterPosition() >= 0 && getAbsoluteAdapterPosition() < allFiles.length) {
                                if (allFiles[getAbsoluteAdapterPosition()].delete()) {
                                    recording_name.setVisibility(View.GONE);
                                    date.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    remove.setVisibility(View.GONE);
                                    details.setVisibility(View.GONE);

                                    Toast(R.string.deleted);

                                    // Both collections drop the same index, which keeps each row's
                                    // index matching across allFiles and fileArrayList.
                                    allFiles = removeFileFromArray(allFiles, getAbsoluteAdapterPosition());
                                    fileArrayList.remove(getAbsoluteAdapterPosition());
                                    int removedPosition = getAbsoluteAdapterPosition();
                                    // The playing index moves down to follow the shift. For
                                    // example, if row 5 is playing and row 2 is deleted, it
                                    // becomes 4. Deleting the playing row itself clears it.
                                    if (removedPosition == currentlyPlayingPosition) {
                                        currentlyPlayingPosition = -1;
                                    } else if (removedPosition < currentlyPlayingPosition) {
                                        currentlyPlayingPosition--;
                                    }
                                    notifyItemRemoved(getAbsoluteAdapterPosition());
                                    dialogInterface.dismiss();
                                } else {
                                    Toast(R.string.error_deleting);
                                    dialogInterface.dismiss();
                                }
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }

        private File[] removeFileFromArray(File[] array, int position) {
            if (position >= 0 && position < array.length) {
                // For length 4 and position 1, element 0 is copied first, then elements 2 and 3
                // move to indices 1 and 2, leaving 3 elements.
                File[] newArray = new File[array.length - 1];
                System.arraycopy(array, 0, newArray, 0, position);
                System.arraycopy(array, position + 1, newArray, position, array.length - position - 1);
                return newArray;
            } else {
                return array;
            }
        }

    }

    public interface RecordingOnClickListener {
        /**
         * The position received here is an index into Constant.arrayList_allRecordings, taken from
         * a copy of fileArrayList.
         */
        void onItemClick(int position);
    }
}
