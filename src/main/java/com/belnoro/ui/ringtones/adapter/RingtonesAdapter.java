/*
 * Feeds a RecyclerView with a mixed list of ringtone rows and native ad rows, and drives one
 * shared MediaPlayer that previews ringtones. The constructors and setNativeAds place ads into
 * items at the adapter positions in adPositions, while originalPositions records where each
 * ringtone landed; NameFilter narrows arrayList by title or tags and then rebuilds items the same
 * way. A play tap on a ringtone row runs initMediaPLayer and then playAudio, whose LoadSong2 task
 * loads the source so that the prepared listener can call play(); pause, clearPlayer and the stop
 * control take playback back down. Fields hold the widgets of the active row and of the previous
 * row, so that listeners, completion and recycled views update the right row. MyTask requests the
 * download endpoint and then raises the local download count.
 */
package com.belnoro.ui.ringtones.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.ProgressBarAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every position in items is either a NativeAd or a RingtoneItems, and all playback state is
 * shared across rows rather than kept per row.
 */
public class RingtonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks; NativeAd entries
     * get ITEM_TYPE_AD and every other entry is treated as a ringtone.
     */
    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    Activity mActivity;
    AdapterInterface adapterInterface;
    private Context context;
    /**
     * Ringtones currently shown, in content order. NameFilter replaces this reference with its
     * result list, and getID and the details handlers index into it by content index, not by
     * adapter position.
     */
    private ArrayList<RingtoneItems> arrayList;
    private RingtoneOnItemClickListener mListener;
    /**
     * Supplies isNetworkAvailable for the play, details and download paths.
     */
    private Methods methods;
    /**
     * Keeps the list passed to the constructor. NameFilter always searches this one, so each query
     * starts from the full list rather than from the previous result.
     */
    private ArrayList<RingtoneItems> filteredArrayList;
    private NameFilter filter;

    //Current Player
    boolean c_end_sound = false;
    /**
     * Widgets of the row that most recently took over playback; when another row starts or is
     * stopped, these are reset to the idle play icon and an empty bar before they are replaced.
     */
    RelativeLayout rl_cancel_play_last;
    RelativeLayout c_stop_buffering_last;
    ImageView imageView_play_last;
    /**
     * Progress animation of the active row; the info listener pauses and resumes it around network
     * buffering.
     */
    ProgressBarAnimation anim_2;
    ProgressBar lastProgress;
    /**
     * Widgets the MediaPlayer listeners update. initMediaPLayer, stopInitMediaPLayer and
     * refreshSoundView point them at the row that is currently bound to the player.
     */
    ImageView c_imageView_play;
    RelativeLayout c_rl_cancel_play;
    ProgressBar c_progress_bar_item_ringtone_background;
    RelativeLayout c_stop_buffering;

    /**
     * Adapter position of the row the current MediaPlayer was built for, -1 when there is none. A
     * tap on a different position builds a fresh player; a tap on the same position toggles play
     * and pause.
     */
    int pos;
    /**
     * Adapter position last tapped for play or stop; bind compares against it so that a recycled
     * view coming back onto that row picks up the playback state.
     */
    int currentPlaying;
    /**
     * Bar value on the 0 to 1000 scale used by the animations. pause and clearPlayer save it so
     * that play can resume the bar from there, and it goes back to 0 on completion or when another
     * row takes over.
     */
    int last_progress;
    String category_name = "";
    //MEDIA PLAYER
    MediaPlayer mediaPlayer;
    /**
     * isPlay means the active row is sounding, so the next tap pauses it; isFirstPlay means the
     * source is not yet loaded, so the next tap goes through playAudio instead of resuming with
     * play.
     */
    boolean isPlay = false;
    boolean isFirstPlay = true;
    boolean c_paused = true;
    private DBHelper dbHelper;
    /**
     * Set by a details or open tap before it pauses. If nothing was playing, the flag stays true,
     * so a pending onPrepared call skips the start; play clears it afterwards.
     */
    private boolean stopPlay = false;
    private List<NativeAd> mNativeAds;
    private int adsPosition = 0;
    /**
     * Adapter contents in display order; getItemCount, getItemViewType and onBindViewHolder read
     * only this list.
     */
    List<Object> items;
    // Map to store original positions
    private Map<Integer, Integer> originalPositions;
    /**
     * Adapter positions reserved for ads; isAdPosition consults only the first adCount entries.
     */
    int[] adPositions;

    /**
     * Builds items by walking every adapter slot: a slot listed in adPositions takes the next ad,
     * and any other slot takes the next ringtone and records its position. For example, three
     * ringtones, two ads and adPositions {1, 3} give five slots and items R0, A0, R1, A1, R2, with
     * originalPositions 0→0, 1→2, 2→4. Any exception while filling is swallowed, leaving items
     * with whatever was added before it.
     */
    public RingtonesAdapter(Activity activity, Context context, ArrayList<RingtoneItems> arrayList, List<NativeAd> nativeAds, int[] adPositions) {
        super();
        pos = -1;
        currentPlaying = -1;
        mActivity = activity;
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = nativeAds;
        items = new ArrayList<>(); // List to hold both ads and content
        this.adPositions = adPositions;
        originalPositions = new HashMap<>();
        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        pos = -1;
        try {
            // One slot for each ringtone plus one for each entry of adPositions.
            int totalItemCount = arrayList.size() + adPositions.length;
            int adCount = Math.min(mNativeAds.size(), adPositions.length);
            int adIndex = 0;
            int contentIndex = 0;

            for (int i = 0; i < totalItemCount; i++) {
                if (adIndex < mNativeAds.size() && isAdPosition(i, adCount)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;
                } else {
                    items.add(arrayList.get(contentIndex));
                    originalPositions.put(contentIndex, i); // Store mapping
                    contentIndex++;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Performs the same interleaving as the other constructor and also stores category_name.
     */
    public RingtonesAdapter(Activity activity, Context context, ArrayList<RingtoneItems> arrayList, List<NativeAd> nativeAds, int[] adPositions, String category_name) {
        super();
        pos = -1;
        currentPlaying = -1;
        mActivity = activity;
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = nativeAds;
        items = new ArrayList<>();
        this.adPositions = adPositions;
        originalPositions = new HashMap<>();
        this.category_name = category_name;
        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        pos = -1;
        try {

            int totalItemCount = arrayList.size() + adPositions.length;
            int adCount = Math.min(mNativeAds.size(), adPositions.length);
            int adIndex = 0;
            int contentIndex = 0;

            for (int i = 0; i < totalItemCount; i++) {
                if (adIndex < mNativeAds.size() && isAdPosition(i, adCount)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;
                } else {
                    items.add(arrayList.get(contentIndex));
                    originalPositions.put(contentIndex, i); // Store mapping
                    contentIndex++;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Rebuilds items from the current arrayList and the given ads, then refreshes the whole list;
     * NameFilter also calls it after replacing arrayList. It counts only the ads that will be
     * placed and stops taking ringtones once arrayList runs out. For example, two ringtones, two
     * ads and adPositions {1, 3} give four slots: R0, A0, R1, A1.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        try {
            mNativeAds = nativeAds;
            items.clear();
            originalPositions.clear();

            // Caps the ads at the number of reserved positions and the reverse; for example, five
            // ads with positions {2, 6} place only two ads.
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            int totalItemCount = arrayList.size() + adCount;
            int adIndex = 0;
            int contentIndex = 0;

            for (int i = 0; i < totalItemCount; i++) {
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex));
                    adIndex++;
                } else if (contentIndex < arrayList.size()) {
                    items.add(arrayList.get(contentIndex));
                    originalPositions.put(contentIndex, i); // Store mapping
                    contentIndex++;
                }
            }
            notifyDataSetChanged();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Linear scan of the first adCount entries of adPositions; with adCount 0, no slot counts as
     * an ad.
     */
    private boolean isAdPosition(int position, int adCount) {
        for (int i = 0; i < adCount; i++) {
            if (adPositions[i] == position) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows and ringtone rows inflate different layouts. The ringtone holder receives
        // mListener as it is at creation, while the click handlers in bind read the adapter field
        // mListener when they run.
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_for_ringtones_list_new, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ringtone_player_recycler_view_item, parent, false);
            return new RingtoneViewHolder(view, mListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the cast, and getItemViewType makes the item at that position
        // match it. Ringtone rows also get the adapter position.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind((NativeAd) items.get(position));
        } else {
            ((RingtoneViewHolder) holder).bind((RingtoneItems) items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change whenever items is rebuilt.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Indexes arrayList, so the argument must be a content index into the current, possibly
     * filtered, list rather than an adapter position that counts ads.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    public Filter getFilter() {

        // Creates the filter once and returns the same instance afterwards.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Points the c_ widgets at the tapped row, releases any previous player and builds a new one
     * with its listeners. It must run before playAudio, because LoadSong2 captures the mediaPlayer
     * field in its constructor. The listeners read the c_ fields when they fire, so
     * refreshSoundView can redirect them to a recycled view.
     */
    private void initMediaPLayer(@NonNull RelativeLayout rl_cancel_play, @NonNull final ImageView imageView_play, @NonNull final ProgressBar progress_bar_item_ringtone_background, RelativeLayout stop_buffering) {
        c_rl_cancel_play = rl_cancel_play;
        c_imageView_play = imageView_play;
        c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background;
        c_stop_buffering = stop_buffering;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();

        // Once the source is ready, swaps the loading overlay for the play icon and starts through
        // play, which still honours stopPlay; the cancel control stays disabled while that switch
        // happens.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                c_rl_cancel_play.setEnabled(false);
                hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                play(c_imageView_play, c_progress_bar_item_ringtone_background);
                c_rl_cancel_play.setEnabled(true);
                Constant.isRingtonePlaying = true;
            }
        });

        // Returns the active row to idle. isFirstPlay makes the next tap reload through playAudio,
        // and c_end_sound makes that tap show the loading overlay again; pos is kept, so the same
        // row reuses this player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isFirstPlay = true;
                isPlay = false;
                c_imageView_play.setImageResource(R.drawable.play_button_normal);
                c_progress_bar_item_ringtone_background.clearAnimation();
                c_progress_bar_item_ringtone_background.setProgress(0);
                c_progress_bar_item_ringtone_background.setVisibility(View.INVISIBLE);
                c_end_sound = true;
                last_progress = 0;
                Constant.isRingtonePlaying = false;
            }
        });

        // A buffering stall pauses the progress animation and shows the loading overlay; when
        // buffering ends, the overlay is hidden and the animation resumes. Returning false leaves
        // the event otherwise unhandled.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (anim_2 != null && anim_2.isInitialized())
                        anim_2.pause();
                    hideShowBuffer(true, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                    if (anim_2 != null && anim_2.isInitialized()) {
                        Log.e("loadedTest12335", "play animation");
                        anim_2.resume();
                    }
                }
                Log.e("loadedTest12335", "what: " + i + "  extra: " + i1);
                return false;
            }
        });
    }

    /**
     * Handles the stop control: releases the player and leaves mediaPlayer null without building a
     * new one, then shows the idle icon with an empty, hidden bar. c_end_sound makes the next play
     * tap show the loading overlay, and the stop handler of the non-isWolf rows also sets pos to
     * -1 so that tap builds a fresh player.
     */
    private void stopInitMediaPLayer(@NonNull RelativeLayout rl_cancel_play, @NonNull final ImageView imageView_play, @NonNull final ProgressBar progress_bar_item_ringtone_background, RelativeLayout stop_buffering) {
        c_rl_cancel_play = rl_cancel_play;
        c_imageView_play = imageView_play;
        c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background;
        c_stop_buffering = stop_buffering;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isFirstPlay = true;
        isPlay = false;
        c_imageView_play.setImageResource(R.drawable.play_button_normal);
        c_progress_bar_item_ringtone_background.clearAnimation();
        c_progress_bar_item_ringtone_background.setProgress(0);
        c_progress_bar_item_ringtone_background.setVisibility(View.INVISIBLE);
        c_end_sound = true;
    }

    /**
     * Starts or resumes the player unless stopPlay is set, then animates the bar from its start
     * value to 1000 over the remaining milliseconds. For example, paused at bar value 400 with
     * 18000 of 30000 ms played, the bar runs from 400 to 1000 over 12000 ms. stopPlay is cleared
     * either way, so it blocks only one start, and any exception leaves whatever state was already
     * set.
     */
    private void play(@NonNull ImageView imageView_play, @NonNull ProgressBar progress_bar_item_ringtone_background) {
        try {
            if (!stopPlay) {
                isPlay = true;
                Constant.isRingtonePlaying = true;
                mediaPlayer.start();
                imageView_play.setImageResource(R.drawable.play_button_pressed);
                int per = 0;
                // A zero duration starts the bar from 0; otherwise the bar resumes from
                // last_progress, which pause and clearPlayer save.
                if (mediaPlayer != null && mediaPlayer.getDuration() == 0) {
                    per = 0;
                } else {
                    per = (mediaPlayer.getCurrentPosition() * 1000) / (mediaPlayer.getDuration());
                    per = last_progress;
                }
                // Start the progress animation from the last stored progress.
                int duration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                anim_2 = new ProgressBarAnimation(progress_bar_item_ringtone_background, per, 1000.f, duration);
                anim_2.setDuration(duration);
                progress_bar_item_ringtone_background.startAnimation(anim_2);
                anim_2.play();
                progress_bar_item_ringtone_background.setVisibility(View.VISIBLE);
                c_paused = false;
            }
            stopPlay = false;
        } catch (Exception | Error e) {

        }

    }

    /**
     * Pauses the player and saves the bar value into last_progress before clearing its animation,
     * so a later play resumes the bar at the same point. mediaPlayer must be non-null; the callers
     * in bind check isPlaying first.
     */
    private void pause(@NonNull ImageView imageView_play, @NonNull ProgressBar progress_bar_item_ringtone_background) {
        isPlay = false;
        mediaPlayer.pause();
        imageView_play.setImageResource(R.drawable.play_button_normal);
        last_progress = progress_bar_item_ringtone_background.getProgress();
        progress_bar_item_ringtone_background.clearAnimation();
        c_paused = true;
    }

    /**
     * true shows the loading overlay and its stop control in place of the play icon, and false
     * does the reverse; the widgets passed in are changed, not the c_ fields.
     */
    private void hideShowBuffer(Boolean flag, @NonNull RelativeLayout rl_cancel_play, @NonNull ImageView imageView_play, RelativeLayout stop_buffering) {
        if (flag) {
            rl_cancel_play.setVisibility(View.VISIBLE);
            stop_buffering.setVisibility(View.VISIBLE);
            imageView_play.setVisibility(View.GONE);
        } else {
            imageView_play.setVisibility(View.VISIBLE);
            rl_cancel_play.setVisibility(View.GONE);
            stop_buffering.setVisibility(View.GONE);
        }
    }

    /**
     * bind calls this when the view of the active row is bound again. It copies visibility and
     * icon from the old c_ widgets, rebuilds the animation from the player's real position, and
     * then makes the new widgets the c_ targets so that the listeners update what is on screen.
     * For example, at 6000 of 24000 ms the bar starts at 6000*1000/24000 = 250 and runs to 1000
     * over 18000 ms; if the player is not playing, pauseAndSet is called on the animation.
     */
    private void refreshSoundView(@NonNull RelativeLayout rl_cancel_play, @NonNull final ImageView imageView_play, @NonNull final ProgressBar progress_bar_item_ringtone_background) {
        try {
            rl_cancel_play.setVisibility(c_rl_cancel_play.getVisibility());
            imageView_play.setVisibility(c_imageView_play.getVisibility());
            imageView_play.setImageDrawable(c_imageView_play.getDrawable());
            int per = 0;
            if (mediaPlayer != null && mediaPlayer.getDuration() != 0) {

                per = (mediaPlayer.getCurrentPosition() * 1000) / (mediaPlayer.getDuration());
            }
            boolean b = !isPlay;
            if (mediaPlayer != null) {
                int duration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                anim_2 = new ProgressBarAnimation(progress_bar_item_ringtone_background, per, 1000.f, duration);
                anim_2.setDuration(duration);
                progress_bar_item_ringtone_background.startAnimation(anim_2);
                anim_2.play();
                if (!mediaPlayer.isPlaying()) {
                    anim_2.pauseAndSet();
                }
            }
            Log.e("initTest12345", "refreshSoundView: " + b);
            c_rl_cancel_play = rl_cancel_play;
            c_imageView_play = imageView_play;
            c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background;
        } catch (Exception | Error e) {


        }


    }

    /**
     * Starts loading the item's source on a background task and then fires the download counter
     * request; playback itself begins later from the prepared listener.
     */
    private void playAudio(RingtoneItems item) {
        LoadSong2 loadSong2 = new LoadSong2(item);
        loadSong2.execute();
        loadPlayed(item);
    }

    /**
     * Only when a network is available, requests the download endpoint for the item's id with the
     * type downloads, and MyTask then raises the local count. Errors are ignored so that a failure
     * here does not reach the click handler.
     */
    private void loadPlayed(RingtoneItems item) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask(item).execute("https://media-host.example/ringtones/api.php?ringtone_download_id=" + item.getId(), "downloads");
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Pauses without releasing, so the same row can resume through play. It updates the widgets of
     * the last row rather than the c_ ones and saves that row's bar value into last_progress; a
     * null mediaPlayer, as after stopInitMediaPLayer, is skipped.
     */
    public void clearPlayer() {
        isPlay = false;
        Constant.isRingtonePlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (imageView_play_last != null) {
            imageView_play_last.setImageResource(R.drawable.play_button_normal);
        }
        if (lastProgress != null) {
            last_progress = lastProgress.getProgress();
            lastProgress.clearAnimation();
        }

    }

    /**
     * Loads one item into the player that existed when the task was built; failed records a load
     * error for onPostExecute.
     */
    class LoadSong2 extends AsyncTask<String, String, String> {

        RingtoneItems item;
        boolean failed = false;
        MediaPlayer player;

        public LoadSong2(RingtoneItems items) {
            item = items;
            // Captures the field at construction. initMediaPLayer must already have replaced it,
            // and a later initMediaPLayer does not change the player this task uses.
            player = mediaPlayer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread against the player that initMediaPLayer() made for this tap.
         * Spaces in the URL are encoded as %20.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                // reset returns the player to idle so that setDataSource is allowed, including
                // when the same player has already played to completion.
                player.reset();
                String url = item.getUrl().replace(" ", "%20");

                Pattern p = Pattern.compile("http");
                String replacement = "https";
                Matcher m = p.matcher(url);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(sb, replacement);
                }
                m.appendTail(sb);
                Log.e("url::", sb.toString());
                // Items with isWolf() true name a raw resource through getUrl and are prepared
                // synchronously; other items stream the encoded URL and prepare asynchronously, so
                // the prepared listener fires later.
                if (item.isWolf()) {
                    AssetFileDescriptor afd = context.getResources().openRawResourceFd(context.getResources().getIdentifier(item.getUrl(), "raw", context.getPackageName()));
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    player.prepare();
                } else {
                    player.setDataSource(context, Uri.parse(url));
                    player.prepareAsync();
                }

                // Cleared only after loading starts without an exception, so a failed load keeps
                // the next tap on the playAudio path.
                isFirstPlay = false;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("onCatched", "Exception: " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // After a failed load, returns the active row's widgets to the idle play icon,
            // provided they have been set.
            if (failed && c_rl_cancel_play != null && c_imageView_play != null && c_stop_buffering != null) {
                hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                c_imageView_play.setImageResource(R.drawable.play_button_normal);
            }

        }

    }

    /**
     * Duration in milliseconds of the loaded source, or 0 when there is no player.
     */
    private int getRingtoneDuration() {
        if (mediaPlayer != null)
            return mediaPlayer.getDuration();
        else
            return 0;
    }

    /**
     * Index in arrayList of the first item whose id equals id. When none matches, the result is 0,
     * the same as a match at the first index; id must not be null.
     */
    private int getPosition(String id) {
        int pos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (id.equals(arrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void AnalyticsCall(String activity) {
        // Sends the given string as a design event to the analytics SDK.
        GameAnalytics.addDesignEvent(activity);
    }

    public void setOnItemClickListener(RingtoneOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onItemClick receives the adapter position and the content index found in originalPositions;
     * StopRadioPlayer is requested before a preview starts while Constant.isRadioPlaying is set.
     */
    public interface RingtoneOnItemClickListener {
        void onItemClick(int layoutPosition, int position);

        void StopRadioPlayer();
    }

    /**
     * Case-insensitive substring search over the title and tags of filteredArrayList, where an
     * empty query returns that full list. For example, the query Bell keeps an item titled Church
     * bells and one tagged doorbell.
     */
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            if (filterString.toString().length() > 0) {
                int count = filteredArrayList.size();
                final ArrayList<RingtoneItems> nlist = new ArrayList<>();
                String filterableString;
                String tags;
                for (int i = 0; i < count; i++) {
                    tags = filteredArrayList.get(i).getTags();
                    filterableString = filteredArrayList.get(i).getTitle();
                    if (filterableString.toLowerCase().contains(filterString) || tags.toLowerCase().contains(filterString)) {
                        nlist.add(filteredArrayList.get(i));
                    }
                }

                results.values = nlist;
                results.count = nlist.size();
            } else {
                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces arrayList with the result and rebuilds items so the ads are placed around
            // the new list; originalPositions is rebuilt as well, so content indices now refer to
            // the filtered list.
            arrayList = (ArrayList<RingtoneItems>) results.values;
            setNativeAds(mNativeAds);
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the widgets of one ringtone row. bind installs every click handler again on each bind,
     * each handler capturing that item.
     */
    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        View root;
        ConstraintLayout ll;
        TextView textView_title;
        TextView duration;
        ImageView imageView_play;
        ImageView imageView_fav;
        ImageView  details;
        ProgressBar progress_bar_item_ringtone_background;
        RelativeLayout rl_cancel_play;
        RelativeLayout stop_buffering;
        ProgressBar loadingProgress;
        RingtoneOnItemClickListener listener;
        /**
         * Favourite state as last read from dbHelper for the bound item.
         */
        Boolean isFav = false;

        public RingtoneViewHolder(View itemView, RingtoneOnItemClickListener listener) {
            super(itemView);
            root = itemView;
            ll = itemView.findViewById(R.id.ll_latest_ring);
            textView_title = itemView.findViewById(R.id.tv_latest_ring_title);
            duration = itemView.findViewById(R.id.duration);
            imageView_play = itemView.findViewById(R.id.iv_play_ring);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_ring);
            details = itemView.findViewById(R.id.details);
            progress_bar_item_ringtone_background = itemView.findViewById(R.id.progress_bar_item_ringtone_background);
            rl_cancel_play = itemView.findViewById(R.id.rl_loading);
            stop_buffering = itemView.findViewById(R.id.stop_buffering);
            loadingProgress = itemView.findViewById(R.id.loading_progress);
            this.listener = listener;
        }

        /**
         * Has two branches. Items with isWolf() false show title and duration text, need a network
         * unless isLocal(), and play on a row tap. Items with isWolf() true take their title from
         * a string resource named by getTitle, play without a network check, and open details on a
         * row tap. Any exception hides the whole row.
         */
        public void bind(RingtoneItems item , int positionp) {
            try {
                root.setVisibility(View.VISIBLE);
                if (!item.isWolf()) {
                    imageView_play.setImageResource(R.drawable.play_button_normal);
                    // Read on every bind, since the holder may have shown another item before.
                    isFav = dbHelper.isFav(item.getId(), "ring");
                    Methods.setFavImageRing(isFav, imageView_fav);

                    textView_title.setText(item.getTitle());
                    textView_title.setMaxLines(2);
                    textView_title.setEllipsize(TextUtils.TruncateAt.END);
                    duration.setText(item.getDuration());

                    imageView_fav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rereads the stored state on each tap so the toggle starts from what
                            // the database holds, then shows a toast and bounces the icon.
                            isFav = dbHelper.isFav(item.getId(), "ring");
                            if (!isFav) {
                                dbHelper.addFavRing(item);
                                isFav = true;
                                Toast.makeText(context, context.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.removeFav(item.getId(), "ringtone");
                                isFav = false;
                                Toast.makeText(context, context.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                            }
                            Methods.setFavImageRing(isFav, imageView_fav);
                            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            imageView_fav.startAnimation(myAnim);
                        }
                    });
                    details.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening details pauses any preview first; if nothing was playing,
                            // stopPlay stays true so a preview that is still preparing will not
                            // start. Constant.arrayList_ring receives the current, possibly
                            // filtered, list so the listener's content index points into it, and a
                            // position with no ringtone mapping sends nothing.
                            if (methods.isNetworkAvailable() || item.isLocal()) {
                                stopPlay = true;
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    pause(imageView_play, progress_bar_item_ringtone_background);
                                    stopPlay = false;
                                }
                                if (mListener != null) {
                                    Constant.arrayList_ring.clear();
                                    Constant.arrayList_ring.addAll(arrayList);
                                    int originalPosition = -1;
                                    for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                        if (entry.getValue() == getAdapterPosition()) {
                                            originalPosition = entry.getKey();
                                            break;
                                        }
                                    }
                                    if (originalPosition != -1) {
                                        mListener.onItemClick(getAdapterPosition(), originalPosition);
                                    }
                                }
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // A click listener on the inner layout takes taps on it, so they do not fall
                    // through to root.
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Stops the radio through the listener before previewing, and logs an
                    // analytics event for every tap, even one that ends with the no-internet
                    // toast.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (Constant.isRadioPlaying) {
                                if (mListener != null) {
                                    mListener.StopRadioPlayer();
                                }
                            }
                            AnalyticsCall("RingtoneCategories:RingtonePlayer:Play");

                            if (methods.isNetworkAvailable() || item.isLocal()) {
                                stopPlay = false;
                                // A different row: build a fresh player, return the previous row
                                // to idle, record this row's widgets as the last ones and show
                                // loading. For example, tapping row 2 while row 5 plays sets pos
                                // to 2, resets row 5's icon and bar, and leaves row 2 loading
                                // until onPrepared.
                                if (pos != getAdapterPosition()) {
                                    pos = getAdapterPosition();
                                    isFirstPlay = true;
                                    isPlay = false;
                                    c_end_sound = false;
                                    initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                                    if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                        hideShowBuffer(false, rl_cancel_play_last, imageView_play_last, c_stop_buffering_last);
                                        imageView_play_last.setImageResource(R.drawable.play_button_normal);
                                    }
                                    if (lastProgress != null) {
                                        lastProgress.clearAnimation();
                                        lastProgress.setProgress(0);
                                        last_progress = 0;
                                    }
                                    rl_cancel_play_last = rl_cancel_play;
                                    c_stop_buffering_last = stop_buffering;
                                    imageView_play_last = imageView_play;
                                    lastProgress = progress_bar_item_ringtone_background;
                                    // The loading overlay stays until onPrepared, or onPostExecute
                                    // after a failed load, hides it.
                                    hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                }
                                // Toggle: when idle, load the source on the first play or resume
                                // otherwise; when playing, pause through clearPlayer.
                                if (!isPlay) {
                                    if (c_end_sound) {
                                        hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                    }
                                    if (isFirstPlay) {
                                        playAudio(item);
                                    } else
                                        play(imageView_play, progress_bar_item_ringtone_background);
                                } else
                                    clearPlayer();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Cancels loading or playback of this row. pos becomes -1 so the next tap
                    // builds a new player, the player is released, and the previous row returns to
                    // idle before this row becomes the last one; clearPlayer then finds no player
                    // and only sets the icon and saves the bar value, which is 0 by now.
                    stop_buffering.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentPlaying = getAdapterPosition();
                            pos = -1;
                            stopPlay = false;
                            isFirstPlay = true;
                            isPlay = false;
                            c_end_sound = false;
                            stopInitMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                            if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                hideShowBuffer(false, rl_cancel_play_last, imageView_play_last, c_stop_buffering_last);
                                imageView_play_last.setImageResource(R.drawable.play_button_normal);
                            }
                            if (lastProgress != null) {
                                lastProgress.clearAnimation();
                                lastProgress.setProgress(0);
                                last_progress = 0;
                            }
                            rl_cancel_play_last = rl_cancel_play;
                            c_stop_buffering_last = stop_buffering;
                            imageView_play_last = imageView_play;
                            lastProgress = progress_bar_item_ringtone_background;
                            clearPlayer();
                        }
                    });
                    // Same play and pause logic as the row tap, but it also records currentPlaying
                    // before the network check, so recycling can restore this row.
                    imageView_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Constant.isRadioPlaying) {
                                if (mListener != null) {
                                    mListener.StopRadioPlayer();
                                }
                            }
                            AnalyticsCall("RingtoneCategories:RingtonePlayer:Play");
                            currentPlaying = getAdapterPosition();
                            if (methods.isNetworkAvailable() || item.isLocal()) {
                                stopPlay = false;
                                if (pos != getAdapterPosition()) {
                                    pos = getAdapterPosition();
                                    isFirstPlay = true;
                                    isPlay = false;
                                    c_end_sound = false;
                                    initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                                    if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                        hideShowBuffer(false, rl_cancel_play_last, imageView_play_last, c_stop_buffering_last);
                                        imageView_play_last.setImageResource(R.drawable.play_button_normal);
                                    }
                                    if (lastProgress != null) {
                                        lastProgress.clearAnimation();
                                        lastProgress.setProgress(0);
                                        last_progress = 0;
                                    }
                                    rl_cancel_play_last = rl_cancel_play;
                                    c_stop_buffering_last = stop_buffering;
                                    imageView_play_last = imageView_play;
                                    lastProgress = progress_bar_item_ringtone_background;
                                    hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                }
                                if (!isPlay) {
                                    if (c_end_sound) {
                                        hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                    }
                                    if (isFirstPlay) {
                                        playAudio(item);
                                    } else
                                        play(imageView_play, progress_bar_item_ringtone_background);
                                } else
                                    clearPlayer();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Bars start empty. Only the row at currentPlaying becomes the last row again,
                    // and refreshSoundView copies the playback state onto it.
                    progress_bar_item_ringtone_background.setProgress(0);
                    if (currentPlaying == getAdapterPosition()) {
                        rl_cancel_play_last = rl_cancel_play;
                        imageView_play_last = imageView_play;
                        c_stop_buffering_last = stop_buffering;
                        lastProgress = progress_bar_item_ringtone_background;
                        refreshSoundView(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background);
                    }
                } else {
                    imageView_play.setImageResource(R.drawable.play_button_normal);
                    isFav = dbHelper.isFav(item.getId(), "ring");
                    Methods.setFavImageRing(isFav, imageView_fav);
                    // The title is a string resource name; a name that does not resolve throws,
                    // and the catch hides the row.
                    textView_title.setText(context.getResources().getString(context.getResources().getIdentifier(item.getTitle(), "string", context.getPackageName())));
                    progress_bar_item_ringtone_background.setProgress(0);
                    imageView_fav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isFav = dbHelper.isFav(item.getId(), "ring");
                            if (!isFav) {
                                dbHelper.addFavRing(item);
                                isFav = true;
                                Toast.makeText(context, context.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.removeFav(item.getId(), "ringtone");
                                isFav = false;
                                Toast.makeText(context, context.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                            }
                            Methods.setFavImageRing(isFav, imageView_fav);
                            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            imageView_fav.startAnimation(myAnim);
                        }
                    });
                    details.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pauses any preview before opening details, with no network check;
                            // Constant.arrayList_ring is not refilled on this path.
                            stopPlay = true;

                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                pause(imageView_play, progress_bar_item_ringtone_background);
                                stopPlay = false;
                                Log.e("detailTest123", "onClick: " + 2);
                            }
                            if (mListener != null) {
                                int originalPosition = -1;
                                for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                    if (entry.getValue() == getAdapterPosition()) {
                                        originalPosition = entry.getKey();
                                        break;
                                    }
                                }
                                if (originalPosition != -1) {
                                    mListener.onItemClick(getAdapterPosition(), originalPosition);
                                }
                            }
                        }
                    });
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // For these items the row tap opens details just as the details button does,
                    // so playback runs only through the play icon.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stopPlay = true;
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                pause(imageView_play, progress_bar_item_ringtone_background);
                                stopPlay = false;
                            }
                            if (mListener != null) {
                                int originalPosition = -1;
                                for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                    if (entry.getValue() == getAdapterPosition()) { // Check against getAdapterPosition()
                                        originalPosition = entry.getKey();
                                        break;
                                    }
                                }
                                if (originalPosition != -1) {
                                    mListener.onItemClick(getAdapterPosition(), originalPosition);
                                }
                            }
                        }
                    });
                    // The player is released and pos reset only when this row is not the player's
                    // row. On the player's own row it just pauses through clearPlayer, so a later
                    // tap resumes instead of reloading.
                    stop_buffering.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentPlaying = getAdapterPosition();
                            stopPlay = false;
                            if (pos != getAdapterPosition()) {
                                pos = -1;
                                isFirstPlay = true;
                                isPlay = false;
                                c_end_sound = false;
                                stopInitMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                                if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                    hideShowBuffer(false, rl_cancel_play_last, imageView_play_last, c_stop_buffering_last);
                                    imageView_play_last.setImageResource(R.drawable.play_button_normal);
                                }
                                if (lastProgress != null) {
                                    lastProgress.clearAnimation();
                                    lastProgress.setProgress(0);
                                    last_progress = 0;
                                }
                                rl_cancel_play_last = rl_cancel_play;
                                c_stop_buffering_last = stop_buffering;
                                imageView_play_last = imageView_play;
                                lastProgress = progress_bar_item_ringtone_background;
                            }
                            clearPlayer();
                        }
                    });
                    // Uses the same toggle as the other play handler, without the radio stop,
                    // analytics or network check, and it neither clears c_end_sound nor sets
                    // currentPlaying; the clicked icon itself is passed to play.
                    imageView_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopPlay = false;
                            if (pos != getAdapterPosition()) {
                                pos = getAdapterPosition();
                                isFirstPlay = true;
                                isPlay = false;
                                initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                                if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                    hideShowBuffer(false, rl_cancel_play_last, imageView_play_last, c_stop_buffering_last);
                                    imageView_play_last.setImageResource(R.drawable.play_button_normal);
                                }
                                if (lastProgress != null) {
                                    lastProgress.clearAnimation();
                                    lastProgress.setProgress(0);
                                    last_progress = 0;
                                }
                                hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                rl_cancel_play_last = rl_cancel_play;
                                imageView_play_last = imageView_play;
                                c_stop_buffering_last = stop_buffering;
                                lastProgress = progress_bar_item_ringtone_background;
                            }
                            if (!isPlay) {
                                if (isFirstPlay) {
                                    playAudio(item);
                                } else
                                    play((ImageView) v, progress_bar_item_ringtone_background);
                            } else
                                clearPlayer();
                        }
                    });
                    // Links the last-row fields to this view again without copying playback state.
                    if (currentPlaying == getAdapterPosition()) {
                        rl_cancel_play_last = rl_cancel_play;
                        imageView_play_last = imageView_play;
                        c_stop_buffering_last = stop_buffering;
                        lastProgress = progress_bar_item_ringtone_background;
                    }
                }
            } catch (Throwable ignored) {
                // Any failure while binding hides the row instead of showing partial content.
                root.setVisibility(View.GONE);
            }
        }

        final RingtonesAdapter getRingtonesAdapter() {
            return RingtonesAdapter.this;
        }
    }

    /**
     * Registers each asset view with the NativeAdView once at creation, so bind only fills in
     * content; a layout without ad_view leaves adView null.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;

        public AdViewHolder(View itemView) {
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
            populateNativeAdView(nativeAd, adView);
        }

        /**
         * Fills the headline, body and button text, hides the rating and the icon when the ad
         * lacks them, and hands the ad to the view last so the asset views are already filled. Any
         * exception, for example from a null adView, is swallowed and the row keeps its previous
         * content.
         */
        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
                // INVISIBLE rather than GONE keeps the space of the missing asset, so the layout
                // does not shift between ads.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Requests param[0] on a worker thread and keeps param[1] as the type; only loadPlayed starts
     * it in this adapter, with the type downloads.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        RingtoneItems item;
        String type = "", rate = "";
        int mPos = 0;

        public MyTask(RingtoneItems item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... param) {
            String url = param[0];
            String json = JsonUtils.getJSONString(url);
            type = param[1];

            // For the types rating and push, the first element of the reply's array supplies
            // rate_avg, and push also builds one RingtoneItems from it and makes it the only entry
            // of arrayList. Parse errors are printed and leave the fields as they were.
            if (type.equals("rating") || type.equals("push")) {
                try {
                    JSONObject mainJson = new JSONObject(json);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                    JSONObject objJson = jsonArray.getJSONObject(0);
                    rate = objJson.getString("rate_avg");
                    if (type.equals("push")) {
                        String id = objJson.getString("id");
                        String cid = objJson.getString("cid");
                        String user_name = objJson.getString("user_name");
                        String category_name = objJson.getString("category_name");
                        String ringtone_type = objJson.getString("ringtone_type");
                        String ringtone_title = objJson.getString("ringtone_title");
                        String ringtone_url = objJson.getString("ringtone_url");
                        String ringtone_duration = objJson.getString("ringtone_duration");
                        String ringtone_thumbnail_b = objJson.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String ringtone_thumbnail_s = objJson.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String category_image_thumb = objJson.getString("category_image_thumb").replace(" ", "%20");
                        String tags = objJson.getString("tags");
                        // An empty average rating is stored as 0.
                        if (rate.equals("")) rate = "0";
                        String total_views = objJson.getString("total_views");
                        String total_download = objJson.getString("total_download");
                        RingtoneItems objItem = new RingtoneItems(id, cid, category_name, user_name, ringtone_type, ringtone_title, ringtone_url, ringtone_duration, ringtone_thumbnail_b, ringtone_thumbnail_s, category_image_thumb, tags, rate, total_views, total_download);
                        arrayList.clear();
                        arrayList.add(objItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return param[1];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                // For downloads, the stored count is raised by one on the main thread and written
                // to dbHelper; for example, a total of 41 becomes 42. A count that is not a number
                // throws, and the catch skips the update.
                switch (type) {
                    case "downloads":
                        int rDownload = Integer.parseInt(item.getTotalDownload());
                        item.setTotalDownloads(rDownload + 1 + "");
                        dbHelper.updateViewRing(item.getId(), item.getTotalDownload(), "downloads");
                        break;
                }
            } catch (Throwable ignored) {

            }
        }
    }
}
