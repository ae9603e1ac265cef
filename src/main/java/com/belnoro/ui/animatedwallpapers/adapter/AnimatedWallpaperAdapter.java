/*
 * Shows a list of animated wallpapers with native ads placed at chosen adapter positions. The
 * constructor and setNativeAds both merge the wallpaper list and the ads into one mixed items
 * list. While doing so they record in originalPositions where each wallpaper landed.
 * getItemViewType, onBindViewHolder and getItemCount all read that mixed list. The tag filter
 * replaces the wallpaper list and then calls setNativeAds to rebuild items, so the list and the
 * map stay in step; a wallpaper click maps the adapter position back through the map to the
 * wallpaper's index.
 */
package com.belnoro.ui.animatedwallpapers.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimatedWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current wallpaper list: it starts as the constructor's list and is replaced by each filter
     * result, and items, getID and the click handler all read it.
     */
    private ArrayList<AnimatedWallpaperItems> arrayList;
    private Context context;
    /**
     * Unfiltered list; every filter pass searches it, so a new query never narrows an earlier
     * result.
     */
    private ArrayList<AnimatedWallpaperItems> filteredArrayList;
    private List<NativeAd> mNativeAds;
    private NameFilter filter;
    private WallpaperOnItemClickListener mListener;
    private Boolean isFav;
    private Methods methods;
    private int columnWidth;
    /**
     * Mixed NativeAd and AnimatedWallpaperItems objects in display order; adapter positions index
     * this list directly.
     */
    List<Object> items;
    /**
     * Adapter positions reserved for ads; only the first numberOfAds entries are ever checked,
     * matching how many ads are present.
     */
    int[] adPositions;
    /**
     * Keys are wallpaper indices in arrayList and values are their adapter positions; the click
     * handler searches the values to get back to the wallpaper index.
     */
    private Map<Integer, Integer> originalPositions; // Map to store original positions
    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;


    public AnimatedWallpaperAdapter(Context context, ArrayList<AnimatedWallpaperItems> arrayList,List<NativeAd> mNativeAds, int[] adPositions) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        methods = new Methods(this.context);
        try
        {
            // A 4dp gap is taken off the screen width to give the card width that bind uses for
            // image heights; if this lookup throws, columnWidth keeps its default of 0.
            float margin_btw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
            this.columnWidth = (int) (methods.getScreenWidth() - (margin_btw * 1f));
        }catch (Throwable t){}
        items = new ArrayList<>();
        originalPositions = new HashMap<>();
        int numberOfRingtones = arrayList.size();
        // Ensure adPositions does not exceed the number of ringtones
        if (adPositions.length > numberOfRingtones) {
            this.adPositions = new int[numberOfRingtones];
            System.arraycopy(adPositions, 0, this.adPositions, 0, numberOfRingtones);
        } else {
            this.adPositions = adPositions;
        }
        // total counts every wallpaper plus one slot per kept ad position; when there are fewer
        // ads than positions, the surplus iterations add nothing because both branches are used
        // up.
        int total = numberOfRingtones + this.adPositions.length;

        // Let's make sure mNativeAds doesn't exceed the number of ad positions
        int numberOfAds = Math.min(mNativeAds.size(), this.adPositions.length);
        int adIndex = 0, ringtoneIndex = 0;

        // Example: 5 wallpapers, adPositions {2, 6} and two ads give w0, w1, ad0, w2, w3, w4, ad1,
        // with originalPositions {0:0, 1:1, 2:3, 3:4, 4:5}; with one ad, index 6 is not checked,
        // so items ends at w4 with six entries.
        for (int i = 0; i < total; i++) {
            // An ad slot is filled only while unplaced ads remain; otherwise that index falls
            // through to the next wallpaper.
            if (adIndex < mNativeAds.size() && isAdPosition(i, numberOfAds)) {
                items.add(mNativeAds.get(adIndex++));
            } else if (ringtoneIndex < numberOfRingtones) {
                items.add(arrayList.get(ringtoneIndex));
                originalPositions.put(ringtoneIndex, i);
                ringtoneIndex++;
            }
        }
    }

    /**
     * Rebuilds items and originalPositions from the current arrayList and the given ads with the
     * same placement rule as the constructor, then redraws the whole list; the filter calls it
     * with the existing ads after swapping arrayList.
     */
    public void setNativeAds(List<NativeAd> newAds) {
        mNativeAds = newAds;
        items.clear();
        originalPositions.clear();
        // Let's limit the number of ads replacing old ones
        int numberOfAds = Math.min(newAds.size(), adPositions.length);
        int adIndex = 0, ringtoneIndex = 0;
        // Here total counts only the ads that can be placed, so an ad position at or past total is
        // never reached; e.g. 3 filtered wallpapers with positions {2, 6} and two ads give total 5
        // and items w0, w1, ad0, w2.
        int total = numberOfAds + arrayList.size();

        for (int i = 0; i < total; i++) {
            if (adIndex < numberOfAds && isAdPosition(i, numberOfAds)) {
                items.add(newAds.get(adIndex++));
            } else if (ringtoneIndex < arrayList.size()) {
                items.add(arrayList.get(ringtoneIndex));
                originalPositions.put(ringtoneIndex, i);
                ringtoneIndex++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan of the first numberOfAds reserved positions; positions listed later are ignored,
     * so their indices hold wallpapers.
     */
    private boolean isAdPosition(int index, int numberOfAds) {
        for (int i = 0; i < numberOfAds; i++) {
            if (adPositions[i] == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getItemViewType chose the holder type from this same items entry, so the cast matches
        // the object at this position.
        if (holder instanceof AdViewHolder) {
            NativeAd mAdView = (NativeAd) items.get(position);
            ((AdViewHolder) holder).bind(mAdView);
        }
        else {
            AnimatedWallpaperItems current = (AnimatedWallpaperItems) items.get(position);
            ((WallpaperViewHolder) holder).bind(current, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            return new AdViewHolder(adView);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_categories_adapter_item, parent, false);
        RecyclerView.ViewHolder vh = new WallpaperViewHolder(v, mListener);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the object in items, so ad holders and wallpaper holders are
        // recycled only among their own kind.
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public String getID(int pos) {
        // pos is an index into the current, possibly filtered, wallpaper list, not an adapter
        // position that counts ads.
        return arrayList.get(pos).getId();
    }

    /**
     * Created on first use and then reused, so all queries share one Filter instance.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Returns the index of the first wallpaper whose id equals ID; when none matches it returns 0,
     * the same result as a match on the first entry.
     */
    private int getPosition(String ID) {
        int position = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (ID.equals(arrayList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    private class NameFilter extends Filter {
        /**
         * Runs on the Filter's worker thread; it returns a new list of the wallpapers whose
         * lowercased tags contain the lowercased query, or the full list itself when the query is
         * empty.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<AnimatedWallpaperItems> list = filteredArrayList;
            int count = list.size();
            if (filterString.toString().length() > 0) {
                final ArrayList<AnimatedWallpaperItems> nlist = new ArrayList<>();
                String filterableString;

                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i).getTags();
                    if (filterableString.toLowerCase().contains(filterString)) {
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

        @SuppressLint("NotifyDataSetChanged")
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The wallpaper list is swapped and items is rebuilt from it. From now on getID and
            // the click handler read from it.
            arrayList = (ArrayList<AnimatedWallpaperItems>) results.values;
            setNativeAds(mNativeAds);
        }
    }

    public void setOnItemClickListener(final WallpaperOnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface WallpaperOnItemClickListener {
        void onItemClick(int position, int originalPosition);
    }

    /**
     * Binds one wallpaper card: it sizes the preview from columnWidth, loads the thumbnail and
     * wires the click.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        Button setAsWallpaper;
        ImageView imageView_fav;
        View views;
        WallpaperOnItemClickListener listener;
        View root;

        public WallpaperViewHolder(View itemView, WallpaperOnItemClickListener listener) {
            super(itemView);

            this.root = itemView;
            imageView = itemView.findViewById(R.id.iv_latest_wall);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_wall);
            views = itemView.findViewById(R.id.view_latest_wall);
            setAsWallpaper = itemView.findViewById(R.id.set_as_wallpaper_button);

            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        public void bind(final AnimatedWallpaperItems current, final int position) {
            try
            {
                root.setVisibility(View.VISIBLE);
                // The preview and the overlay view both take 60% of columnWidth as their height;
                // e.g. a width of 1068 px gives 640 px.
                RelativeLayout.LayoutParams fav_params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (columnWidth * 0.6));
                imageView.setLayoutParams(fav_params);
                RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (columnWidth * 0.6));
                view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                views.setLayoutParams(view_params);

                Picasso.get().load(current.getImageSmall()).placeholder(R.drawable.blue_gradient).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mListener is read at click time, so a listener set after binding still
                        // receives clicks.
                        if (mListener != null) {
                            // The current, possibly filtered, list is copied into the shared
                            // Constant list first, so the receiver gets the same list that the
                            // wallpaper index refers to.
                            Constant.arrayList_animated_wall.clear();
                            Constant.arrayList_animated_wall.addAll(arrayList);
                            int originalPosition = -1;
                            // Reverse lookup for the wallpaper whose recorded adapter position
                            // equals this holder's current position; -1 means no wallpaper is
                            // there, and then the listener is not called.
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
            }catch (Throwable t)
            {
                // Any failure while binding hides the whole card instead of leaving a half-set
                // item.
                root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for an ad slot; each asset child is registered with the NativeAdView so the ad SDK
     * can attach the ad's content and clicks to them.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        ConstraintLayout ad_root;

        public AdViewHolder(View itemView) {
            super(itemView);
            ad_root = itemView.findViewById(R.id.ad_root);
            adView = itemView.findViewById(R.id.ad_view);
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }
        }

        public void bind(NativeAd mAdView) {
            populateNativeAdView(mAdView, adView);
        }

        /**
         * Fills the headline, body, button text and media, and hides the rating or icon when the
         * ad has none. setNativeAd runs last, after every asset view is filled, and any exception
         * is ignored.
         */
        private void populateNativeAdView(final NativeAd nativeAd, final NativeAdView adView) {
            if(adView != null){
                try
                {
                    adView.setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    final NativeAd.Image icon = nativeAd.getIcon();
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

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

                }catch (Throwable t)
                {

                }
            }
        }
    }
}
