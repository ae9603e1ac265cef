/*
 * Shows animated call entries in a RecyclerView with native ads mixed in at given adapter
 * positions. The constructor and setNativeAds build one mixed items list from the current entry
 * list and the ad list. They also record in originalPositions where each entry landed.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then pick a holder by whether each
 * element is a NativeAd. A click on an entry turns its adapter position back into an entry index
 * through that map before it reaches the listener, and filtering by tags swaps the entry list and
 * calls setNativeAds so the mixed list is rebuilt.
 */
package com.belnoro.ui.animatedcalls.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimatedCallScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    private DBHelper dbHelper;
    private Boolean isFav;
    private ArrayList<AnimatedCallScreenItems> arrayList;
    /**
     * Keeps the list passed to the constructor and is never reassigned, so every filter pass
     * searches the full unfiltered set while arrayList holds the latest result.
     */
    private ArrayList<AnimatedCallScreenItems> filteredArrayList;
    private NameFilter filter;
    private AnimatedCallOnItemClickListener mListener;
    private Methods methods;
    /**
     * Pixel width used to size thumbnails; it stays 0 if the computation in the constructor
     * throws.
     */
    private int columnWidth;
    private List<NativeAd> mNativeAds;
    /**
     * Mixed adapter contents, NativeAd and AnimatedCallScreenItems objects in display order; every
     * position-based callback indexes this list, not arrayList.
     */
    List<Object> items;
    int[] adPositions; // Positions at which ads are placed
    /**
     * Keys are indexes into arrayList and values are the adapter positions those entries occupy in
     * items.
     */
    private Map<Integer, Integer> originalPositions; // Map to store original positions

    public AnimatedCallScreenAdapter(Context context, ArrayList<AnimatedCallScreenItems> arrayList, List<NativeAd> nativeAds, int[] adPositions) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = nativeAds;
        this.dbHelper = new DBHelper(context);
        this.methods = new Methods(context);
        try {
            int columnNumber = 2;
            float margin = 4;
            Resources r = context.getResources();
            margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, r.getDisplayMetrics());
            // With two columns only one margin is subtracted, so the width is nearly the full
            // screen: a 1080 px screen at density 2.75 gives a margin of 11 px and a columnWidth
            // of 1069.
            columnWidth = (int) (methods.getScreenWidth() - margin * ((float) (columnNumber - 1)));
        }catch (Throwable e){}

        this.items = new ArrayList<>();
        this.adPositions = adPositions;
        this.originalPositions = new HashMap<>();
        
        // Place ads at specific positions
        try {
            // Counts one slot per configured position, even when fewer ads were supplied than
            // there are positions.
            int totalItems = arrayList.size() + adPositions.length;
            int adIndex = 0;
            int arrayIndex = 0;
            // Only the first adCount entries of adPositions are checked, so extra positions that
            // have no ad are treated as entry slots.
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            
            // With adPositions {2, 5}, two ads and four entries, the loop yields entry0, entry1,
            // ad0, entry2, entry3, ad1, and originalPositions becomes {0 to 0, 1 to 1, 2 to 3, 3
            // to 4}.
            for (int i = 0; i < totalItems; i++) {
                if (adIndex < nativeAds.size() && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex));
                    adIndex++;
                } else {
                    items.add(arrayList.get(arrayIndex));
                    originalPositions.put(arrayIndex, i); // Track original position
                    arrayIndex++;
                }
            }
        } catch (Throwable e) {
            // Handle any potential errors silently
        }
    }

    /**
     * Rebuilds items and originalPositions from the current arrayList and the given ads, then
     * refreshes the whole list; the filter also calls this to mix ads back in after swapping
     * arrayList.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        try {
            mNativeAds = nativeAds;
            items.clear();
            originalPositions.clear();
            int adIndex = 0;
            int arrayIndex = 0;
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            // The total counts only ad slots that have an ad, and the arrayIndex guard below makes
            // steps add nothing once every entry is placed, so one entry with positions {2, 5}
            // yields just entry0 then ad0.
            int totalItems = arrayList.size() + adCount;

            for (int i = 0; i < totalItems; i++) {
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex));
                    adIndex++;
                } else {
                    if (arrayIndex < arrayList.size()) {
                        items.add(arrayList.get(arrayIndex));
                        originalPositions.put(arrayIndex, i);
                        arrayIndex++;
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            // Handle any potential errors silently
        }
    }

    /**
     * Linear scan over the first adCount configured positions; positions beyond adCount never mark
     * an ad slot.
     */
    private boolean isAdPosition(int position, int adCount) {
        for (int i = 0; i < adCount; i++) {
            if (adPositions[i] == position) {
                return true;
            }
        }
        return false;
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        View root;
        RoundedImageView imageView;
        ImageView imageView_fav;
        AnimatedCallOnItemClickListener listener;
        View views;

        public WallpaperViewHolder(View view, AnimatedCallOnItemClickListener listener) {
            super(view);
            root = view;
            imageView = root.findViewById(R.id.iv_latest_wall);
            imageView_fav = root.findViewById(R.id.iv_fav_latest_wall);
            views = root.findViewById(R.id.view_latest_wall);
            this.listener = listener;
        }

        public void bind(AnimatedCallScreenItems item, final int position) {
            try {
                // Height is 60% of columnWidth, for example 641 px for a columnWidth of 1069,
                // applied both to the thumbnail and to the overlay view aligned to the bottom.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)((float)columnWidth * 0.6)));
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)((float)columnWidth * 0.6));
                ll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(ll);

                Glide.with(context)
                        .load(item.getVideo_thumbnail())
                        .placeholder(R.drawable.blue_gradient)
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored until setOnItemClickListener has been called; the
                        // adapter's listener is read at click time, not the holder's listener
                        // field.
                        if (mListener != null) {
                            // Copy the current items into the shared list
                            Constant.arrayList_animated_call.clear();
                            // arrayList holds the filtered entries without ads, so indexes in the
                            // shared list match originalPos.
                            Constant.arrayList_animated_call.addAll(arrayList);
                            
                            // Find the correct original position
                            int originalPos = -1;
                            // Reverse lookup over the map values; getAdapterPosition is read at
                            // click time so it reflects the current layout.
                            for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                if (entry.getValue() == getAdapterPosition()) {
                                    originalPos = entry.getKey();
                                    break;
                                }
                            }
                            
                            // No callback fires when the position maps to no entry, for example
                            // when getAdapterPosition returns NO_POSITION (-1), a value the map
                            // never holds.
                            if (originalPos != -1) {
                                mListener.onItemClick(getAdapterPosition(), originalPos);
                            }
                        }
                    }
                });
            }catch (Throwable e){

            }
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        ConstraintLayout ad_root;

        /**
         * Registers each child with the NativeAdView so the ads SDK knows which view shows which
         * asset; if the layout has no ad_view, adView stays null and binding does nothing.
         */
        public AdViewHolder(View view) {
            super(view);
            ad_root = view.findViewById(R.id.ad_root);
            adView = view.findViewById(R.id.ad_view);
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
         * Rating and icon are hidden with INVISIBLE, keeping their space, when the ad does not
         * supply them.
         */
        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            if (adView == null) return;

            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                MediaContent mediaContent = nativeAd.getMediaContent();
                adView.getMediaView().setMediaContent(mediaContent);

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

                // The ad is attached to the view after all of its asset views have been filled.
                adView.setNativeAd(nativeAd);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which onCreateViewHolder chose from getItemViewType for the
        // same position.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind((NativeAd) items.get(position));
        } else {
            ((WallpaperViewHolder) holder).bind((AnimatedCallScreenItems) items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            return new AdViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animated_call_categories_adapter_item, parent, false);
            return new WallpaperViewHolder(v, mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof NativeAd) ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Indexes arrayList directly, so the argument must be an entry index such as originalPos, not
     * an adapter position that counts ads.
     */
    public String getID(int position){
        return arrayList.get(position).getId();
    }

    public Filter getFilter() {

        if(filter==null){
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Matches tags case-insensitively against the query; an empty query returns the full
     * unfiltered list.
     */
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint.toString().length() > 0) {
                ArrayList<AnimatedCallScreenItems> filteredItems = new ArrayList<AnimatedCallScreenItems>();

                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    // getTags must be non-null for every entry, since toLowerCase is called on it.
                    String nameList = filteredArrayList.get(i).getTags();
                    if (nameList.toLowerCase().contains(constraint))
                        filteredItems.add(filteredArrayList.get(i));
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (this) {
                    result.values = filteredArrayList;
                    result.count = filteredArrayList.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the entry list with the result and rebuilds items through setNativeAds,
            // which also refreshes the view.
            arrayList = (ArrayList<AnimatedCallScreenItems>) results.values;
            setNativeAds(mNativeAds);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first index in arrayList whose id equals the argument, and also 0 when no entry
     * matches.
     */
    private int getPosition(String id){
        int position=0;
        for(int i = 0; i< arrayList.size(); i++){
            if(id.equals(arrayList.get(i).getId())){
                position=i;
                break;
            }
        }
        return position;
    }

    public void setOnItemClickListener(AnimatedCallOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * position is the adapter position including ads; originalPosition is the entry index into
     * arrayList and Constant.arrayList_animated_call.
     */
    public interface AnimatedCallOnItemClickListener {
        void onItemClick(int position, int originalPosition);
    }
}
