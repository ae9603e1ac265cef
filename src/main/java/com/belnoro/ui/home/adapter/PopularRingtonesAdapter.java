/*
 * Shows ringtone rows mixed with native ad rows in a RecyclerView and previews ringtones through
 * one shared MediaPlayer. The ringtone list (arrayList) is merged with the ads into items at the
 * slots in adPositions, and originalPositions maps each ringtone index to its adapter row, so bind
 * and the click handlers can get from a row back to the ringtone. Playback state is held in
 * adapter fields that every row shares: pos, currentPlaying, isPlay, isFirstPlay, c_end_sound and
 * stopPlay, plus the c_* and *_last view references for the row that currently owns the player. A
 * tap on a new row calls initMediaPLayer to build a fresh player, then playAudio, which prepares
 * the source in LoadSong2; the prepared listener then calls play. Filtering swaps arrayList,
 * remaps pos and currentPlaying to the same ringtones and rebuilds items the same way the
 * constructor does.
 */
package com.belnoro.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopularRingtonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks; ad rows are told
     * apart from ringtone rows only by whether the element in items is a NativeAd.
     */
    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    /**
     * Stores favourites and the locally kept download count for each ringtone.
     */
    private DBHelper dbHelper;
    Activity mActivity;
    private Methods methods;
    private RingtoneOnItemClickListener mListener;
    private Context context;
    /**
     * arrayList holds the ringtones shown now and is replaced on each filter pass;
     * filteredArrayList keeps the list given to the constructor, and every search runs over it, so
     * an empty query brings the full list back.
     */
    private ArrayList<RingtoneItems> arrayList, filteredArrayList;
    private List<NativeAd> mNativeAds;
    private int adsPosition = 0;
    AdapterInterface adapterInterface;
    private NameFilter filter;
    /**
     * c_end_sound is set when the player finishes or loading is cancelled, and makes the next play
     * tap show the buffering views again while the source reloads.
     */
    boolean c_end_sound = false;
    /**
     * isPlay is true from play until pause or clearPlayer; isFirstPlay true means the next play
     * tap must load the source through playAudio rather than resume the prepared player.
     */
    boolean isPlay = false, isFirstPlay = true, c_paused = true;
    MediaPlayer mediaPlayer;
    /**
     * While true, the next call to play does not start the player and then resets the flag, so a
     * details tap made during loading keeps the prepared listener from starting playback.
     */
    private boolean stopPlay = false;
    /**
     * pos is the ringtone index loaded into the player (-1 for none); currentPlaying is the
     * ringtone index last tapped, which bind uses to reattach the playback views after rows are
     * recycled.
     */
    int pos = -1, currentPlaying = -1;
    /**
     * c_* views belong to the row whose views the player listeners update; the *_last views belong
     * to the row most recently made active, which is reset to its idle look when another row takes
     * over.
     */
    ProgressBar c_progress_bar_item_ringtone_background, lastProgress;
    ProgressBarAnimation anim_2;
    RelativeLayout c_stop_buffering, c_rl_cancel_play, c_stop_buffering_last, rl_cancel_play_last;
    ImageView c_imageView_play, imageView_play_last;

    /**
     * Key is the index in arrayList and value is the row in items; lookups from a row scan the
     * values.
     */
    private Map<Integer, Integer> originalPositions; // To track original positions in the ArrayList
    List<Object> items;  // Object type to hold both ringtone items and ads

    int[] adPositions;  // Positions to insert ads
    /**
     * Progress bar value saved by pause and clearPlayer, on the thousandths scale that play uses,
     * so the next play starts the animation from there; it drops to 0 on a row switch or on
     * completion.
     */
    int last_progress = 0;

    /**
     * The merge below keeps each value in originalPositions equal to the index at which the
     * ringtone landed in items, because each loop pass adds exactly one element until the
     * ringtones run out. The catch swallows any throwable, so a failure such as a null ad list
     * leaves items holding only the rows added before it.
     */
    public PopularRingtonesAdapter(Activity activity, Context context, ArrayList<RingtoneItems> arrayList, List<NativeAd> mNativeAds, int[] adPositions) {
        this.mActivity = activity;
        this.context = context;
        this.arrayList = arrayList;

        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        this.adapterInterface = adapterInterface;
        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        pos = -1;

        items = new ArrayList<>();
        this.adPositions = adPositions;  // Positions where ads should be placed
        originalPositions = new HashMap<>();

        try {

            // When there are more ad slots than ringtones, only the first arrayList.size() slots
            // are kept; for example, five slots and three ringtones keep the first three slots.
            if (adPositions.length > arrayList.size()) {
                // Allocate a new array with the length of the ringtone list
                this.adPositions = new int[arrayList.size()];
                // Copy the entries from the old array to the new array
                System.arraycopy(adPositions, 0, this.adPositions, 0, arrayList.size());
            } else {
                this.adPositions = adPositions;
            }

            // Worked example: 3 ringtones, slots {1, 4} and one ad give totalCount 5; rows come
            // out as r0, ad, r1, r2, and at i = 4 the ad is already used and no ringtone is left,
            // so nothing is added; originalPositions is then {0:0, 1:2, 2:3}.
            int totalCount = arrayList.size() + adPositions.length;
            int adIndex = 0;
            int ringtoneIndex = 0;

            for (int i = 0; i < totalCount; i++) {
                // Once the ads run out, a slot position gets the next ringtone instead, so later
                // rows are not left empty.
                if (adIndex < mNativeAds.size() && isAdPosition(i)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;
                } else if (ringtoneIndex < arrayList.size()) {
                    items.add(arrayList.get(ringtoneIndex));
                    originalPositions.put(ringtoneIndex, i);  // Store the original position
                    ringtoneIndex++;
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Linear scan over the slot array; a slot listed twice still counts once, because only one
     * element is added per position.
     */
    private boolean isAdPosition(int position) {
        for (int adPosition : adPositions) {
            if (adPosition == position) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener passed to the ringtone holder is whatever mListener holds when the row is
        // created.
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtones_list_new, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_player_recycler_view_item, parent, false);
        return new RingtoneViewHolder(view, mListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by the runtime type of the element at that row, so it always matches the cast in
        // onBindViewHolder.
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each holder casts its element to the type that getItemViewType reported for that row.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind((NativeAd) items.get(position));
        } else {
            ((RingtoneViewHolder) holder).bind((RingtoneItems) items.get(position), position);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the row index, so a ringtone's id changes whenever the filter shifts rows.
        return i;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Created on the first call and reused after that, so all searches go through one NameFilter.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A row matches when the lower-cased query appears in the lower-cased title or tags;
            // for example, "Bell" becomes "bell" and matches the title "Church Bells".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty query returns the whole constructor list rather than an empty result.
            if (filterString.toString().length() > 0) {
                ArrayList<RingtoneItems> filterList = new ArrayList<RingtoneItems>();
                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    String nameList = filteredArrayList.get(i).getTags();
                    if (filteredArrayList.get(i).getTitle().toLowerCase()
                            .contains(filterString) || nameList.toLowerCase()
                            .contains(filterString)) {
                        filterList.add(filteredArrayList.get(i));
                    }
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
            // Replaces arrayList, which getID, getPosition and the details handler read.
            // getItemCount and binding read items, which is rebuilt here from it.
            RingtoneItems posItem = pos >= 0 && pos < arrayList.size() ? arrayList.get(pos) : null;
            RingtoneItems playingItem = currentPlaying >= 0 && currentPlaying < arrayList.size() ? arrayList.get(currentPlaying) : null;
            arrayList = (ArrayList<RingtoneItems>) results.values;
            // pos and currentPlaying follow the same ringtones to their indices in the new list.
            pos = posItem == null ? -1 : arrayList.indexOf(posItem);
            currentPlaying = playingItem == null ? -1 : arrayList.indexOf(playingItem);
            items.clear();
            originalPositions.clear();
            int adIndex = 0;
            int ringtoneIndex = 0;
            // Uses the trimmed slot array, so the ads come back at the same rows as before the
            // search, as long as enough results fill the rows ahead of them.
            for (int i = 0; i < arrayList.size() + adPositions.length; i++) {
                if (adIndex < mNativeAds.size() && isAdPosition(i)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;
                } else if (ringtoneIndex < arrayList.size()) {
                    items.add(arrayList.get(ringtoneIndex));
                    originalPositions.put(ringtoneIndex, i);
                    ringtoneIndex++;
                }
            }
            // A full refresh, since the number and order of rows can change in any way.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views for one ringtone row; bind attaches every click handler again each time the
     * row is bound, because recycled holders show different ringtones.
     */
    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_play, imageView_fav, details;
        RingtoneOnItemClickListener listener;
        ConstraintLayout ll;
        TextView textView_title, duration;
        /**
         * Favourite state as last read from or written to the database for the bound ringtone.
         */
        Boolean isFav = false;
        ProgressBar progress_bar_item_ringtone_background, loadingProgress;
        RelativeLayout rl_cancel_play, stop_buffering;
        View root;

        public RingtoneViewHolder(View view, RingtoneOnItemClickListener listener) {
            super(view);
            root = view;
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
         * Finds the ringtone index by scanning originalPositions for the entry whose row equals
         * getAdapterPosition(); when none matches, the row's views keep whatever they showed
         * before. Any throwable in binding hides the whole row.
         */
        public void bind(RingtoneItems item, int finalPosition) {
            try {
                root.setVisibility(View.VISIBLE);
                int originalPosition = -1;
                for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                    if (entry.getValue().equals(getAdapterPosition())) {
                        originalPosition = entry.getKey();  // Get the original position
                        break;
                    }
                }
                if (originalPosition != -1) {
                    // Items where isWolf() is false take their title from the item itself; the
                    // other branch looks the title up as a string resource name.
                    if (!item.isWolf()) {
                        imageView_play.setImageResource(R.drawable.play_button_normal);
                        isFav = dbHelper.isFav(item.getId(), "ring");
                        Methods.setFavImageRing(isFav, imageView_fav);
                        textView_title.setText(item.getTitle());
                        textView_title.setMaxLines(2);
                        textView_title.setEllipsize(TextUtils.TruncateAt.END);
                        duration.setText(item.getDuration());
                        imageView_fav.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the stored state again on each tap so the toggle follows
                                // the database, not the value captured at bind time.
                                isFav = outerAdapter().dbHelper.isFav(item.getId(), "ring");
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
                                // Plays a bounce animation on the heart icon after each toggle.
                                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                                myAnim.setInterpolator(interpolator);
                                imageView_fav.startAnimation(myAnim);
                            }
                        });

                        // Blocks streamed ringtones while offline; otherwise it pauses any
                        // playback, copies the currently shown list into Constant.arrayList_ring
                        // and reports both the adapter row and the ringtone index to the listener.
                        details.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!methods.isNetworkAvailable() && !item.isLocal()) {
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                } else {
                                    // If nothing is playing (for example, still preparing),
                                    // stopPlay stays true, so the later prepared callback does not
                                    // start sound behind the details screen.
                                    stopPlay = true;
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        pause(imageView_play, progress_bar_item_ringtone_background);
                                        stopPlay = false;
                                    }

                                    if (mListener != null) {
                                        Constant.arrayList_ring.clear();
                                        Constant.arrayList_ring.addAll(arrayList);
                                        int listPosition = -1;

                                        for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                            if (entry.getValue().equals(getAdapterPosition())) {
                                                listPosition = entry.getKey();  // Get the original position
                                                break;
                                            }
                                        }
                                        if (listPosition != -1) {
                                            mListener.onItemClick(getAdapterPosition(), listPosition);
                                        }
                                    }
                                }
                            }
                        });


                        ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        // Captured as a final copy because the listeners below run later and must
                        // keep the ringtone index this row had at bind time.
                        int finalOriginalPosition = originalPosition;
                        // Trace: the first tap on ringtone 2 sees pos -1, builds a new player,
                        // resets the old row's views, records this row as the last row and calls
                        // playAudio; a second tap finds isPlay true and pauses through
                        // clearPlayer; a third tap finds isFirstPlay false and resumes through
                        // play.
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Constant.isRadioPlaying && mListener != null) {
                                    mListener.StopRadioPlayer();
                                }

                                currentPlaying = finalOriginalPosition;
                                if (!methods.isNetworkAvailable() && !item.isLocal()) {
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                } else {
                                    stopPlay = false;

                                    // Only a switch to a different ringtone rebuilds the player,
                                    // so taps on the same row toggle pause and resume.
                                    if (pos != finalOriginalPosition) {
                                        pos = finalOriginalPosition;
                                        isFirstPlay = true;
                                        isPlay = false;
                                        c_end_sound = false;
                                        initMediaPLayer(rl_cancel_play, imageView_play, progress_bar_item_ringtone_background, stop_buffering);

                                        // Puts the previously active row back to its idle play
                                        // icon with no buffering views before this row takes over.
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
                                        // c_end_sound can only still be true here for the same
                                        // row, because a switch clears it; completion has also set
                                        // isFirstPlay, so the source is reloaded with the spinner
                                        // showing.
                                        if (c_end_sound) {
                                            hideShowBuffer(true, rl_cancel_play, imageView_play, stop_buffering);
                                        }

                                        if (isFirstPlay) {
                                            playAudio(item);
                                        } else {
                                            play(imageView_play, progress_bar_item_ringtone_background);
                                        }
                                    } else {
                                        clearPlayer();
                                    }
                                }
                            }
                        });

                        // Cancels a load: the player is released and pos goes to -1, so the next
                        // tap on any row builds a new player. clearPlayer then finds no player and
                        // only resets the icon and saves progress.
                        stop_buffering.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                currentPlaying = finalOriginalPosition;
                                stopPlay = false;
                                isFirstPlay = true;
                                isPlay = false;
                                c_end_sound = false;


                                // This also sets c_end_sound to true, overriding the false set
                                // just above.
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
                        //to stop playing radio player
                        imageView_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Constant.isRadioPlaying && mListener != null) {
                                    mListener.StopRadioPlayer();
                                }

                                currentPlaying = finalOriginalPosition;
                                if (!methods.isNetworkAvailable() && !item.isLocal()) {
                                    Toast.makeText(context, context.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                } else {
                                    stopPlay = false;

                                    if (pos != finalOriginalPosition) {
                                        pos = finalOriginalPosition;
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
                                        } else {
                                            play((ImageView) view, progress_bar_item_ringtone_background);
                                        }
                                    } else {
                                        clearPlayer();
                                    }
                                }
                            }
                        });

                        // Clears the progress left over from the ringtone this recycled view
                        // showed before.
                        progress_bar_item_ringtone_background.setProgress(0);
                        // When this row holds the ringtone being played, the shared references are
                        // moved onto this holder's views and the current playback state is copied
                        // onto them.
                        if (currentPlaying == finalOriginalPosition) {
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
                        // The title is a string resource named by getTitle(); if no such resource
                        // exists, getString throws and the catch hides the row.
                        textView_title.setText(context.getResources().getString(context.getResources().getIdentifier(item.getTitle(), "string", context.getPackageName())));
                        progress_bar_item_ringtone_background.setProgress(0);
                        imageView_fav.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isFav = outerAdapter().dbHelper.isFav(item.getId(), "ring");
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


                        // Unlike the other branch, this one has no network check and does not copy
                        // the list into Constant.arrayList_ring before reporting the click.
                        details.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stopPlay = true;
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    pause(imageView_play, progress_bar_item_ringtone_background);
                                    stopPlay = false;
                                    Log.e("detailTest123", "onClick: 2");
                                }

                                if (mListener != null) {
                                    int listPosition = -1;

                                    for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                        if (entry.getValue().equals(getAdapterPosition())) {
                                            listPosition = entry.getKey();  // Get the original position
                                            break;
                                        }
                                    }
                                    if (listPosition != -1) {
                                        mListener.onItemClick(getAdapterPosition(), listPosition);
                                    }
                                }
                            }
                        });


                        ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        // In this branch, tapping the row opens details, the same as the details
                        // icon, instead of toggling playback.
                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stopPlay = true;
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    pause(imageView_play, progress_bar_item_ringtone_background);
                                    stopPlay = false;
                                }

                                if (mListener != null) {
                                    int listPosition = -1;

                                    for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                        if (entry.getValue().equals(getAdapterPosition())) {
                                            listPosition = entry.getKey();  // Get the original position
                                            break;
                                        }
                                    }
                                    if (listPosition != -1) {
                                        mListener.onItemClick(getAdapterPosition(), listPosition);
                                    }
                                }
                            }
                        });

                        int finalOriginalPosition = originalPosition;
                        // Only when this row is not the loaded ringtone is the player released and
                        // pos cleared; in either case clearPlayer then pauses the player and
                        // resets the last row's icon.
                        stop_buffering.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                currentPlaying = finalOriginalPosition;
                                stopPlay = false;

                                if (pos != finalOriginalPosition) {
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

                        // This play handler does not stop the radio player, check the network or
                        // clear c_end_sound before loading.
                        imageView_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stopPlay = false;

                                if (pos != finalOriginalPosition) {
                                    pos = finalOriginalPosition;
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
                                    } else {
                                        play((ImageView) view, progress_bar_item_ringtone_background);
                                    }
                                } else {
                                    clearPlayer();
                                }
                            }
                        });

                        // Only moves the shared view references here; the visibility and progress
                        // are not copied over.
                        if (currentPlaying == originalPosition) {
                            rl_cancel_play_last = rl_cancel_play;
                            imageView_play_last = imageView_play;
                            c_stop_buffering_last = stop_buffering;
                            lastProgress = progress_bar_item_ringtone_background;
                        }
                    }
                }

            } catch (Throwable e) {
                // Any failure in binding, such as a missing string resource, hides this row rather
                // than showing partial content.
                root.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Gives the anonymous listeners inside the holder an explicit reference to the enclosing
     * adapter.
     */
    final PopularRingtonesAdapter outerAdapter() {
        return PopularRingtonesAdapter.this;
    }

    /**
     * Records this row's views in the c_* fields so the player's callbacks update the row that
     * started the load. Any previous player is stopped and released first, so only one player
     * exists at a time.
     */
    private void initMediaPLayer(RelativeLayout rl_cancel_play_local, ImageView imageView_play_local, ProgressBar progress_bar_item_ringtone_background_local, RelativeLayout stop_buffering) {
        c_rl_cancel_play = rl_cancel_play_local;
        c_imageView_play = imageView_play_local;
        c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background_local;
        c_stop_buffering = stop_buffering;

        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states; catching it lets
                // release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // Once preparation finishes, the buffering views are hidden and play starts the sound and
        // the progress animation; the cancel layout is disabled while that runs.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                c_rl_cancel_play.setEnabled(false);
                hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                play(c_imageView_play, c_progress_bar_item_ringtone_background);
                c_rl_cancel_play.setEnabled(true);
                Constant.isRingtonePlaying = true;

            }
        });
        // Returns to the first-play state, so the next tap on the same row reloads and plays from
        // the start with the progress reset.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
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

        // Stalls during streaming show the spinner and pause the progress animation; it resumes
        // when buffering ends. Returning false marks the event as not handled.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i1, int i2) {
                if (i1 == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (anim_2 != null && anim_2.isInitialized()) {
                        anim_2.pause();
                    }
                    hideShowBuffer(true, c_rl_cancel_play, c_imageView_play, c_stop_buffering);
                } else if (i1 == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    hideShowBuffer(false, c_rl_cancel_play, c_imageView_play, c_stop_buffering);

                    if (anim_2 != null && anim_2.isInitialized()) {
                        anim_2.resume();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Cancel path: releases any player and puts this row's views into the idle state, with
     * isFirstPlay set so the next tap reloads the source.
     */
    private void stopInitMediaPLayer(RelativeLayout rl_cancel_play_local, ImageView imageView_play_local, ProgressBar progress_bar_item_ringtone_background_local, RelativeLayout stop_buffering) {
        c_rl_cancel_play = rl_cancel_play_local;
        c_imageView_play = imageView_play_local;
        c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background_local;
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
     * Does nothing except clear stopPlay when stopPlay is set. Otherwise it starts the player and
     * an animation whose start value is 0 when the duration is 0 and last_progress otherwise, with
     * 1000 and the remaining milliseconds as its other values. For example, with 30000 ms total,
     * 12000 ms played and last_progress 400, the animation starts at 400 and lasts 18000 ms.
     */
    private void play(ImageView imageView_play_local, ProgressBar progress_bar_item_ringtone_background_local) {
        try {
            if (!stopPlay) {
                Constant.isRingtonePlaying = true;
                isPlay = true;
                mediaPlayer.start();
                imageView_play_local.setImageResource(R.drawable.play_button_pressed);
                int mediaDuration = 0;
                if (mediaPlayer != null && mediaPlayer.getDuration() == 0) {
                    mediaDuration = 0;
                } else {
                    // The fraction played in thousandths: 12000 * 1000 / 30000 = 400.
                    mediaDuration = (mediaPlayer.getCurrentPosition() * 1000 / mediaPlayer.getDuration());//Total Progress
                    mediaDuration = last_progress;
                }
                int per = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();//Remainder
                anim_2 = new ProgressBarAnimation(progress_bar_item_ringtone_background_local, mediaDuration, 1000, per);
                anim_2.setDuration(per);
                progress_bar_item_ringtone_background_local.startAnimation(anim_2);
                anim_2.play();
                progress_bar_item_ringtone_background_local.setVisibility(View.VISIBLE);
                c_paused = false;
            }
            // Cleared on both paths, so a skip holds for only one call.
            stopPlay = false;
        } catch (Exception | Error e) {
        }
    }

    /**
     * Keeps the player prepared and saves the bar's value in last_progress, so play can resume the
     * animation from the same point.
     */
    private void pause(ImageView imageView_play_local, ProgressBar progress_bar_item_ringtone_background_local) {
        isPlay = false;
        mediaPlayer.pause();
        imageView_play_local.setImageResource(R.drawable.play_button_normal);
        last_progress = progress_bar_item_ringtone_background_local.getProgress();
        progress_bar_item_ringtone_background_local.clearAnimation();
        c_paused = true;
    }

    /**
     * true shows the loading layout and stop control and hides the play icon; false does the
     * reverse.
     */
    private void hideShowBuffer(Boolean state, RelativeLayout rl_cancel_play_local, ImageView imageView_play_local, RelativeLayout stop_buffering) {
        if (state) {
            //Buffer
            rl_cancel_play_local.setVisibility(View.VISIBLE);
            stop_buffering.setVisibility(View.VISIBLE);
            imageView_play_local.setVisibility(View.GONE);
        } else {
            imageView_play_local.setVisibility(View.VISIBLE);
            rl_cancel_play_local.setVisibility(View.GONE);
            stop_buffering.setVisibility(View.GONE);
        }
    }

    /**
     * Copies visibility and icon from the views that last held the playback onto this row's
     * recycled views, then points the c_* fields at them; c_stop_buffering comes from
     * c_stop_buffering_last, which bind has just set. The animation is rebuilt from the player's
     * real position and then frozen when the player is not playing.
     */
    private void refreshSoundView(RelativeLayout rl_cancel_play_local, ImageView imageView_play_local, ProgressBar progress_bar_item_ringtone_background_local) {
        try {
            rl_cancel_play_local.setVisibility(c_rl_cancel_play.getVisibility());
            imageView_play_local.setVisibility(c_imageView_play.getVisibility());
            imageView_play_local.setImageDrawable(c_imageView_play.getDrawable());
            c_rl_cancel_play = rl_cancel_play_local;
            c_imageView_play = imageView_play_local;
            c_progress_bar_item_ringtone_background = progress_bar_item_ringtone_background_local;
            c_stop_buffering = c_stop_buffering_last;
            if (mediaPlayer == null) {
                return;
            }

            int mediaDuration = 0;
            if (mediaPlayer != null && mediaPlayer.getDuration() == 0) {
                mediaDuration = 0;
            } else {
                // position * 1000 stays within int range only for positions up to 2147483 ms.
                mediaDuration = (mediaPlayer.getCurrentPosition() * 1000 / mediaPlayer.getDuration());//Total Progress
            }
            boolean isCurrentPlaying = !isPlay;
            int per = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();//Remainder
            anim_2 = new ProgressBarAnimation(progress_bar_item_ringtone_background_local, mediaDuration, 1000, per);
            anim_2.setDuration(per);
            progress_bar_item_ringtone_background_local.startAnimation(anim_2);
            anim_2.play();

            if (!mediaPlayer.isPlaying()) {
                anim_2.pauseAndSet();
            }
            Log.e("initTest12345", "refreshSoundView: " + isCurrentPlaying);
        } catch (Exception | Error e) {
        }
    }

    /**
     * Starts loading the source off the UI thread and at the same time counts a download for the
     * ringtone.
     */
    private void playAudio(RingtoneItems item) {
        new LoadSong2(item).execute();
        loadPlayed(item);
    }

    /**
     * Loads the ringtone into the player captured at creation. The first-play flag is cleared only
     * when no exception is thrown, so a failed load leaves the next tap trying again.
     */
    class LoadSong2 extends AsyncTask<String, String, String> {
        RingtoneItems item;
        // Taken on the UI thread when the task is created, so the load keeps to this player.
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

        @Override
        protected String doInBackground(String... params) {
            try {
                // Resets the player to its idle state so a data source can be set on it.
                player.reset();
                Log.e("url::", "background" + Constant.arrayList_ring.size() + "   pos: " + pos);
                // Spaces are encoded as %20 so the string parses as a URI.
                String ringtoneUrl = item.getUrl().replace(" ", "%20");
                // Builds a copy of the URL with every "http" match replaced, which is written to
                // the log.
                final Pattern urlPattern = Pattern.compile("http");
                final Matcher matcher = urlPattern.matcher(ringtoneUrl);

                final StringBuffer builder = new StringBuffer();
                while (matcher.find()) {
                    matcher.appendReplacement(builder, "https");
                }
                matcher.appendTail(builder);

                Log.e("url::", builder.toString());

                // Items where isWolf() is true play a raw resource named by getUrl() and are
                // prepared synchronously on this worker thread; other items stream from the URL
                // with prepareAsync, and the prepared listener starts playback.
                if (item.isWolf()) {
                    Resources resources = context.getResources();
                    AssetFileDescriptor afd = resources.openRawResourceFd(resources.getIdentifier(item.getUrl(), "raw", context.getPackageName()));
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();

                    player.prepare();
                } else {
                    player.setDataSource(context, Uri.parse(ringtoneUrl));
                    player.prepareAsync();
                }
                // From now on a tap on this row resumes the prepared player instead of loading
                // again.
                isFirstPlay = false;


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }


    /**
     * Only requests the count update when a network is available; the request is tagged
     * "downloads", which selects the update in MyTask.
     */
    private void loadPlayed(RingtoneItems item) {
        try {
            if (methods.isNetworkAvailable()) {
                String url = "https://api.sample-host.example/ringtones/api.php?ringtone_download_id=" + item.getId();
                new MyTask(item).execute(url, "downloads");
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Fetches the JSON for the given URL in the background; params[1] sets the type that both
     * parsing and onPostExecute switch on.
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
        protected String doInBackground(String... params) {
            String json = JsonUtils.getJSONString(params[0]);
            type = params[1];
            // For "rating" and "push", the first element of the response array gives the average
            // rating; "push" also builds a full item from it and makes it the only entry in
            // arrayList.
            if (type.equals("rating") || type.equals("push")) {
                try {
                    JSONObject json_main = new JSONObject(json);
                    JSONArray jsonArray = json_main.getJSONArray("FUNDRIVE_APP");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    rate = jsonObject.getString("rate_avg");
                    if (type.equals("push")) {

                        String id = jsonObject.getString("id");
                        String cid = jsonObject.getString("cid");
                        String category_name = jsonObject.getString("category_name");
                        String user_name = jsonObject.getString("user_name");
                        String ringtone_type = jsonObject.getString("ringtone_type");
                        String ringtone_title = jsonObject.getString("ringtone_title");
                        String ringtone_url = jsonObject.getString("ringtone_url");
                        String ringtone_duration = jsonObject.getString("ringtone_duration");
                        String ringtone_thumbnail_b = jsonObject.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String ringtone_thumbnail_s = jsonObject.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String category_image_thumb = jsonObject.getString("category_image_thumb").replace(" ", "%20");
                        String tags = jsonObject.getString("tags");

                        // An empty average rating is stored as "0".
                        if (rate.equals("")) {
                            rate = "0";
                        }
                        String total_views = jsonObject.getString("total_views");
                        String total_download = jsonObject.getString("total_download");

                        RingtoneItems objItem = new RingtoneItems(id, cid, category_name,
                                user_name,
                                ringtone_type, ringtone_title, ringtone_url,
                                ringtone_duration, ringtone_thumbnail_b,
                                ringtone_thumbnail_s, category_image_thumb, tags, rate, total_views, total_download);

                        arrayList.clear();
                        arrayList.add(objItem);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return params[1];
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                // For "downloads", the item's count is raised by one whatever the response held,
                // for example "41" becomes "42", and is saved to the database; a count that is not
                // a number throws, and the catch skips the update.
                switch (type) {
                    case "downloads":
                        int views = Integer.parseInt(item.getTotalDownload()) + 1;
                        item.setTotalDownloads(views + "");
                        dbHelper.updateViewRing(item.getId(), item.getTotalDownload(), "downloads");
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Registers each asset view with the NativeAdView once, when the holder is created, so bind
     * only has to fill in content.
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
         * Headline, body and call to action are always set; the rating and icon are hidden when
         * the ad has none. setNativeAd comes last, after every asset is filled. Any exception,
         * such as a layout without ad_view, leaves the row unfilled.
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
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Indexes the current arrayList, so after a search the index refers to the filtered list.
     */
    public String getID(int pos) {
        RingtoneItems singleItem = arrayList.get(pos);
        return singleItem.getId();

    }

    /**
     * Reports 0 when no player exists.
     */
    private int getRingtoneDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();

        } else {
            return 0;
        }
    }

    /**
     * Returns the first index whose id matches; an id that is not found also returns 0, the same
     * as a match at index 0.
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
     * Pauses without releasing, so isFirstPlay is left as it is and the next tap resumes the
     * prepared player; the progress is saved for play to continue from.
     */
    public void clearPlayer() {
        isPlay = false;

        Constant.isRingtonePlaying = false;

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        if (imageView_play_last != null)
            imageView_play_last.setImageResource(R.drawable.play_button_normal);

        if (lastProgress != null) {
            last_progress = lastProgress.getProgress();
            lastProgress.clearAnimation();
        }
    }

    /**
     * onItemClick receives the adapter row and the ringtone index; StopRadioPlayer is called
     * before a ringtone plays while Constant.isRadioPlaying is set.
     */
    public interface RingtoneOnItemClickListener {
        void onItemClick(int pos, int ringTonesID);

        void StopRadioPlayer();
    }

    /** Adds rows for the ringtones appended to the list since the rows were built. */
    public void addNewItems() {
        // Ringtones from index originalPositions.size() onward are new; they go to the end of
        // items without ad slots. For example, with 10 mapped and 15 in the list, indices 10 to 14
        // are appended after the last row.
        for (int i = originalPositions.size(); i < arrayList.size(); i++) {
            originalPositions.put(i, items.size());
            items.add(arrayList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * The click handlers read mListener when they fire, so a listener set after the rows were
     * created still gets the clicks.
     */
    public void setOnItemClickListener(RingtoneOnItemClickListener listener) {
        this.mListener = listener;
    }
}
