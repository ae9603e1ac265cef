/*
 * Builds one mixed list for a RecyclerView in which wallpaper items are interleaved with native
 * ads at fixed indices, then binds each entry with a wallpaper or ad holder chosen by its runtime
 * type. The constructor and setNativeAds fill items and record, for each wallpaper index, its
 * index in that mixed list. Clicks use this map in reverse to report both the adapter position and
 * the wallpaper index. Tag search replaces arrayList and rebuilds items, reusing the ads already
 * shown. Favourites are read and toggled through DBHelper at bind and click time.
 */
package com.belnoro.ui.wallpapers.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * filteredArrayList keeps the list passed in and is what every search scans, while arrayList
     * is replaced by each search result.
     */
    private ArrayList<WallpaperItems> arrayList, filteredArrayList;
    private Context context;
    /**
     * Shared by all holders; it is rewritten on every bind and click, so it only reflects the item
     * handled last.
     */
    private Boolean isFav;
    private Methods methods;
    private NameFilter filter;
    private DBHelper dbHelper;
    /**
     * Screen width minus 4dp, used to size thumbnails; stays 0 if its computation throws.
     */
    private int columnWidth;
    private int adsPosition;
    private WallpaperOnItemClickListener mListener;
    private AdapterInterface adapterInterface;
    private List<NativeAd> mNativeAds;
    /**
     * Mixed list of WallpaperItems and NativeAd objects that count, type and bind all read from.
     */
    List<Object> items;
    /**
     * Maps wallpaper index in arrayList to its index in items; ads have no entry.
     */
    private Map<Integer, Integer> originalPositions;
    /**
     * Indices in the mixed list where ads go, truncated to at most as many entries as there are
     * wallpapers.
     */
    int[] adPositions;

    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;

    public WallpaperAdapter(Context context, ArrayList<WallpaperItems> arrayList, List<NativeAd> adsOnceArray, int[] adsInterval) {
        adsPosition = 0;
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = adsOnceArray;
        this.dbHelper = new DBHelper(context);
        this.methods = new Methods(context);

        try {
            // For example, on a 1080px-wide screen at density 2.75, 4dp is 11px, so columnWidth
            // becomes 1069.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            columnWidth = (int) ((methods.getScreenWidth() - (px * 1)));
        } catch (Throwable ignored) {}

        try
        {
            originalPositions = new HashMap<>();
            items = new ArrayList<>();
            int sizeAppList = arrayList.size();

            // Check if adsInterval array is larger than sizeAppList, if so, resize it to sizeAppList
            if (adsInterval.length > sizeAppList) {
                // Keeps only the first sizeAppList entries, so 3 wallpapers with intervals
                // {2,5,8,11} leave {2,5,8}.
                adPositions = new int[sizeAppList];
                System.arraycopy(adsInterval, 0, adPositions, 0, sizeAppList);
            } else {
                adPositions = adsInterval;
            }

            // The loop may run past the real item count when ads are fewer than positions; the
            // else-if then simply adds nothing for those indices.
            int totalItemsCount = sizeAppList + adPositions.length;
            // Only the first adsCount positions are checked, so extra positions without an ad fall
            // back to wallpapers.
            int adsCount = Math.min(adsOnceArray.size(), adPositions.length);
            int appIndex = 0;
            int adIndex = 0;

            // Example: 5 wallpapers, positions {2,5} and 2 ads give 7 entries: wallpapers 0 and 1,
            // ad, wallpapers 2 and 3, ad, wallpaper 4. A position at or beyond the final size
            // never matches, so its ad is left out.
            for (int i = 0; i < totalItemsCount; i++) {
                if (adIndex < adsOnceArray.size() && isAdPosition(i, adsCount)) {
                    items.add(adsOnceArray.get(adIndex));
                    adIndex++;
                } else if (appIndex < sizeAppList) {
                    items.add(arrayList.get(appIndex));
                    // Records wallpaper index to mixed index, for example wallpaper 2 to index 3
                    // in the example above.
                    originalPositions.put(appIndex, i);
                    appIndex++;
                }
            }
        }
        catch (Throwable ignored) {}
    }

    /**
     * Rebuilds items from the current arrayList, which may be a search result, with the given ads
     * at the same fixed positions; any failure leaves whatever was added before it.
     */
    public void setNativeAds(List<NativeAd> ads) {
        try {
            // Clear and repopulate the items list
            items.clear();
            originalPositions.clear();

            // Caps the ads at the number of positions, so surplus ads are dropped.
            int adsCount = Math.min(ads.size(), adPositions.length);
            int totalItemsCount = adsCount + arrayList.size();
            int adIndex = 0;
            int appIndex = 0;

            for (int i = 0; i < totalItemsCount; i++) {
                if (adIndex < adsCount && isAdPosition(i, adsCount)) {
                    items.add(ads.get(adIndex));
                    adIndex++;
                } else if (appIndex < arrayList.size()) { // Ensure wallpaper items don't exceed list size
                    items.add(arrayList.get(appIndex));
                    originalPositions.put(appIndex, i);
                    appIndex++;
                }
            }

            // Notify the adapter that the data set has changed
            notifyDataSetChanged();
        } catch (Throwable ignored) {}
    }

    /**
     * Linear scan over the first adsCount positions; duplicate positions behave as one.
     */
    private boolean isAdPosition(int index, int adsCount) {
        for (int i = 0; i < adsCount; i++) {
            if (adPositions[i] == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // The holder's class was chosen in onCreateViewHolder from the same item's type, so
            // this cast matches the entry at this position.
            NativeAd nativeAd = (NativeAd) items.get(position);
            ((AdViewHolder) holder).bind(nativeAd);
        } else {
            WallpaperItems wallpaperItem = (WallpaperItems) items.get(position);
            ((WallpaperViewHolder) holder).bind(wallpaperItem, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wallpaper_categories_adapter_item, parent, false);
            return new WallpaperViewHolder(view, mListener);
        }
    }

    public boolean isAdItem(int position) {
        return getItemViewType(position) == ITEM_TYPE_AD;
    }


    @Override
    public int getItemViewType(int position) {
        // Type comes from the entry itself, so ads and wallpapers stay correct after items is
        // rebuilt.
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just indices, so they change whenever items is rebuilt.
        return position;
    }

    /**
     * pos is a wallpaper index in arrayList, not a position in the mixed list.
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
     * Returns 0 both when the id is first and when no item matches.
     */
    private int getPosition(String id) {
        int Position = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (id.equals(arrayList.get(i).getId())) {
                Position = i;
                break;
            }
        }
        return Position;
    }


    private class NameFilter extends Filter {

        /**
         * Matches the lower-cased query as a substring of each item's lower-cased tags; an empty
         * query returns the full list.
         */
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if (filterString.toString().length() > 0) {
                ArrayList<WallpaperItems> filteredList = new ArrayList<>();
                // Scans filteredArrayList, which still holds the list given to the constructor, so
                // each query searches all wallpapers rather than the previous result.
                int count = filteredArrayList.size();
                for (int i = 0; i < count; i++) {

                    if ((filteredArrayList.get(i).getTags().toLowerCase()).contains(filterString)) {
                        WallpaperItems contacts = filteredArrayList.get(i);
                        filteredList.add(contacts);
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;

            } else {
                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // arrayList is replaced, then items, which the adapter counts and binds from, is
            // rebuilt by setNativeAds with the ads it already holds.
            List<NativeAd> currentAds = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof NativeAd) {
                    currentAds.add((NativeAd) item);
                }
            }
            arrayList = (ArrayList<WallpaperItems>) results.values;
            setNativeAds(currentAds);
        }
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        View root, views;
        RoundedImageView imageView;
        ImageView imageView_fav;

        WallpaperOnItemClickListener listener;

        public WallpaperViewHolder(View view, WallpaperOnItemClickListener listener) {
            super(view);
            root = view;
            imageView = root.findViewById(R.id.iv_latest_wall);
            imageView_fav = root.findViewById(R.id.iv_fav_latest_wall);
            views = root.findViewById(R.id.view_latest_wall);
            this.listener = listener;
        }

        public void bind(final WallpaperItems item, int pos) {
            try {
                root.setVisibility(View.VISIBLE);
                // Reads the stored favourite flag each bind, since holders are reused for other
                // items.
                isFav = dbHelper.isFav(item.getId(), "wall");
                Methods.setFavImage2(isFav, imageView_fav);

                // Image and overlay height are 60% of columnWidth, for example 1069 gives 641px.
                RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((columnWidth * 0.6)));
                imageView.setLayoutParams(rlp1);

                RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((columnWidth * 0.6)));
                viewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(viewParams);

                Glide.with(context).load(item.getImageSmall()).placeholder(R.drawable.blue_gradient).into(imageView);

                imageView_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-reads the database on tap so the toggle follows the stored state, not
                        // the flag from bind time.
                        isFav = dbHelper.isFav(item.getId(), "wall");
                        if (!isFav) {
                            dbHelper.addFavWall(item);
                            isFav = true;
                            Toast.makeText(context, context.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                        } else {
                            dbHelper.removeFav(item.getId(), "wallpaper");
                            isFav = false;
                            Toast.makeText(context, context.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                        }

                        Methods.setFavImage2(isFav, imageView_fav);

                        // Bounce animation with amplitude 0.2 and damping 20 plays on the heart
                        // after each toggle.
                        final Animation scale_in = AnimationUtils.loadAnimation(context, R.anim.bounce2);
                        double bounce = 0.2;
                        double damp = 20;
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(bounce, damp);
                        scale_in.setInterpolator(interpolator);
                        imageView_fav.startAnimation(scale_in);
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // Publishes the currently shown, possibly filtered, wallpapers so the
                            // index passed to the listener points into this list.
                            Constant.arrayList_wall.clear();
                            Constant.arrayList_wall.addAll(arrayList);

                            // Get the original position from the map
                            int originalPosition = -1;
                            // Reverse lookup over the map, linear in the number of wallpapers,
                            // turning the mixed-list position into a wallpaper index.
                            for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                                if (entry.getValue() == getAdapterPosition()) {
                                    originalPosition = entry.getKey();
                                    break;
                                }
                            }

                            // No match leaves -1, and the listener is not called.
                            if (originalPosition != -1) {
                                mListener.onItemClick(getAdapterPosition(), originalPosition);
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                // If binding throws, the row is hidden instead of showing partial content.
                root.setVisibility(View.GONE);
            }
        }
    }

    public interface WallpaperOnItemClickListener {
        void onItemClick(int position, int originalPosition);
    }




    public void setOnItemClickListener(WallpaperOnItemClickListener listener) {
        mListener = listener;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        ConstraintLayout ad_root;

        public AdViewHolder(View itemView) {
            super(itemView);

            // Initialize the ConstraintLayout and NativeAdView
            ad_root = itemView.findViewById(R.id.ad_root);
            // Registering each asset view lets setNativeAd attach the ad to these views.
            adView = itemView.findViewById(R.id.ad_view);
            if (adView != null) {
                // Initialize subcomponents of the NativeAdView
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

        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            if (adView != null ) {
                try {
                    adView.setVisibility(View.VISIBLE);

                    // Populate the NativeAdView with data from the NativeAd object.
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    NativeAd.Image icon = nativeAd.getIcon();

                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    // INVISIBLE rather than GONE keeps the layout stable when an ad has no rating
                    // or icon.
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
                    // Called after all assets are filled, so the ad view is registered with
                    // complete content; if any step throws, the view keeps whatever it showed
                    // before.
                    adView.setNativeAd(nativeAd);
                } catch (Throwable ignored) {}
            }
        }
    }
}
