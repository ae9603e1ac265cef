/*
 * Shows a list of categories in a RecyclerView, with up to three native ad rows mixed in at the
 * positions held in Constant.adPos. Every adapter position is its own view type.
 * onCreateViewHolder therefore picks the ad layout or the category layout by comparing the
 * position with adPos. onBindViewHolder maps each non-ad position back to a category index by
 * subtracting the ad slots before it. Ad slots draw from the optional NativeAd list and are hidden
 * when it has no ad for that slot, and category clicks reach the listener set through
 * setOnCategoryClickListener.
 */
package com.belnoro.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.items.CategoriesItems;
import com.belnoro.utils.Constant;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CategoriesItems> categoriesItems;
    private ClickListener mListener;
    /**
     * Null when the two-argument constructor is used, which makes every ad slot hidden at bind
     * time.
     */
    private final List<NativeAd> mNativeAds;
    private int adsPosition = 0;


    public CategoriesAdapter(Context context, List<CategoriesItems> rv_categoriesItems) {
        mContext = context;
        mNativeAds = null;
        categoriesItems = rv_categoriesItems;
    }

    public CategoriesAdapter(Context context, List<CategoriesItems> rv_categoriesItems, List<NativeAd> rv_nativeAds) {
        mContext = context;
        mNativeAds = rv_nativeAds;
        categoriesItems = rv_categoriesItems;
    }

    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        try {
            // viewType equals the adapter position (see getItemViewType), so this compares the
            // position itself with the three ad slots.
            if (viewType == Constant.adPos[0] || viewType == Constant.adPos[1] || viewType == Constant.adPos[2]) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_categories, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_adapter_item, parent, false);
            }
        } catch (Exception | Error e) {
            // If inflation throws, a bare View is used instead; its findViewById lookups return
            // null, so the holder's fields are null and the bind step's catch blocks absorb the
            // resulting failures.
            itemView = new View(mContext);
        }
        return new ViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (position == 0) {
            Log.e("listPositionTest123", "onBindViewHolder");
        }
        // Shift the position back by the number of ad slots placed before it
        int itemPosition = position;
        // The checks overwrite rather than add up, so this relies on adPos being ascending: with
        // slots at 2, 7 and 12, position 9 passes the first two checks and binds category 7, while
        // position 13 binds category 10.
        if (position > Constant.adPos[0]) {
            itemPosition = position - 1;
        }
        if (position > Constant.adPos[1]) {
            itemPosition = position - 2;
        }
        if (position > Constant.adPos[2]) {
            itemPosition = position - 3;
        }
        final int finalpos = itemPosition;
        if (position == Constant.adPos[0] || position == Constant.adPos[1] || position == Constant.adPos[2]) {
            try {

                // A slot shows an ad only when the list holds enough ads for it: the first slot
                // needs one ad, the second two and the third three; otherwise the ad row is
                // hidden.
                if (mNativeAds != null && (position == Constant.adPos[0] && mNativeAds.size() > 0 || position == Constant.adPos[1] && mNativeAds.size() > 1 || position == Constant.adPos[2] && mNativeAds.size() > 2)) {
                    NativeAd nativeAd = mNativeAds.get(getAdIndex(position));
                    adsPosition++;
                    populateNativeAdView(nativeAd, holder.adView, holder.rootView);
                    holder.ad_root.setVisibility(View.VISIBLE);
                } else {
                    holder.ad_root.setVisibility(View.GONE);
                }
                if (position == 69) {
                    adsPosition = 0;
                }
            } catch (Throwable th) {
                holder.ad_root.setVisibility(View.GONE);
            }
        } else {
            try {
                CategoriesItems items = categoriesItems.get(finalpos);
                holder.nameTextView.setText(items.getItemName());
                holder.iconImageView.setImageResource(items.getIconResource());

                // The listener is read from the field at click time, so a listener set after
                // binding still gets clicks; it receives finalpos, the category index with ad
                // slots removed, not the adapter position.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCategoryClick(finalpos);
                        }
                    }
                });
            } catch (Throwable th) {
                if (position == Constant.adPos[0] || position == Constant.adPos[1] || position == Constant.adPos[2]) {
                    holder.ad_root.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one ad row per size band. 0 or 1 items add 0 rows, 2 to 5 items add 1, 6 to 10
        // add 2, and 11 or more add 3. For example, 10 categories make 12 adapter rows.
        int separators = (categoriesItems.size() < 2) ? 0 : (categoriesItems.size() < 6) ? 1 : (categoriesItems.size() < 11) ? 2 : 3;
        return categoriesItems.size() + separators;
    }

    public void setOnCategoryClickListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * Fills the asset views registered in ViewHolder from the ad, then calls setNativeAd last so
     * the ad view is bound with its assets in place. A missing star rating or icon makes that view
     * INVISIBLE, keeping its space, and any exception hides the whole row. Does nothing when the
     * holder found no ad view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View rootView) {
        if (adView != null) {
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(nativeAd.getMediaContent());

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
            } catch (Throwable th) {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes an index into the category list, not an adapter position; the value is the same int
     * that onBindViewHolder passes to setText as a resource id.
     */
    public int getCategoryName(int position) {
        return categoriesItems.get(position).getItemName();
    }

    /**
     * Maps adapter position 7 to the second ad and 12 to the third; every other position uses the
     * first ad.
     */
    private int getAdIndex(int position) {
        int adIndex;
        switch (position) {
            case 7:
                adIndex = 1;
                break;
            case 12:
                adIndex = 2;
                break;
            default:
                adIndex = 0;
                break;
        }
        return adIndex;
    }

    /**
     * Returning the position gives each row its own view type, which is how onCreateViewHolder
     * learns the position; holders are then reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up both the category views and the ad views; any not present in the inflated layout
     * stay null. The ad asset views are registered on the NativeAdView here so
     * populateNativeAdView can fetch them by role.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView;
        TextView nameTextView;
        View rootView;
        ConstraintLayout ad_root;
        NativeAdView adView;
        ClickListener clickListener;

        public ViewHolder(View rv_itemView, ClickListener rv_clickListener) {
            super(rv_itemView);
            rootView = rv_itemView;
            iconImageView = rv_itemView.findViewById(R.id.iconImageView);
            nameTextView = rv_itemView.findViewById(R.id.nameTextView);
            ad_root = rv_itemView.findViewById(R.id.ad_root);
            adView = rv_itemView.findViewById(R.id.ad_view);
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }
            clickListener = rv_clickListener;
        }
    }

    public interface ClickListener {
        void onCategoryClick(int position);
    }
}
