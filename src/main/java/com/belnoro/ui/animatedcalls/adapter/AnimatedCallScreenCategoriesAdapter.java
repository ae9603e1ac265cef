/*
 * Shows animated call categories in a two-column RecyclerView grid with up to three native ad
 * slots at fixed adapter positions 2, 7 and 12. getItemCount adds ad slots by list size.
 * onBindViewHolder turns each non-ad position into a category index by subtracting the ad slots
 * before it. Every position is its own view type, so onCreateViewHolder can inflate the ad layout
 * for just those three positions. Ad slots without a loaded ad are hidden, and name filtering
 * replaces the category list so the slot count is recomputed.
 */
package com.belnoro.ui.animatedcalls.adapter;

import android.content.Context;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenCategoriesItem;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AnimatedCallScreenCategoriesAdapter extends RecyclerView.Adapter<AnimatedCallScreenCategoriesAdapter.ViewHolder> {

    private ArrayList<AnimatedCallScreenCategoriesItem> arrayList;
    private Methods methods;
    private ArrayList<AnimatedCallScreenCategoriesItem> filteredArrayList;
    private NameFilter filter;
    private CategoriesClickListener mListener;
    private List<NativeAd> mNativeAds;
    private Context mContext;
    private int columnWidth, columnHeight;
    private int adsPosition = 0;
    /**
     * Adapter positions of the ad slots in ascending order; the index arithmetic in
     * onBindViewHolder and the values in getAdIndex both depend on them.
     */
    Integer[] adPos = {2, 7, 12};

    public AnimatedCallScreenCategoriesAdapter(Context context, ArrayList<AnimatedCallScreenCategoriesItem> arrayList,
                                    List<NativeAd> mNativeAds) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        this.filteredArrayList = arrayList;

        this.mNativeAds = mNativeAds;
        this.mContext = context;

        int columnNumber = 2;
        float margin =5;
        Resources r = context.getResources();
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, r.getDisplayMetrics());
        // Square cells: screen width minus three margins (both edges and the gap), split over two
        // columns; 1080 px at density 3 gives a margin of 15 and (1080 - 45) / 2 = 517.
        columnHeight = columnWidth = (int) ((methods.getScreenWidth() - margin * ((float) (columnNumber + 1))) / ((float) columnNumber));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        try {
            // viewType equals the position (see getItemViewType), so this compares positions; if
            // inflation throws, a bare View is used so that a holder is still returned.
            if (viewType == adPos[0] ||
                    viewType == adPos[1] ||
                    viewType == adPos[2]) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
            }
        }catch (Exception | Error e){
            v = new View(mContext);
        }
        return new ViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == 0) {
            Log.e("listPositionTest123", "onBindViewHolder");
        }
        // Subtracts the number of ad slots before this position: position 9 is past 2 and 7, so it
        // maps to category 7, and position 13 maps to 10.
        int finalpos = position;
        if (position > adPos[0]) {
            finalpos = position - 1;
        }
        if (position > adPos[1]) {
            finalpos = (position - 2);
        }
        if (position > adPos[2]) {
            finalpos = (position - 3);
        }
        if (position == adPos[0] ||
                position == adPos[1] ||
                position == adPos[2]) {
            try {
                // An ad is shown only when enough ads are loaded for this slot; otherwise the slot
                // stays in the count but its ad_root is hidden.
                if(mNativeAds != null &&((position == adPos[0] && mNativeAds.size() > 0) ||
                        (position == adPos[1] && mNativeAds.size() > 1) ||
                        (position == adPos[2] && mNativeAds.size() > 2))
                ) {
                    // getAdIndex maps slots 2, 7 and 12 to ads 0, 1 and 2.
                    NativeAd ad = mNativeAds.get(getAdIndex(position));
                    adsPosition++;
                    populateNativeAdView(ad, holder.adView, holder.root);
                    holder.ad_root.setVisibility(View.VISIBLE);
                }else{
                    holder.ad_root.setVisibility(View.GONE);
                }

                if (position == 69) {
                    adsPosition = 0;
                }

            } catch (Throwable e) {
                holder.ad_root.setVisibility(View.GONE);
            }
        } else {
            try {
                holder.root.setVisibility(View.VISIBLE);
                holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The icon and the click area both get the square cell size.
                holder.categoryIcon.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                holder.click_container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));

                holder.categoryName.setText(arrayList.get(finalpos).getName());
                holder.numberOfCat.setText(arrayList.get(finalpos).getItem_count()
                        + " " + mContext.getResources().getString(R.string.animated_calls_category_extension));

                Picasso.get()
                        .load(arrayList.get(finalpos).getImageBig())
                        .placeholder(R.drawable.blue_gradient)
                        .into(holder.categoryIcon);

                // Captures the category index, not the adapter position, so the listener gets an
                // index into arrayList.
                int finalPos = finalpos;
                holder.click_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(finalPos);
                        }
                    }
                });
            } catch (Throwable e) {
                // Any failure, such as a missing view or an out-of-range index, hides the cell.
                holder.root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On failure the whole item root is hidden, not just the ad view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View root) {

        if (adView == null) {
            return;
        }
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
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        } catch (Throwable e) {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reserves ad slots by list size: none below 2 items, one below 6 items, two below 11,
        // and three otherwise.
        int result = 0;
        // The thresholds keep every counted slot inside the list: 5 categories give 6 positions
        // with an ad at 2, 6 give 8 positions with ads at 2 and 7, and 11 give 14 positions that
        // also include 12, leaving exactly one cell per category.
        if(arrayList.size()<2) {
            result=0;
        } else if(arrayList.size()<6) {
            result=1;
        } else if(arrayList.size()<11) {
            result=2;
        } else {
            result=3;
        }
        return arrayList.size()+result;
    }

    /**
     * Takes a category index, such as the one passed to onItemClick, not an adapter position.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    public Filter getFilter() {

        if (filter == null) {
            filter = new AnimatedCallScreenCategoriesAdapter.NameFilter();
        }
        return filter;
    }

    /**
     * Matches category names case-insensitively; filteredArrayList is never reassigned, so each
     * query searches the full list and an empty query restores it.
     */
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint.toString().length() > 0) {
                ArrayList<AnimatedCallScreenCategoriesItem> filteredItems = new ArrayList<AnimatedCallScreenCategoriesItem>();

                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    String nameList = filteredArrayList.get(i).getName();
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
            // After this refresh, getItemCount recomputes the ad slots from the new list size.
            arrayList = (ArrayList<AnimatedCallScreenCategoriesItem>) results.values;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(AnimatedCallScreenCategoriesAdapter.CategoriesClickListener mListener) {
        this.mListener = mListener;
    }

    public interface CategoriesClickListener {
        /**
         * position is the index into the current, possibly filtered, category list.
         */
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        ImageView categoryIcon;
        CategoriesClickListener listener;
        View root;
        View click_container;
        TextView numberOfCat;
        ConstraintLayout ad_root;
        NativeAdView adView;

        /**
         * Looks up both category and ad views; any lookup that finds no view leaves its field
         * null.
         */
        private ViewHolder(View itemView, CategoriesClickListener listener) {
            super(itemView);
            root = itemView;
            categoryName = itemView.findViewById(R.id.nameTextView);
            numberOfCat = itemView.findViewById(R.id.soundsTextView);
            categoryIcon = itemView.findViewById(R.id.iconImageView);
            click_container = itemView.findViewById(R.id.click_container);
            ad_root = itemView.findViewById(R.id.ad_root);
            this.listener = listener;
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
     * 7 maps to the second ad and 12 to the third; every other value, including 2, maps to the
     * first.
     */
    private int getAdIndex(int position) {
        switch (position) {
            case 7:
                return 1;
            case 12:
                return 2;
            default:
                return 0;
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int pos) {
        // Making each position its own view type lets onCreateViewHolder tell ad positions apart,
        // and it also means holders are only recycled between identical positions.
        return pos;
    }
}
