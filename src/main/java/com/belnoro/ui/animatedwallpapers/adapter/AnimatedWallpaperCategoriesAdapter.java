/*
 * Shows animated-wallpaper categories as square cards, with up to three native ads at the fixed
 * adapter positions 2, 7 and 12. getItemCount adds one slot for each ad position that the list
 * reaches. onBindViewHolder turns an adapter position back into a category index by subtracting
 * the ad slots before it. getItemViewType returns the position itself, so onCreateViewHolder can
 * pick the ad layout at those positions and holders are never shared between positions; a name
 * filter swaps the category list.
 */
package com.belnoro.ui.animatedwallpapers.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperCategoriesItem;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AnimatedWallpaperCategoriesAdapter extends RecyclerView.Adapter<AnimatedWallpaperCategoriesAdapter.ViewHolder> {
    private ArrayList<AnimatedWallpaperCategoriesItem> arrayList;
    /**
     * Unfiltered list; every filter pass searches it.
     */
    private ArrayList<AnimatedWallpaperCategoriesItem> filteredArrayList;
    private NameFilter filter;
    private CategoriesClickListener mListener;
    private Context mContext;
    private Methods methods;
    private int columnWidth;
    private int columnHeight;
    private List<NativeAd> mNativeAds;
    private int adsPosition = 0;
    /**
     * Adapter positions of the ad slots; onCreateViewHolder, onBindViewHolder and getAdIndex all
     * depend on these three values in this order.
     */
    Integer[] adPos = {2, 7, 12};

    public AnimatedWallpaperCategoriesAdapter(Context context, ArrayList<AnimatedWallpaperCategoriesItem> arrayList, List<NativeAd> mNativeAds) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        mContext = context;
        // Two columns with three 5dp gaps: a 1080 px screen at density 3 gives a margin of 15 px
        // and a width of (1080 - 45) / 2 = 517 px, and the cells are square.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics()); // margin
        columnWidth = (int) ((methods.getScreenWidth() - (3f * margin)) / 2);
        columnHeight = columnWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        try {
            // viewType equals the position, so the ad layout is used exactly at positions 2, 7 and
            // 12.
            if (viewType == adPos[0] || viewType == adPos[1] || viewType == adPos[2]) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
            }
        } catch (Exception | Error e) {
            // If inflation fails, an empty View stands in so a holder is still returned; all of
            // its child fields come back null.
            v = new View(mContext);
        }
        return new ViewHolder(v, mListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position == 0) {
            Log.e("listPositionTest123", "onBindViewHolder");
        }
        // Subtracts the ad slots before this position, with each later check overriding the
        // earlier result: position 5 maps to 4, position 8 to 6 and position 13 to 10.
        int listPosition;

        if (position > adPos[0]) {
            listPosition = position - 1;
        } else {
            listPosition = position;
        }
        if (position > adPos[1]) {

            listPosition = position - 2;
        }
        if (position > adPos[2]) {

            listPosition = position - 3;
        }

        if ((position == adPos[0]) || (position == adPos[1]) || (position == adPos[2])) {
            try {
                // A slot shows an ad only when the list holds one for it: slot 2 needs at least
                // one ad, slot 7 needs two and slot 12 needs three; otherwise the slot is set to
                // GONE and takes no space.
                if (mNativeAds != null && (((position == adPos[0]) && mNativeAds.size() > 0) || ((position == adPos[1]) && mNativeAds.size() > 1) || ((position == adPos[2]) && mNativeAds.size() > 2))) {

                    // getAdIndex turns the slot position into index 0, 1 or 2.
                    NativeAd mNativeAd = mNativeAds.get(getAdIndex(position));
                    adsPosition++;
                    populateNativeAdView(mNativeAd, holder.adView, holder.root);
                    holder.ad_root.setVisibility(View.VISIBLE);
                } else {
                    holder.ad_root.setVisibility(View.GONE);
                }
                if (position == 69) {
                    adsPosition = 0;
                }
            } catch (Throwable t) {
                holder.ad_root.setVisibility(View.GONE);
            }

        } else {
            try {
                // Reset to VISIBLE because a holder hidden after an earlier failure may be bound
                // again.
                holder.root.setVisibility(View.VISIBLE);
                holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(columnWidth, columnHeight);
                RelativeLayout.LayoutParams parms_container = new RelativeLayout.LayoutParams(columnWidth, columnHeight);
                holder.categoryIcon.setLayoutParams(parms);
                holder.click_container.setLayoutParams(parms_container);
                holder.categoryName.setText(arrayList.get(listPosition).getName());
                holder.numberOfCat.setText(arrayList.get(listPosition).getItem_count() + " " + mContext.getResources().getString(R.string.wp_category_extension));

                Picasso.get().load(arrayList.get(listPosition).getImageBig()).placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);

                // Captures the category index rather than the adapter position, so the listener
                // gets an index into arrayList that skips ad slots.
                final int finalpos = listPosition;
                holder.click_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClick(finalpos);
                        }
                    }
                });
            } catch (Throwable t) {
                // Any failure while binding hides the whole item.
                holder.root.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the ad slots: 0 for fewer than 2 items, 1 for 2 to 5 items, 2 for 6 to 10, and 3
        // for 11 or more.
        int number = arrayList.size();

        if (number < 2) {
            number = 0;
        } else if (number < 6) {
            number = 1;
        } else if (number < 11) {
            number = 2;
        } else if (number >= 11) {
            number = 3;
        }

        // Example: 8 categories give 2 slots and 10 positions, 0 to 9; ads sit at 2 and 7, and
        // position 9 maps to category 7, the last one. Slots are counted whether or not an ad
        // loaded, and empty ones are hidden in onBindViewHolder.
        return arrayList.size() + number;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder relies on this to find the ad
        // positions.
        return position;
    }

    public String getID(int pos) {
        // pos indexes the current filtered list, the same index that onItemClick receives.
        return arrayList.get(pos).getId();
    }

    public Filter getFilter() {
        if (filter == null){
            filter = new NameFilter();}
        return filter;
    }

    /**
     * Fills the ad in the same steps as the wallpaper adapter's ad holder, but any failure hides
     * root, which is the whole list item.
     */
    private void populateNativeAdView(final NativeAd nativeAd, final NativeAdView adView, View root) {
        if (adView != null) {
            try {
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

            } catch (Throwable t) {
                root.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(final CategoriesClickListener listener) {
        this.mListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    private class NameFilter extends Filter {
        /**
         * Runs on the Filter's worker thread and keeps the categories whose lowercased name
         * contains the lowercased query; an empty query returns the full list itself.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<AnimatedWallpaperCategoriesItem> list = filteredArrayList;
            int count = list.size();
            if (filterString.toString().length() > 0) {
                final ArrayList<AnimatedWallpaperCategoriesItem> nlist = new ArrayList<>();
                String filterableString;

                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i).getName();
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
            // Swapping arrayList and redrawing makes getItemCount recompute the ad slots for the
            // new list size.
            arrayList = (ArrayList<AnimatedWallpaperCategoriesItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Maps an ad slot position to its index in mNativeAds.
     */
    private int getAdIndex(int position) {
        switch (position) {
            case 2:
                return 0;
            case 7:
                return 1;
            case 12:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * One holder class serves both layouts; findViewById returns null for views the inflated
     * layout lacks, so the category fields are null in ad holders and the ad fields are null in
     * category holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        TextView numberOfCat;
        ImageView categoryIcon;
        View root, click_container;
        ConstraintLayout ad_root;
        CategoriesClickListener listener;
        NativeAdView adView;

        private ViewHolder(View v, CategoriesClickListener listener) {
            super(v);

            root = v;
            categoryName = v.findViewById(R.id.nameTextView);
            numberOfCat = v.findViewById(R.id.soundsTextView);
            categoryIcon = v.findViewById(R.id.iconImageView);
            click_container = v.findViewById(R.id.click_container);
            ad_root = v.findViewById(R.id.ad_root);
            this.listener = listener;
            // adView exists only in the ad layout; registering its asset views lets the ad SDK
            // fill them and attach clicks.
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
    }

    /**
     * position is a category index into the current list, not an adapter position.
     */
    public interface CategoriesClickListener {
        void onItemClick(int position);
    }
}
