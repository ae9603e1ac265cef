/*
 * Shows wallpapers as full-width tiles mixed with Google native ads in one RecyclerView, and can
 * narrow the wallpapers by tag. Like the quote list, it builds items by walking slot indexes and
 * placing an ad wherever isAdPosition matches, recording each wallpaper's slot in
 * originalPositions. NameFilter swaps arrayList for the matches and calls setNativeAds, which
 * rebuilds items from the stored ads and refreshes the list. On a tap, WallpaperViewHolder copies
 * the current arrayList into the shared Constant.arrayList_wall and reports the wallpaper's index
 * in it, so the receiver reads the same list this adapter showed.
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<WallpaperItems> arrayList;
    /**
     * Holds the list given at construction and is never reassigned here, so every filter runs
     * against all wallpapers while arrayList holds the latest matches.
     */
    private ArrayList<WallpaperItems> filteredArrayList;
    /**
     * Screen width in pixels minus 4dp; each tile's height is 60% of it.
     */
    private int columnWidth;
    private Boolean isFav;
    private DBHelper dbHelper;
    private Methods methods;
    private NameFilter filter;
    private WallpaperOnItemClickListener mListener;
    /**
     * The ads given last, which publishResults reuses to rebuild items after filtering.
     */
    private List<NativeAd> mNativeAds;
    int[] adPositions;
    List<Object> items;
    /**
     * Maps a wallpaper's index in arrayList to its slot in items.
     */
    private Map<Integer, Integer> originalPositions;

    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;


    public PopularWallpaperAdapter(Context context, ArrayList<WallpaperItems> arrayList,
                                   List<NativeAd> nativeAds, int[] adPositions) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = nativeAds;

        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        // Converts 4dp to pixels; on a 1080px screen at density 2.625 this is 10.5px, giving a
        // columnWidth of 1069 after truncation.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()) * 1;
        float columnWidth = methods.getScreenWidth() - padding;

        this.columnWidth = (int) columnWidth;

        items = new ArrayList<>();
        originalPositions = new HashMap<>();
        int totalSize = arrayList.size();
        int totalRingtoneSize = arrayList.size();

        // Ensure adPositions does not exceed the number of wallpapers
        if (adPositions.length > totalSize) {
            // Keeps the leading entries, one per wallpaper: with 3 wallpapers and 5 positions,
            // only the first three positions are kept.
            this.adPositions = new int[totalSize];
            System.arraycopy(adPositions, 0, this.adPositions, 0, totalSize);
        } else {
            this.adPositions = adPositions;
        }

        // Example: 4 wallpapers, adPositions {1,3} and 1 ad give 6 slots with adCount 1. Slot 1
        // holds the ad, but slot 3 is not checked because only adPositions[0] is. Wallpapers fill
        // slots 0, 2, 3 and 4, giving {0:0, 1:2, 2:3, 3:4}, and slot 5 adds nothing though i still
        // advances.
        int totalRecyclerviewSize = totalRingtoneSize + this.adPositions.length;
        int ringtoneIndex = 0;
        int adIndex = 0;
        int i = 0;
        int adCount = Math.min(nativeAds.size(), this.adPositions.length);
        while (i < totalRecyclerviewSize) {
            if (adIndex < nativeAds.size() && isAdPosition(i, adCount)) {
                items.add(nativeAds.get(adIndex++));
            } else if (ringtoneIndex < totalRingtoneSize) {
                items.add(arrayList.get(ringtoneIndex));
                originalPositions.put(ringtoneIndex, i);
                ringtoneIndex++;
            }
            i++;
        }
    }

    /**
     * Stores the ads, rebuilds items and originalPositions for the current arrayList and the
     * possibly shortened adPositions, then redraws everything. Slots total wallpapers plus usable
     * ads, so a position at or past that count is never reached. With 2 matches, adPositions {1,5}
     * and 2 ads, the slots are w0, ad0, w1, and slot 3 adds nothing.
     */
    public void setNativeAds(List<NativeAd> NativeAds) {
        mNativeAds = NativeAds;
        try {
            int adCount = Math.min(NativeAds.size(), adPositions.length);
            items.clear(); // Clear the existing items
            originalPositions.clear(); // Clear the original positions map
            int totalSize = arrayList.size() + adCount;
            int adIndex = 0;
            int ringtoneIndex = 0;
            for (int i = 0; i < totalSize; i++) {
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(NativeAds.get(adIndex++)); // Add native ad
                } else if (ringtoneIndex < arrayList.size()) {
                    items.add(arrayList.get(ringtoneIndex++)); // Add wallpaper item
                    originalPositions.put(ringtoneIndex - 1, i); // Store original position
                }
            }
            notifyDataSetChanged(); // Notify adapter of the changes
        }catch (Throwable ignored){}
    }
    /**
     * Checks only the first adCount entries, one by one.
     */
    private boolean isAdPosition(int index, int adCount) {
        for (int i = 0; i < adCount; i++) {
            if (adPositions[i] == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopularWallpaperAdapter.AdViewHolder) {
            ((PopularWallpaperAdapter.AdViewHolder) holder).bind((NativeAd) items.get(position));
        } else {
            ((PopularWallpaperAdapter.WallpaperViewHolder) holder).bind((WallpaperItems) items.get(position), position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_for_wallpaper_list, parent, false);
            return new PopularWallpaperAdapter.AdViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.popular_wallpaper_adapter_item, parent, false);
            return new PopularWallpaperAdapter.WallpaperViewHolder(view, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are slot positions, so they change whenever items is rebuilt.
        return position;
    }

    /**
     * The index is into arrayList, which after filtering holds only the matches; it is not an
     * adapter position.
     */
    public String getID(int pos) {
        return arrayList.get(pos).getId();
    }

    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Returns the index of the first wallpaper with this id, or 0 when none matches.
     */
    private int getPosition(String ID) {
        int pos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (ID.equals(arrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Counts wallpapers only, with ads excluded; returns 0 when arrayList is null.
     */
    public int getAdapterSize() {

        int size = 0;
        if (arrayList != null) {
            size = arrayList.size();
        }
        return size;

    }

    public void setOnItemClickListener(WallpaperOnItemClickListener listener) {
        this.mListener = listener;
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        View views;
        ImageView imageView_fav;
        View root;
        WallpaperOnItemClickListener listener;

        public WallpaperViewHolder(@NonNull View itemView, WallpaperOnItemClickListener listener) {
            super(itemView);
            root = itemView;
            imageView = itemView.findViewById(R.id.iv_latest_wall);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_wall);
            views = itemView.findViewById(R.id.view_latest_wall);
            this.listener = listener;
        }

        public void bind(WallpaperItems item, int position) {
            try {
                // The image and the overlay both get a height of 60% of columnWidth, e.g. 641px
                // for a 1069px column; the overlay is pinned to the bottom.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (columnWidth * 0.6));
                root.setVisibility(View.VISIBLE);
                imageView.setLayoutParams(params1);

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (columnWidth * 0.6));
                params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(params2);

                // Picasso loads the small image and shows blue_gradient until it arrives.
                Picasso.get()
                        .load(item.getImageSmall())
                        .placeholder(R.drawable.blue_gradient)
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Copied before the callback so that the index passed next points into
                            // Constant.arrayList_wall.
                            Constant.arrayList_wall.clear();
                            Constant.arrayList_wall.addAll(arrayList);
                            int originalPos = -1;
                            // Reverse lookup from the slot given by getAdapterPosition to the
                            // wallpaper index; with no match, the callback is skipped.
                            for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                if (entry.getValue() == getAdapterPosition()) {
                                    originalPos = entry.getKey();
                                    break;
                                }
                            }
                            if (originalPos != -1) {
                                // Passes the adapter slot first and the wallpaper index second.
                                mListener.onItemClick(getAdapterPosition(), originalPos);
                            }
                        }
                    }
                });
            } catch (Throwable ignored) {
                // Any failure while binding hides the whole tile.
                root.setVisibility(View.GONE);
            }
        }
    }

    public interface WallpaperOnItemClickListener {
        void onItemClick(int position, int itemPosition);
    }

    /**
     * Sends the name to GameAnalytics as a design event.
     */
    private void AnalyticsCall(String name) {
        GameAnalytics.addDesignEvent(name);
    }
    private class NameFilter extends Filter {

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercased with the default locale, matching the lowercased tags below.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Substring match on tags: the query "Sea" becomes "sea" and matches the tags "Beach,
            // Seaside".
            if (filterString.toString().length() > 0) {

                ArrayList<WallpaperItems> filter_list = new ArrayList<WallpaperItems>();
                int count = filteredArrayList.size();

                for (int i = 0; i < count; i++) {

                    if (filteredArrayList.get(i).getTags().toLowerCase().contains(filterString)) {
                        filter_list.add(filteredArrayList.get(i));
                    }

                }

                results.count = filter_list.size();
                results.values = filter_list;

            } else {
                synchronized (this) {
                    // An empty query returns the full list given at construction.
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces arrayList, which getID, getAdapterSize and the click copy all read, then
            // rebuilds the combined list and refreshes it.
            arrayList = (ArrayList<WallpaperItems>) results.values;
            // Ads keep their slots only while those slots fit within matches plus ads, as traced
            // in setNativeAds.
            setNativeAds(mNativeAds);
            notifyDataSetChanged();

        }

    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
    ConstraintLayout ad_root;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        ad_root = itemView.findViewById(R.id.ad_root);
        adView = itemView.findViewById(R.id.ad_view);

        // Registers the asset views once per holder; this layout has no star rating view.
        if (adView != null) {
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setMediaView(adView.findViewById(R.id.media_view));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
        }
    }

    public void bind(NativeAd nativeAd) {
        populateNativeAdView(nativeAd, adView);
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (adView != null) {
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                // Hands the ad's media content to the media view.
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                NativeAd.Image icon = nativeAd.getIcon();
                // A missing icon hides its view as INVISIBLE, keeping its space.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                // Attaches the ad after its asset views are filled.
                adView.setNativeAd(nativeAd);
            } catch (Throwable ignored) {
            }
        }
    }
}
}
