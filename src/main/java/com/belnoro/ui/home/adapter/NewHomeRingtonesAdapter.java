/*
 * Shows a RecyclerView list that mixes ringtone rows with native ad rows, and plays one ringtone
 * at a time through a single shared MediaPlayer. The constructor and setNativeAds build the
 * display list slot by slot: the slots named in adPositions get an ad, and every other slot takes
 * the next ringtone, while originalPositions records where each ringtone landed. Row click
 * handlers drive playback through shared state (pos, isPlay, isFirstPlay, c_end_sound, stopPlay,
 * last_progress) and through the "last" view fields, so the row that was playing before is reset
 * when another row starts. A first press runs playAudio, whose LoadSong2 task sets the data source
 * and prepares the player. The prepared listener then calls play, which starts the audio and a
 * progress-bar animation. NameFilter replaces arrayList and rebuilds the display list through
 * setNativeAds.
 */
package com.belnoro.ui.home.adapter;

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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds two view types, ringtone rows and native ad rows. Ringtone rows share one MediaPlayer and
 * the c_ view fields, so only one row's UI tracks playback at any time.
 */
public class NewHomeRingtonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; an item that
     * is a NativeAd gets ITEM_TYPE_AD and everything else ITEM_TYPE_RINGTONE.
     */
    public static final int ITEM_TYPE_RINGTONE = 0;
    public static final int ITEM_TYPE_AD = 1;

    /**
     * Display list indexed by adapter position; each element is either a RingtoneItems or a
     * NativeAd, and onBindViewHolder casts by that type.
     */
    List<Object> items;

    AdapterInterface adapterInterface;
    /**
     * Progress animation of the row that is playing now; the info listener pauses it while the
     * player buffers and resumes it when buffering ends.
     */
    ProgressBarAnimation anim_2;
    /**
     * Set true when playback completes or is stopped; the click handlers then show the buffering
     * views again while the sound is reloaded.
     */
    boolean c_end_sound = false;
    /**
     * True between play() starting the player and pause or clearPlayer; a press while it is true
     * pauses instead of playing.
     */
    boolean isPlay = false;
    /**
     * isFirstPlay true means the next press must load the source through playAudio rather than
     * resume the prepared player; LoadSong2 clears it once the source is set.
     */
    boolean isFirstPlay = true, c_paused = true;
    /**
     * Views of the row currently driving the player; initMediaPLayer, stopInitMediaPLayer and
     * refreshSoundView write them, and the player listeners read them.
     */
    ProgressBar c_progress_bar_item_ringtone_background;
    RelativeLayout c_rl_cancel_play;
    RelativeLayout c_stop_buffering;
    ImageView c_imageView_play;
    /**
     * The single player shared by all rows; it is replaced on a row switch, released on stop, and
     * null when nothing is loaded.
     */
    MediaPlayer mediaPlayer;
    /**
     * Ringtone index (not display slot) whose audio is loaded in mediaPlayer, or -1 when none; a
     * press on a row whose index differs creates a fresh player first.
     */
    int pos = -1;
    private Boolean isFav;
    /**
     * Set before leaving for the details screen; while it is true, play() does not start the
     * player, so a prepare that finishes afterwards stays silent. play() clears it again each time
     * it runs.
     */
    private boolean stopPlay = false;

    Activity mActivity;
    private Context context;
    /**
     * Ringtones currently listed, replaced by NameFilter with the filtered result;
     * filteredArrayList keeps the list given to the constructor and is what the filter searches.
     */
    private ArrayList<RingtoneItems> arrayList;
    private ArrayList<RingtoneItems> filteredArrayList;

    private RingtoneOnItemClickListener mListener;
    private List<NativeAd> mNativeAds;
    private boolean hideAdsLayout = false;
    private DBHelper dbHelper;
    private Methods methods;
    private NameFilter filter;
    /**
     * Builds items and originalPositions in one pass. With 10 ringtones, adPositions {3, 7} and
     * two ads, there are 12 slots: slot 3 gets ad 0, slot 7 gets ad 1, and ringtone 3 moves to
     * slot 4. A failure inside the try stops the build at that slot and keeps whatever was added.
     */
    public NewHomeRingtonesAdapter(Activity mainActivity, Context context, ArrayList<RingtoneItems> arrayList, List<NativeAd> list, int[] adPositions) {
        mActivity = mainActivity;
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = list;
        items = new ArrayList<>();

        this.adPositions = adPositions;
        originalPositions = new HashMap<>();
        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        pos = -1;
        try {
            // With no ads, each ringtone keeps its own index as its slot. A null ad list throws
            // here instead, and the catch leaves items empty.
            if (list.isEmpty()) {
                items.addAll(arrayList);
                for (int i = 0; i < arrayList.size(); i++) {
                    originalPositions.put(i, i);
                }
                return;
            }
            // Slot count is ringtones plus ad slots, so every ad position is expected to lie below
            // that total.
            int totalItems = arrayList.size() + adPositions.length;
            int originalPos = 0;
            for ( int i = 0; i < totalItems; i++ ) {
                if (isAdPosition(i)) {
                    int adIndex = getAdSlotIndex(i);
                    // The modulo reuses ads when there are fewer ads than slots: with three ad
                    // slots and two ads, slot index 2 shows ad 0 again.
                    NativeAd ad = list.get(adIndex % list.size());
                    items.add(ad);
                } else {
                    items.add(arrayList.get(originalPos));
                    originalPositions.put(originalPos, i);
                    originalPos++;
                }
            }
        } catch ( Throwable ignore ) {}
    }

    /**
     * Rebuilds the display list with a new set of ads, using the same slot layout as the
     * constructor, and refreshes the whole list. NameFilter also calls it after filtering, passing
     * the current ads.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        try {
            this.mNativeAds = nativeAds;
            // An empty ad list resets items in place to a one-to-one copy of arrayList with an
            // identity position map.
            if (nativeAds.isEmpty()) {
                items.clear();
                originalPositions.clear();
                items.addAll(arrayList);
                for (int i = 0; i < arrayList.size(); i++) {
                    originalPositions.put(i, i);
                }
                notifyDataSetChanged();
                return;
            }
            List<Object> newItems = new ArrayList<>();
            Map<Integer, Integer> newOriginalPositions = new HashMap<>();
            int totalItems = arrayList.size() + adPositions.length;
            int originalPos = 0;
            for (int i = 0; i < totalItems; i++) {
                if (isAdPosition(i)) {
                    int adIndex = getAdSlotIndex(i);
                    NativeAd ad = nativeAds.get(adIndex % nativeAds.size());
                    newItems.add(ad);
                } else {
                    newItems.add(arrayList.get(originalPos));
                    newOriginalPositions.put(originalPos, i);
                    originalPos++;
                }
            }
            // Both collections are swapped in only after the loop finishes, so an exception
            // part-way through leaves the previous items and map in use.
            items = newItems;
            originalPositions = newOriginalPositions;
            notifyDataSetChanged();
        } catch (Throwable ignore) {}
    }


    /**
     * Display slots reserved for ads; a slot's index in this array picks which ad fills it.
     */
    int[] adPositions;

    /**
     * Maps ringtone index to display slot. The row handlers go the other way by scanning the
     * entries for a matching value.
     */
    private Map<Integer, Integer> originalPositions;

    /**
     * Linear scan; true when the slot is one of the ad slots.
     */
    private boolean isAdPosition(int position) {
        for (int adPosition : adPositions) {
            if (adPosition == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index within adPositions, or -1 for a ringtone slot; the callers invoke it only
     * after isAdPosition has returned true.
     */
    private int getAdSlotIndex(int position) {
        for (int i = 0; i < adPositions.length; i++) {
            if (adPositions[i] == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps three fixed positions to the ad indexes 1, 2 and 4 and every other position to 0.
     */
    private int getAdIndex(int position) {
        switch (position) {
            case 13:
                return 1;
            case 20:
                return 2;
            case 27:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Inflates the ad layout or the ringtone row layout according to the type that getItemViewType
     * gave for the position.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad_for_ringtones_list_new, parent, false);
            return new AdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ringtone_player_recycler_view_item, parent, false);
            return new RingtoneViewHolder(itemView, mListener);
        }
    }

    /**
     * The casts hold because getItemViewType picked the holder type from the same items element.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            NativeAd ad = (NativeAd) items.get(position);
            ((AdViewHolder) holder).bind(ad);
        } else {
            RingtoneItems ringtoneItem = (RingtoneItems) items.get(position);
            ((RingtoneViewHolder) holder).bind(ringtoneItem, position);
        }
    }

    /**
     * Releases any previous player, creates a new one, and records this row's views in the c_
     * fields before registering the listeners that read them. The caller must then run playAudio
     * to set a source; the prepared listener starts playback through play().
     */
    private void initMediaPLayer(RelativeLayout mCRlCancelPlay, ImageView mCImageViewPlay, ProgressBar mCProgressbarItemRingtoneBackground,RelativeLayout rl_stop) {
        c_rl_cancel_play = mCRlCancelPlay;
        c_imageView_play = mCImageViewPlay;
        c_progress_bar_item_ringtone_background = mCProgressbarItemRingtoneBackground;
        c_stop_buffering = rl_stop;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cancel view is disabled while play() runs and enabled again afterwards.
                c_rl_cancel_play.setEnabled(false);
                hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                play(c_imageView_play, c_progress_bar_item_ringtone_background);
                c_rl_cancel_play.setEnabled(true);
                // Marks ringtone playback as active in the shared Constant flag.
                Constant.isRingtonePlaying = true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion returns the row to idle and sets isFirstPlay, so the next press
                // reloads the source through playAudio instead of resuming.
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

        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start freezes the progress animation and swaps the play icon for the
                // buffering views; buffering end reverses both. Returning false reports the event
                // as not handled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (anim_2 != null) {
                        if (anim_2.isInitialized()) {
                            anim_2.pause();
                        }
                    }
                    hideShowBuffer(true,c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                }
                else  if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {

                    hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                    if (anim_2 != null) {
                        if (anim_2.isInitialized()) {
                            Log.e("loadedTest12335", "play animation");
                            anim_2.resume();
                        }
                    }
                }
                Log.e("loadedTest12335", "what: " + what+"  extra: "+extra);
                return false;
            }
        });
    }

    /**
     * Same view capture as initMediaPLayer, but it only releases the player without creating a new
     * one, so mediaPlayer stays null and the null-checked paths skip it until a new player is
     * built. The row is reset to its idle look.
     */
    private void stopInitMediaPLayer(RelativeLayout mCRlCancelPlay, ImageView mCImageViewPlay, ProgressBar mCProgressbarItemRingtoneBackground,RelativeLayout rl_stop) {
        c_rl_cancel_play = mCRlCancelPlay;
        c_imageView_play = mCImageViewPlay;
        c_progress_bar_item_ringtone_background = mCProgressbarItemRingtoneBackground;
        c_stop_buffering = rl_stop;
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
     * Progress-bar value saved by pause and clearPlayer; play() starts its animation from it, and
     * it returns to 0 on completion or when another row takes over.
     */
    int last_progress = 0;

    /**
     * Starts the player and animates the bar toward 1000 over the remaining milliseconds. When
     * stopPlay is set it does nothing, and it clears stopPlay either way. A null player or a bad
     * state throws and is swallowed.
     */
    private void play(ImageView mCImageViewPlay, ProgressBar mCProgressbarItemRingtoneBackground) {
        try {
            if (!stopPlay) {
                isPlay = true;
                Constant.isRingtonePlaying = true;
                mediaPlayer.start();
                mCImageViewPlay.setImageResource(R.drawable.play_button_pressed);
                int progress = 0;
                if (mediaPlayer != null && mediaPlayer.getDuration() != 0) {
                    // The per-mille position is replaced with last_progress, so the animation
                    // continues from the value saved at the last pause; with a zero duration the
                    // start stays 0.
                    progress = (mediaPlayer.getCurrentPosition() * 1000) / mediaPlayer.getDuration();
                    progress = last_progress;
                }
                // Remaining time sets the animation length: duration 30000 ms at position 12000 ms
                // gives an 18000 ms animation.
                int Max_duration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
                anim_2 = new ProgressBarAnimation(mCProgressbarItemRingtoneBackground, progress, 1000, Max_duration);
                anim_2.setDuration(Max_duration);

                mCProgressbarItemRingtoneBackground.startAnimation(anim_2);
                anim_2.play();
                mCProgressbarItemRingtoneBackground.setVisibility(View.VISIBLE);
                c_paused = false;
            }
            stopPlay = false;
        } catch (Exception | Error e) {
        }
    }

    /**
     * Lets the host release the shared player; afterwards every path that checks mediaPlayer for
     * null skips it until a row press builds a new one.
     */
    public void stopMediaPlayerAdapter() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Saves the bar's progress before clearing its animation, so a later play() resumes the bar
     * from there. The callers check isPlaying first, so mediaPlayer is non-null here.
     */
    private void pause(ImageView mCImageViewPlay, ProgressBar mCProgressbarItemRingtoneBackground) {
        isPlay = false;

        mediaPlayer.pause();
        mCImageViewPlay.setImageResource(R.drawable.play_button_normal);
        last_progress = mCProgressbarItemRingtoneBackground.getProgress();
        mCProgressbarItemRingtoneBackground.clearAnimation();
        c_paused = true;
    }

    /**
     * Views of the row most recently pressed for playback, written by the play handlers.
     */
    ImageView imageView_play_temp;
    ProgressBar progress_bar_item_ringtone_background_temp;

    /**
     * Toggles the three views together: show=true makes the cancel and stop views visible and
     * removes the play icon, and show=false does the reverse.
     */
    private void hideShowBuffer(Boolean show, RelativeLayout mCRlCancelPlay, ImageView mCImageViewPlay, RelativeLayout mCStopBuffering) {
        if (show) {
            mCRlCancelPlay.setVisibility(View.VISIBLE);
            mCStopBuffering.setVisibility(View.VISIBLE);
            mCImageViewPlay.setVisibility(View.GONE);
        } else {
            mCImageViewPlay.setVisibility(View.VISIBLE);
            mCRlCancelPlay.setVisibility(View.GONE);
            mCStopBuffering.setVisibility(View.GONE);
        }

    }

    /**
     * Moves the playback UI onto a freshly bound row for the playing ringtone. It copies
     * visibility and icon from the old c_ views before replacing them, which is why the copy comes
     * first. It then rebuilds the animation from the player position, for example 15000 of 60000
     * ms giving 250, and freezes it if the player is paused.
     */
    private void refreshSoundView(RelativeLayout mCRlCancelPlay, ImageView mCImageViewPlay, ProgressBar mCProgressbarItemRingtoneBackground) {
        try {
            mCRlCancelPlay.setVisibility(c_rl_cancel_play.getVisibility());
            mCImageViewPlay.setVisibility(c_imageView_play.getVisibility());
            mCImageViewPlay.setImageDrawable(c_imageView_play.getDrawable());
            c_rl_cancel_play = mCRlCancelPlay;
            c_imageView_play = mCImageViewPlay;
            c_progress_bar_item_ringtone_background = mCProgressbarItemRingtoneBackground;
            if (mediaPlayer == null) {
                return;
            }
            int progress = 0;
            if (mediaPlayer != null && mediaPlayer.getDuration() != 0) {
                progress = (mediaPlayer.getCurrentPosition() * 1000) / mediaPlayer.getDuration();
            }
            boolean before = !isPlay;
            int Max_duration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
            anim_2 = new ProgressBarAnimation(mCProgressbarItemRingtoneBackground, progress, 1000, Max_duration);
            anim_2.setDuration(Max_duration);

            mCProgressbarItemRingtoneBackground.startAnimation(anim_2);
            anim_2.play();
            // A paused player keeps the bar at the computed value rather than animating it.
            if (!mediaPlayer.isPlaying()) {
                anim_2.pauseAndSet();
            }
            Log.e("initTest12345", "refreshSoundView: " + before);
        } catch ( Exception | Error e ) {
        }
    }



    /**
     * Ringtone index of the row whose play or stop control was last pressed; bind compares against
     * it to reattach the "last" views when that row is rebound.
     */
    int currentPlaying = -1;

    /**
     * Views of the row that last took the player; they are reset when another row starts, and
     * clearPlayer sets their icon back to play.
     */
    RelativeLayout rl_cancel_play_last;
    RelativeLayout c_stop_buffering_last;
    ImageView imageView_play_last;
    ProgressBar lastProgress;

    /**
     * One ringtone row; bind wires all controls to the adapter's shared playback state.
     */
    public class RingtoneViewHolder extends  RecyclerView.ViewHolder{

        View root;
        Boolean isFav = false;
        ConstraintLayout latestRingLayout;
        TextView textView_title,duration;
        ImageView imageView_play, imageView_fav,details;
        RelativeLayout rl_cancel_play;
        RelativeLayout stop_buffering ;
        ProgressBar loadingProgress;
        ProgressBar progress_bar_item_ringtone_background;
        RingtoneOnItemClickListener listener;
        public RingtoneViewHolder(@NonNull View itemView, RingtoneOnItemClickListener listener) {
            super(itemView);
            this.root = itemView;
            latestRingLayout = itemView.findViewById(R.id.ll_latest_ring);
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
         * Finds this row's ringtone index by scanning originalPositions for the current adapter
         * position; if none is found, the row is left unbound. Items where isWolf is true take
         * their title from a string resource and have their own handlers. Any throwable hides the
         * row.
         */
        public void bind(RingtoneItems item, int position) {
            try {
                root.setVisibility(View.VISIBLE);
                int assosiatedOriginalPos = -1;
                for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                    // The Integer value is unboxed, so this compares slot numbers, not references.
                    if (entry.getValue() == getAdapterPosition()) {
                        assosiatedOriginalPos = entry.getKey();
                        break;
                    }
                }

                if (assosiatedOriginalPos != -1) {
                    if (!item.isWolf()) {
                        imageView_play.setImageResource(R.drawable.play_button_normal);
                        isFav = dbHelper.isFav(item.getId(), "ring");
                        Methods.setFavImageRing(isFav, imageView_fav);

                        textView_title.setText(item.getTitle());
                        textView_title.setMaxLines(2);
                        textView_title.setEllipsize(TextUtils.TruncateAt.END);
                        duration.setText(item.getDuration());
                        // Re-reads the stored favourite state on every click, so the toggle
                        // follows the database rather than the value cached at bind time.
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
                        // Needs a network or a local item. stopPlay is raised first: if the player
                        // is still preparing, the flag stays set and the pending play() stays
                        // silent; if audio is playing, it is paused and the flag is cleared. The
                        // list is copied into Constant.arrayList_ring before onItemClick so the
                        // receiver sees the current ringtones.
                        details.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (methods.isNetworkAvailable() || item.isLocal()) {
                                    stopPlay = true;
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        pause(imageView_play, progress_bar_item_ringtone_background);
                                        stopPlay = false;
                                    }
                                    if (mListener != null) {
                                        Constant.arrayList_ring.clear();
                                        Constant.arrayList_ring.addAll(arrayList);
                                        int assosiatedOriginalPos = -1;
                                        for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                            if (entry.getValue() == getAdapterPosition()) {
                                                assosiatedOriginalPos = entry.getKey();
                                                break;
                                            }
                                        }

                                        if (assosiatedOriginalPos != -1) {
                                            mListener.onItemClick(getAdapterPosition(), assosiatedOriginalPos);
                                        }

                                    }
                                } else
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        });
                        // An empty listener makes this layout clickable, so taps on it are
                        // consumed here and do nothing.
                        latestRingLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // Effectively final copy so the click handlers can capture the ringtone
                        // index.
                        int finalAssosiatedOriginalPos = assosiatedOriginalPos;
                        // Asks the host to stop radio and other ringtone playback, logs an
                        // analytics event, and then toggles this row. A row different from pos
                        // gets a fresh player, and the previous row's views are reset. A first
                        // press loads the audio, a later press resumes it, and a press during
                        // playback pauses it.
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Constant.isRadioPlaying && mListener != null)
                                    mListener.StopRadioPlayer();

                                if (mListener != null)
                                    mListener.StopRingtonePlayer();

                                AnalyticsCall("Glavna aktivnost - Home:kliknut player ringtone");
                                if (methods.isNetworkAvailable() || item.isLocal()) {
                                    stopPlay = false;
                                    // Switching rows: the new player is created, the old row's
                                    // buffering views, icon and bar are reset, this row becomes
                                    // the "last" row, and its buffering views stay visible until
                                    // onPrepared.
                                    if (pos != finalAssosiatedOriginalPos) {
                                        pos = finalAssosiatedOriginalPos;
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
                                        // After completion, isFirstPlay is true again, so the
                                        // buffering views show while playAudio reloads the source.
                                        if (c_end_sound) {
                                            hideShowBuffer(true,rl_cancel_play, imageView_play, stop_buffering);
                                        }
                                        if (isFirstPlay) {
                                            playAudio(item);
                                        } else {
                                            play(imageView_play, progress_bar_item_ringtone_background);
                                        }

                                        imageView_play_temp = imageView_play;
                                        progress_bar_item_ringtone_background_temp = progress_bar_item_ringtone_background;
                                    } else {
                                        clearPlayer();
                                    }
                                } else
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Cancels loading or playback for this row. It releases the player and
                        // sets pos to -1, so the next press builds a new player; it resets the
                        // previous row, records this row as the last one and sets currentPlaying.
                        // clearPlayer then resets the flags and the bar.
                        stop_buffering.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentPlaying = finalAssosiatedOriginalPos;
                                stopPlay = false;
                                isFirstPlay = true;
                                isPlay = false;
                                c_end_sound = false;
                                stopInitMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);
                                pos = -1;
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
                        // Same flow as the row click, but it also records currentPlaying and
                        // resumes through the clicked view, which is this row's play icon.
                        imageView_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Constant.isRadioPlaying && mListener != null)
                                    mListener.StopRadioPlayer();

                                if (mListener != null)
                                    mListener.StopRingtonePlayer();

                                AnalyticsCall("Glavna aktivnost - Home:kliknut player ringtone");
                                currentPlaying = finalAssosiatedOriginalPos;
                                if (methods.isNetworkAvailable() || item.isLocal()) {
                                    stopPlay = false;
                                    if (pos != finalAssosiatedOriginalPos) {
                                        pos = finalAssosiatedOriginalPos;
                                        isFirstPlay = true;
                                        isPlay = false;
                                        c_end_sound = false;

                                        initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background,stop_buffering);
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
                                        hideShowBuffer(true,rl_cancel_play, imageView_play, stop_buffering);
                                    }
                                    if (!isPlay) {
                                        if (c_end_sound) {
                                            hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                        }
                                        if (isFirstPlay) {
                                            playAudio(item);
                                        } else {
                                            play((ImageView) v, progress_bar_item_ringtone_background);
                                        }

                                        imageView_play_temp = imageView_play;
                                        progress_bar_item_ringtone_background_temp = progress_bar_item_ringtone_background;
                                    } else {
                                        clearPlayer();
                                    }
                                } else
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                            }
                        });

                        // A recycled view can carry another row's progress, so the bar is zeroed.
                        // If this row is the one last pressed, its views become the "last" views
                        // and refreshSoundView moves the player's UI onto them.
                        progress_bar_item_ringtone_background.setProgress(0);
                        if (currentPlaying == assosiatedOriginalPos) {
                            rl_cancel_play_last = rl_cancel_play;
                            imageView_play_last = imageView_play;
                            c_stop_buffering_last = stop_buffering;
                            lastProgress = progress_bar_item_ringtone_background;
                            refreshSoundView(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background);
                        }
                    } else {
                        // Items where isWolf is true use the title as the name of a string
                        // resource; a missing name fails the lookup and the catch hides the row.
                        imageView_play.setImageResource(R.drawable.play_button_normal);
                        isFav = dbHelper.isFav(item.getId(),"ring");
                        Methods.setFavImageRing(isFav,imageView_fav);
                        final String item_title = context.getResources().getString(context.getResources().getIdentifier(item.getTitle(), "string", context.getPackageName()));
                        textView_title.setText(item_title);

                        progress_bar_item_ringtone_background.setProgress(0);

                        imageView_fav.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isFav = dbHelper.isFav(item.getId(),"ring");

                                if (!isFav) {
                                    dbHelper.addFavRing(item);
                                    isFav = true;
                                    Toast.makeText(context,context.getResources().getString( R.string.added_fav), Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.removeFav(item.getId(),"ringtone");
                                    isFav = false;
                                    Toast.makeText(context, context.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                                }
                                Methods.setFavImageRing(isFav,imageView_fav);
                                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                                myAnim.setInterpolator(interpolator);
                                imageView_fav.startAnimation(myAnim);

                                AnalyticsCall( "Glavna aktivnost - Home:kliknut favorite ringtone");
                            }
                        });


                        // Opens details without a network check, because these items play from raw
                        // resources.
                        details.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopPlay= true;
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    pause(imageView_play, progress_bar_item_ringtone_background);
                                    stopPlay= false;
                                }

                                if (mListener != null) {
                                    int assosiatedOriginalPos = -1;
                                    for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                        if (entry.getValue() == getAdapterPosition()) {
                                            assosiatedOriginalPos = entry.getKey();
                                            break;
                                        }
                                    }

                                    if (assosiatedOriginalPos != -1) {
                                        mListener.onItemClick(getAdapterPosition(), assosiatedOriginalPos);
                                        AnalyticsCall("Glavna aktivnost - Home:kliknut next ringtone");
                                    }
                                }
                            }
                        });
                        latestRingLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        // In this branch a row tap opens details instead of playing.
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopPlay= true;
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    pause(imageView_play, progress_bar_item_ringtone_background);
                                    stopPlay= false;
                                }

                                if (mListener != null) {
                                    int assosiatedOriginalPos = -1;
                                    for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                        if (entry.getValue() == getAdapterPosition()) {
                                            assosiatedOriginalPos = entry.getKey();
                                            break;
                                        }
                                    }

                                    if (assosiatedOriginalPos != -1) {
                                        mListener.onItemClick(getAdapterPosition(), assosiatedOriginalPos);
                                    }
                                }
                            }
                        });
                        int finalAssosiatedOriginalPos = assosiatedOriginalPos;
                        // Resets the player only when another ringtone is loaded; for this row's
                        // own ringtone it just pauses through clearPlayer, so a later press
                        // resumes.
                        stop_buffering.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentPlaying = finalAssosiatedOriginalPos;
                                stopPlay = false;
                                if (pos != finalAssosiatedOriginalPos) {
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
                        // Plays or pauses without the network check, host stop calls, analytics or
                        // currentPlaying update that the other branch performs.
                        imageView_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopPlay = false;
                                if (pos != finalAssosiatedOriginalPos) {
                                    pos = finalAssosiatedOriginalPos;
                                    isFirstPlay = true;
                                    isPlay = false;
                                    initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background,stop_buffering);
                                    if (rl_cancel_play_last != null && imageView_play_last != null && c_stop_buffering_last != null) {
                                        hideShowBuffer(false, rl_cancel_play_last, imageView_play_last,c_stop_buffering_last);
                                        imageView_play_last.setImageResource(R.drawable.play_button_normal);
                                    }
                                    if (lastProgress != null) {
                                        lastProgress.clearAnimation();
                                        lastProgress.setProgress(0);
                                        last_progress = 0;
                                    }
                                    hideShowBuffer(true,rl_cancel_play, imageView_play,stop_buffering);
                                    rl_cancel_play_last = rl_cancel_play;
                                    imageView_play_last = imageView_play;
                                    c_stop_buffering_last = stop_buffering;
                                    lastProgress = progress_bar_item_ringtone_background;
                                }
                                if (!isPlay) {
                                    if (isFirstPlay) {
                                        playAudio(item);
                                    } else {
                                        play((ImageView) v, progress_bar_item_ringtone_background);
                                    }
                                } else {
                                    clearPlayer();
                                }
                            }
                        });

                        // Only reattaches the "last" views; the playback UI is not rebuilt here.
                        if (currentPlaying == assosiatedOriginalPos) {
                            rl_cancel_play_last = rl_cancel_play;
                            imageView_play_last = imageView_play;
                            c_stop_buffering_last =stop_buffering;
                            lastProgress = progress_bar_item_ringtone_background;
                        }
                    }
                }
            } catch ( Throwable ignore ) {
                // Any failure while binding hides the row instead of showing partial data.
                root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * LoadSong2 prepares the current player in the background; loadPlayed then reports the play as
     * a download.
     */
    private void playAudio(RingtoneItems items) {
        new LoadSong2(items).execute();

        loadPlayed(items);
    }

    /**
     * Pauses without releasing, so isFirstPlay stays false and the next press resumes through
     * play(). It saves the last row's bar progress for that resume, and when mediaPlayer is null
     * only the flags and views change.
     */
    public void clearPlayer() {
        isPlay = false;
        Constant.isRingtonePlaying = false;
        if (mediaPlayer != null)
            mediaPlayer.pause();
        if (imageView_play_last != null)
            imageView_play_last.setImageResource(R.drawable.play_button_normal);
        if (lastProgress != null) {
            last_progress = lastProgress.getProgress();
            lastProgress.clearAnimation();
        }
    }


    /**
     * Sends the download report only when a network is available; MyTask handles the reply under
     * the "downloads" type.
     */
    private void loadPlayed(RingtoneItems item) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask(item).execute("https://ringtones.example/ringtones/api.php?ringtone_download_id=" + item.getId(), "downloads");
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Positions outside items fall back to the ringtone type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            return (items.get(position) instanceof NativeAd) ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
        } else {

            return ITEM_TYPE_RINGTONE;
        }

    }

    @Override
    public int getItemCount() {
        return (items).size();
    }

    /**
     * Uses the adapter position as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Indexes arrayList by ringtone index, not by display slot; a caller holding an adapter
     * position must map it through originalPositions first.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    /**
     * Length of the loaded audio in milliseconds, or 0 when no player exists.
     */
    private int getRingtoneDuration() {
        if (mediaPlayer != null)
            return mediaPlayer.getDuration();
        else
            return 0;
    }

    /**
     * Returns the index of the first ringtone with this id; it returns 0 both for a match at index
     * 0 and for no match.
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

    /**
     * Sends the text as a design event through GameAnalytics.
     */
    private void AnalyticsCall(String text) {
        GameAnalytics.addDesignEvent(text);
    }

    public void PausePlayer() {
        clearPlayer();
    }

    /**
     * Counts ringtones only, without the ad slots in items.
     */
    public int getAdapterSize() {
        if (arrayList != null) return arrayList.size();
        else return 0;
    }

    /**
     * Loads the source into the player that existed when the task was created. prepareAsync leads
     * to the prepared listener registered in initMediaPLayer, which starts playback.
     */
    class LoadSong2 extends AsyncTask<String, String, String> {
        RingtoneItems item;
        MediaPlayer player;
        @Override
        protected void onPreExecute() {
            Log.e("url::", "preExecute");
            super.onPreExecute();
        }

        public LoadSong2(RingtoneItems item) {
            this.item = item;
            this.player = mediaPlayer;
        }

        /**
         * Resets the player, then sets the source and prepares it: raw resources are prepared
         * synchronously, and URLs asynchronously. isFirstPlay is cleared only when these steps
         * succeed; on an exception it stays true.
         */
        protected String doInBackground(String... args) {
            try {
                player.reset();
                Log.e("url::", "background" + Constant.arrayList_ring.size() + "   pos: " + pos);

                String url =  item.getUrl().replace(" ", "%20");
                Pattern r = Pattern.compile("http");
                Matcher matcher = r.matcher(url);
                StringBuffer result = new StringBuffer();
                while (matcher.find()) {
                    matcher.appendReplacement(result, "https");
                }
                matcher.appendTail(result);
                Log.e("url::", result.toString());
                if (item.isWolf()) {
                    // The raw resource is named by the item's url field. The descriptor is closed
                    // once setDataSource has taken its file, offset and length.
                    AssetFileDescriptor openRawResourceFd = context.getResources().openRawResourceFd(context.getResources().getIdentifier(item.getUrl(),"raw",context.getPackageName()));
                    player.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
                    openRawResourceFd.close();
                    player.prepare();
                } else {
                    player.setDataSource(context, Uri.parse(url));
                    player.prepareAsync();
                }
                isFirstPlay = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

        }
    }


    /**
     * Fetches JSON from args[0] and treats args[1] as the request type. "rating" and "push" parse
     * the first array element, and "push" also replaces arrayList with that single ringtone.
     * "downloads" skips parsing; onPostExecute raises the item's download count and stores it.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        String type = "";
        String rate = "";
        int mPos = 0;
        RingtoneItems item;

        public MyTask(RingtoneItems item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {
            String jsonStr = JsonUtils.getJSONString(args[0]);
            type = args[1];
            // For "downloads" the response body is not read; only the request itself matters.
            if (type.equals("rating") || type.equals("push")) {
                try {
                    JSONObject mainJson = new JSONObject(jsonStr);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                    JSONObject objJson = jsonArray.getJSONObject(0);
                    rate = objJson.getString("rate_avg");

                    if (type.equals("push")) {
                        String id = objJson.getString("id");
                        String cid = objJson.getString("cid");
                        String uploadedBy = objJson.getString("user_name");
                        String ringCategory = objJson.getString("category_name");
                        String ringType = objJson.getString("ringtone_type");
                        String ringTitle = objJson.getString("ringtone_title");
                        String ringUrl = objJson.getString("ringtone_url");
                        String ringTime = objJson.getString("ringtone_duration");
                        String ringBigThumb = objJson.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String ringSmallThumb = objJson.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String catImgSmall = objJson.getString("category_image_thumb").replace(" ", "%20");
                        String tags = objJson.getString("tags");
                        // An empty average rating is stored as "0".
                        if (rate.equals("")) {
                            rate = "0";
                        }
                        String viewCount = objJson.getString("total_views");
                        String downloadCount = objJson.getString("total_download");

                        RingtoneItems item = new RingtoneItems(id, cid, ringCategory, uploadedBy, ringType, ringTitle,
                                ringUrl, ringTime, ringBigThumb, ringSmallThumb, catImgSmall,
                                tags, rate, viewCount, downloadCount);
                        // The list is changed in place from the background thread, and no adapter
                        // refresh follows here.
                        arrayList.clear();
                        arrayList.add(item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns the type string, which onPostExecute ignores in favour of the type field.
            return args[1];
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                switch (type) {
                    case "downloads":
                        // The stored count is text: "41" becomes "42". A non-numeric value throws,
                        // and the catch skips the update.
                        int downloadCount = 0;
                        downloadCount = Integer.parseInt(item.getTotalDownload());
                        downloadCount = downloadCount + 1;
                        item.setTotalDownloads(downloadCount + "");
                        dbHelper.updateViewRing(item.getId(), item.getTotalDownload(), "downloads");
                        break;
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * The handlers read mListener when clicked, so a listener set after rows exist still applies
     * to them.
     */
    public void setOnItemClickListener(RingtoneOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onItemClick receives both the display slot and the ringtone index; the Stop callbacks are
     * called before this adapter starts its own playback.
     */
    public interface RingtoneOnItemClickListener {
        void onItemClick(int position, int assosiatedOriginalPos);

        void StopRingtonePlayer();

        void StopRadioPlayer();
    }

    /**
     * Matches the lowercase query as a substring of the title or the tags in the full list; an
     * empty query returns the full list.
     */
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // For the query "rock", a title "Rock Song" or the tags "pop,rock" both match.
            if (filterString.toString().length() > 0) {
                List<RingtoneItems> filterList = new ArrayList<RingtoneItems>();
                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    String nameList = filteredArrayList.get(i).getTags();
                    if (filteredArrayList.get(i).getTitle().toLowerCase().contains(filterString) || nameList.toLowerCase().contains(filterString))
                        filterList.add(filteredArrayList.get(i));
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // arrayList is replaced, then the display list and position map are rebuilt.
            arrayList = (ArrayList<RingtoneItems>) results.values;
            // The same adPositions are reused, so ads keep their display slots and the filtered
            // ringtones fill the slots around them.
            setNativeAds(mNativeAds);
        }
    }

    /**
     * Registers each asset view with the NativeAdView once, at creation, so bind only fills in
     * content.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            // Initialize views
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView(adView.findViewById(R.id.ad_media));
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
         * Fills headline, body and call-to-action text, and hides the rating and icon views when
         * the ad lacks them. setNativeAd comes last, after the assets are filled. A missing view
         * or a wrong type throws and leaves the row as it was.
         */
        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
            } catch ( Throwable ignore ) {
            }
        }
    }

}
