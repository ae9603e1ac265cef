/*
 * Shows animated call screen thumbnails in a RecyclerView with native ads inserted at fixed list
 * positions. The constructor and setNativeAds both build one mixed list, items, from the current
 * arrayList plus the ads whose slots appear in adPositions. They also record in originalPositions
 * where each source item ended up. getItemViewType, onCreateViewHolder and onBindViewHolder read
 * items to pick and fill either an ad holder or a thumbnail holder. A click maps the adapter
 * position back to the source index through originalPositions. NameFilter narrows arrayList by tag
 * text, then rebuilds items through setNativeAds.
 */
package com.belnoro.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gameanalytics.sdk.GameAnalytics;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularAnimatedCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    private AnimatedCallOnItemClickListener mListener;
    private Context context;
    /**
     * filteredArrayList keeps the list passed to the constructor as the source for every filter
     * pass, while arrayList is whatever the visible list is built from and gets replaced by filter
     * results.
     */
    private ArrayList<AnimatedCallScreenItems> arrayList, filteredArrayList;
    private Boolean isFav;
    private DBHelper dbHelper;
    private int columnWidth;
    private Methods methods;
    private NameFilter filter;
    private List<NativeAd> mNativeAds;
    /**
     * Holds NativeAd and AnimatedCallScreenItems objects mixed together in display order;
     * getItemCount, getItemViewType and binding all index this list.
     */
    List<Object> items;
    /**
     * List positions, counted in the combined list, where ads go; only the first adCount entries
     * are consulted by isAdPosition.
     */
    int[] adPositions;
    /**
     * Maps a source index in arrayList to its position in items, for example {0:0, 1:1, 2:3} when
     * an ad sits at position 2.
     */
    private Map<Integer, Integer> originalPositions;

    public PopularAnimatedCallAdapter(Context context, ArrayList<AnimatedCallScreenItems> arrayList, List<NativeAd> mNativeAds, int[] adPositions) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        this.items = new ArrayList<>();
        this.adPositions = adPositions;
        this.originalPositions = new HashMap<>();
        dbHelper = new DBHelper(context);
        methods = new Methods(context);

        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, context.getResources().getDisplayMetrics());
        // Width is the screen width minus a 4dp margin, for example 1080 - 10.5 = 1069 px at
        // density 2.625; thumbnails are later sized to 60% of this.
        columnWidth = (int) (methods.getScreenWidth() - (margin * 1.0F));


        // Any exception ends the build silently, and items keeps whatever entries were added
        // before it.
        try {
            // The loop runs once per item plus once per ad position, so each slot in items is
            // filled by either an ad or an item.
            int totalItemCount = arrayList.size() + adPositions.length;
            int adIndex = 0;
            int wallpaperIndex = 0;
            int adCount = Math.min(mNativeAds.size(), adPositions.length);

            for (int i = 0; i < totalItemCount; i++) {
                // With adPositions {2, 5}, four items and two ads, this produces [w0, w1, ad0, w2,
                // w3, ad1].
                if (adIndex < mNativeAds.size() && isAdPosition(i, adCount)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;
                } else {
                    items.add(arrayList.get(wallpaperIndex));
                    // Records where this source item landed so a click can be traced back to its
                    // index in arrayList.
                    originalPositions.put(wallpaperIndex, i); // Store actual position
                    wallpaperIndex++;
                }
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Rebuilds items from the current arrayList and the given ads, then refreshes the whole list;
     * NameFilter also relies on it after replacing arrayList.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        try {
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            mNativeAds = nativeAds;
            items.clear();
            originalPositions.clear();

            // Only ads that both exist and have a slot are counted, so a list with 3 items, 1 ad
            // and positions {1, 4} yields 4 entries.
            int totalItemCount = arrayList.size() + adCount;
            int adIndex = 0;
            int wallpaperIndex = 0;

            for (int i = 0; i < totalItemCount; i++) {
                // When an ad position lies beyond the item count, the loop ends before reaching it
                // and that ad is not shown.
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex));
                    adIndex++;
                } else if (wallpaperIndex < arrayList.size()) {
                    items.add(arrayList.get(wallpaperIndex));
                    originalPositions.put(wallpaperIndex, i); // Store actual position
                    wallpaperIndex++;
                }
            }

            // A full refresh is used because any entry may have shifted between ad and item.
            notifyDataSetChanged();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks position against the first adCount entries of adPositions by linear scan.
     */
    private boolean isAdPosition(int position, int adCount) {
        for (int i = 0; i < adCount; i++) {
            if (adPositions[i] == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type comes from getItemViewType on the same position, so the cast matches the
        // object stored in items.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            NativeAd mNativeAd = (NativeAd) items.get(position);
            adViewHolder.bind(mNativeAd);
        } else {
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
            AnimatedCallScreenItems item = (AnimatedCallScreenItems) items.get(position);
            wallpaperViewHolder.bind(item,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ads use the native ad layout; every other type uses the thumbnail item layout.
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_wallpaper_list, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_animated_call_adapter_item, parent, false);
            return new WallpaperViewHolder(view, mListener);
        }
    }


    /**
     * Sizes the thumbnail, loads its image, and turns a tap into a callback carrying both the list
     * position and the source index.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        View root;
        RoundedImageView imageView;
        ImageView imageView_fav;
        View views;
        AnimatedCallOnItemClickListener listener;

        public WallpaperViewHolder(View itemView, AnimatedCallOnItemClickListener listener) {
            super(itemView);
            root = itemView;
            imageView = itemView.findViewById(R.id.iv_latest_wall);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_wall);
            views = itemView.findViewById(R.id.view_latest_wall);
            this.listener = listener;
        }

        public void bind(AnimatedCallScreenItems item, int position) {
            try {
                // The image and the overlay view share a height of 60% of columnWidth; the overlay
                // is pinned to the parent bottom.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6)));

                RelativeLayout.LayoutParams params_rel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6));
                params_rel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(params_rel);


                if (context != null) {
                    Picasso.get().load(item.getVideo_thumbnail()).placeholder(R.drawable.blue_gradient).into(imageView);
                }

                // The listener is set again on each bind, so it always refers to this holder's
                // current adapter position.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {

                            // The full current arrayList is copied into the shared Constant list
                            // before the callback, so the receiver can look up the item by its
                            // source index.
                            Constant.arrayList_animated_call.clear();
                            Constant.arrayList_animated_call.addAll(arrayList);

                            // Retrieve the actual original position
                            int originalPosition = -1;
                            // Searches by value because the map is keyed by source index; an ad
                            // position or a position from a stale layout finds no entry and leaves
                            // -1.
                            for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                if (entry.getValue() == getAdapterPosition()) {
                                    originalPosition = entry.getKey();
                                    break;
                                }
                            }

                            // Ensure the original position is valid before calling the callback
                            if (originalPosition != -1) {
                                // The first argument counts ads and items together; the second
                                // indexes arrayList.
                                mListener.onItemClick(getAdapterPosition(), originalPosition);
                            }

                        }
                    }
                });
            } catch (Throwable ignored) {

            }
        }
    }

    /**
     * Sends the given name to GameAnalytics as a design event.
     */
    private void AnalyticsCall(String eventname) {
        GameAnalytics.addDesignEvent(eventname);
    }


    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is not a NativeAd is treated as ITEM_TYPE_RINGTONE and bound as a
        // thumbnail.
        return item instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so an entry's ID changes whenever ads or filtering shift
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position here is an index into arrayList, not a position in items.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }


    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }

        return filter;
    }

    /**
     * Returns the index of the first item whose ID equals item, or 0 when none matches, which
     * cannot be told apart from a match at index 0.
     */
    private int getPosition(String item) {
        int pos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (item.equals(arrayList.get(i).getId())) {
                pos = i;
                break;
            }

        }
        return pos;
    }

    private class NameFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // The match is case-insensitive, because both the constraint and each tag string are
            // lowercased.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // An empty constraint returns the unfiltered list, restoring every item.
            if (filterString.toString().length() > 0) {

                ArrayList<AnimatedCallScreenItems> filteredItems = new ArrayList<>();

                int count = filteredArrayList.size();
                for (int i = 0; i < count; i++) {
                    // Substring match on the tags text, so the constraint "cat" matches the tags
                    // "Cute Cats".
                    if (filteredArrayList.get(i).getTags().toLowerCase().contains(filterString)) {
                        filteredItems.add(filteredArrayList.get(i));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;

            } else {
                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // arrayList is replaced and items, which getItemCount and binding read, is rebuilt
            // from it through setNativeAds.
            arrayList = (ArrayList<AnimatedCallScreenItems>) results.values;
            setNativeAds(mNativeAds);
        }

    }

    public int getAdapterSize() {
        if (arrayList != null) {
            return arrayList.size();

        } else {
            return 0;
        }

    }

    public void setOnItemClickListener(AnimatedCallOnItemClickListener listener) {
        mListener = listener;
    }

    public interface AnimatedCallOnItemClickListener {
        void onItemClick(int position, int originalPosition);
    }

    /**
     * Binds one NativeAd into the inflated NativeAdView, if the layout contains one.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout ad_root;
        NativeAdView adView;

        @SuppressLint("CutPasteId")
        public AdViewHolder(View itemView) {
            super(itemView);
            ad_root = itemView.findViewById(R.id.ad_root);
            adView = itemView.findViewById(R.id.ad_view);

            if (adView != null) {
                // Registering each asset view tells the NativeAdView which child views show the
                // ad's icon, media, headline, body and call to action.
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }

        }

        public void bind(NativeAd mNativeAd) {
            populateNativeAdView(mNativeAd, adView);
        }

        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            if (adView != null) {
                try {
                    // Any exception while filling the views is swallowed, and the view may stay
                    // partly filled.
                    adView.setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    // A missing icon is made INVISIBLE instead of GONE, so it still takes up its
                    // space in the layout.
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd is called after every asset view has been filled, which ties the
                    // ad to the fully populated view.
                    adView.setNativeAd(nativeAd);
                } catch (Throwable ignored) {
                }
            }
        }
    }

}
