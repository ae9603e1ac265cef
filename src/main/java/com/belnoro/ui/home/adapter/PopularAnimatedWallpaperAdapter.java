/*
 * Shows animated wallpaper thumbnails in a RecyclerView with native ads inserted at fixed list
 * positions. The constructor trims adPositions so it has no more entries than there are
 * wallpapers. It then builds one mixed list, items, and records in originalPositions where each
 * wallpaper landed. setNativeAds repeats that build for new ads and for filter results. The
 * RecyclerView callbacks read items to choose between an ad holder and a thumbnail holder. A tap
 * maps the adapter position back to the wallpaper's index in arrayList and passes both to the
 * registered listener. NameFilter narrows arrayList by tag text and then rebuilds items.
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
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularAnimatedWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    private  AnimatedWallpaperOnItemClickListener mListener;
    private  Context context;
    /**
     * filteredArrayList holds the constructor's list as the unfiltered source for filtering, and
     * arrayList holds the list currently being displayed.
     */
    private  ArrayList<AnimatedWallpaperItems> arrayList, filteredArrayList;
    private  Boolean isFav;
    private  DBHelper dbHelper;
    private  int columnWidth;
    private  Methods methods;
    private  NameFilter filter;
    private  AdapterInterface adapterInterface;
    private  int adsPosition = 0;
    private  List<NativeAd> mNativeAds;
    private  SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Holds NativeAd and AnimatedWallpaperItems objects mixed together in display order; item
     * count, view type and binding all read from it.
     */
    List<Object> items;
    /**
     * After construction this holds at most arrayList.size() entries, each a position in items
     * where an ad goes.
     */
    int[] adPositions;
    /**
     * Maps each wallpaper's index in arrayList to its position in items, filled during every
     * rebuild.
     */
    private Map<Integer, Integer> originalPositions;


    public PopularAnimatedWallpaperAdapter(Context context, ArrayList<AnimatedWallpaperItems> arrayList, List<NativeAd> mNativeAds, int[] adPositions) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        dbHelper = new DBHelper(context);
        methods = new Methods(context);

        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, context.getResources().getDisplayMetrics());
        // 4dp is subtracted from the screen width, for example 1080 - 10.5 = 1069 px at density
        // 2.625, and thumbnails are 60% of that tall.
        columnWidth = (int) (methods.getScreenWidth() - (margin * 1.0F));

        this.mNativeAds = mNativeAds;
        sharedPreferencesUtils = new SharedPreferencesUtils(context);

        this.items = new ArrayList<>();
        this.originalPositions = new HashMap<>();

        // adCount here holds the number of wallpapers; it caps the kept ad positions and guards
        // the wallpaper branch.
        int adCount = arrayList.size();


        // With 3 wallpapers and positions {1, 4, 7, 10}, only {1, 4, 7} are kept.
        if (adPositions.length > adCount) {
            // More ad positions than items, keep only the first `adCount` positions
            this.adPositions = new int[adCount];
            System.arraycopy(adPositions, 0, this.adPositions, 0, adCount);
        } else {
            // Fewer or equal ad positions, use all provided positions
            this.adPositions = adPositions;
        }


        try {
            // The count uses the length of the untrimmed parameter, so the loop can run past the
            // end of the data; once the wallpapers run out, the guard on the wallpaper branch
            // makes any further iteration add nothing.
            int totalItemCount = arrayList.size() + adPositions.length;
            int adIndex = 0;
            int wallpaperIndex = 0;
            // Only ads that have both an object and a kept slot are placed, so 2 ads with 3 kept
            // positions place 2 ads.
            int adsCount = Math.min(mNativeAds.size(), this.adPositions.length);

            for (int i = 0; i < totalItemCount; i++) {
                // With positions {1, 4}, 4 wallpapers and 2 ads, items becomes [w0, ad0, w1, w2,
                // ad1, w3].
                if (adIndex < mNativeAds.size() && isAdPosition(i, adsCount)) {
                    items.add(mNativeAds.get(adIndex));
                    adIndex++;

                } else if (wallpaperIndex < adCount) {

                    items.add(arrayList.get(wallpaperIndex));
                    // Kept so a click can recover the wallpaper's index in arrayList from its list
                    // position.
                    originalPositions.put(wallpaperIndex, i); // Store actual position
                    wallpaperIndex++;
                }
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Rebuilds items from the current arrayList and the given ads and refreshes the list;
     * mNativeAds itself is not changed, so filter rebuilds keep using the ads from the
     * constructor.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        try {
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            items.clear();
            originalPositions.clear();

            // When an ad slot is at or beyond this count, the loop stops first and that ad is left
            // out, so items only ever holds as many entries as it places.
            int totalItemCount = arrayList.size() + adCount;
            int adIndex = 0;
            int wallpaperIndex = 0;

            for (int i = 0; i < totalItemCount; i++) {
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex));
                    adIndex++;
                } else if (wallpaperIndex < arrayList.size()) {
                    items.add(arrayList.get(wallpaperIndex));
                    originalPositions.put(wallpaperIndex, i); // Store actual position
                    wallpaperIndex++;
                }
            }

            // A full refresh is used because entries may have moved between ad and wallpaper
            // slots.
            notifyDataSetChanged();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Linear scan over the first adCount kept positions.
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
        // The holder class follows getItemViewType for this position, so the cast matches the
        // object in items.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            NativeAd mNativeAd = (NativeAd) items.get(position);
            adViewHolder.bind(mNativeAd);
        } else {
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
            AnimatedWallpaperItems item = (AnimatedWallpaperItems) items.get(position);
            wallpaperViewHolder.bind(item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ads inflate the native ad layout; all other types inflate the wallpaper item layout.
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_wallpaper_list, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_animated_wp_categories_adapter_item, parent, false);
            return new WallpaperViewHolder(view, mListener);
        }
    }


    /**
     * Sizes the thumbnail, loads the small image, and reports taps with both the list position and
     * the wallpaper index.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        View root;
        RoundedImageView imageView;
        ImageView imageView_fav;
        View views;
        AnimatedWallpaperOnItemClickListener listener;

        public WallpaperViewHolder(View itemView, AnimatedWallpaperOnItemClickListener listener) {
            super(itemView);
            root = itemView;
            imageView = itemView.findViewById(R.id.iv_latest_wall);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_wall);
            views = itemView.findViewById(R.id.view_latest_wall);
            this.listener = listener;
        }

        public void bind(AnimatedWallpaperItems item, int position) {
            try {
                // Visibility is reset on each bind because a recycled holder may have been hidden
                // by an earlier failed bind.
                root.setVisibility(View.VISIBLE);
                // The image and the bottom-aligned overlay both get a height of 60% of
                // columnWidth.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6)));

                RelativeLayout.LayoutParams params_rel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6));
                params_rel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(params_rel);

                // Picasso shows the gradient placeholder until the small image loads.
                Picasso.get().load(item.getImageSmall()).placeholder(R.drawable.blue_gradient).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (mListener != null) {

                            // The shared Constant list is replaced with the current arrayList so
                            // the receiver can index it with originalPosition.
                            Constant.arrayList_animated_wall.clear();
                            Constant.arrayList_animated_wall.addAll(arrayList);

                            // Retrieve the actual original position
                            int originalPosition = -1;
                            // Searches by value because the map is keyed by wallpaper index; a
                            // position with no wallpaper leaves -1 and no callback fires.
                            for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                if (entry.getValue() == getAdapterPosition()) {
                                    originalPosition = entry.getKey();
                                    break;
                                }
                            }

                            // Ensure the original position is valid before calling the callback
                            if (originalPosition != -1) {
                                mListener.onItemClick(getAdapterPosition(), originalPosition);
                            }

                        }
                    }
                });

            } catch (Throwable e) {
                // Any failure during binding hides the whole row instead of showing a half-built
                // one.
                root.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sends eventName to GameAnalytics as a design event.
     */
    private void AnalyticsCall(String eventName) {
        GameAnalytics.addDesignEvent(eventName);
    }


    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Every non-ad entry is reported as ITEM_TYPE_RINGTONE and gets a wallpaper holder.
        return item instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so an entry's ID changes when ads or filtering shift it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getID(int position) {
        // position indexes arrayList directly and does not count ad slots.
        return arrayList.get(position).getId();
    }


    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }

        return filter;
    }

    /**
     * Returns the index of the first wallpaper with a matching ID, or 0 if none matches, the same
     * value as a match at index 0.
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
            // The constraint is lowercased to match against lowercased tags, so the match ignores
            // case.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // A non-empty constraint keeps only the wallpapers whose tags contain it; an empty one
            // returns the full original list.
            if (filterString.toString().length() > 0) {

                ArrayList<AnimatedWallpaperItems> filteredItems = new ArrayList<>();

                int count = filteredArrayList.size();
                for (int i = 0; i < count; i++) {
                    // Substring match, so "sea" matches tags such as "Seaside, Waves".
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

            // arrayList is replaced, then items, which drives the count and binding, is rebuilt
            // through setNativeAds with the adapter's ads.
            arrayList = (ArrayList<AnimatedWallpaperItems>) results.values;
            // setNativeAds has already refreshed the list, so the next refresh repeats that work.
            setNativeAds(mNativeAds);
            notifyDataSetChanged();
        }

    }

    /**
     * Counts the wallpapers in the current, possibly filtered, list, not including ad slots; 0
     * when the list is null.
     */
    public int getAdapterSize() {
        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(AnimatedWallpaperOnItemClickListener listener) {
        mListener = listener;
    }

    public interface AnimatedWallpaperOnItemClickListener {
        void onItemClick(int position, int originalPosition);
    }

    /**
     * Wraps the native ad layout and fills its asset views from a NativeAd when bound.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout ad_root;
        NativeAdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            ad_root = itemView.findViewById(R.id.ad_root);
            adView = itemView.findViewById(R.id.ad_view);

            if (adView != null) {
                // The asset views are registered with the NativeAdView so it knows which children
                // display each ad asset.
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
                    // Any exception while filling the ad views is swallowed, and some fields may
                    // stay unset.
                    adView.setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    // When there is no icon, the icon view is made INVISIBLE instead of GONE, so
                    // the layout keeps its space.
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // Called after all assets are filled, attaching the ad to the populated view.
                    adView.setNativeAd(nativeAd);
                } catch (Throwable ignored) {
                }
            }
        }
    }

}
