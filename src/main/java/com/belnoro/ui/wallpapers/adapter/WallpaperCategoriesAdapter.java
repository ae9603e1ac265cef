/*
 * Feeds a RecyclerView with a two-column grid of wallpaper category tiles. It interleaves native
 * ad rows at adapter positions 2, 8 and 15 and a "you may like" row at position 5. getItemViewType
 * picks the row kind, getItemCount adds the inserted slots that fall within the list, and
 * getCategoryPosition maps an adapter position back to an index in arrayList, which NameFilter can
 * swap for a name-filtered list. The you-may-like row hosts a nested WallpaperPremiumAdapter over
 * ringtone categories, plus a premium promo with an optional sale countdown. Every click handler
 * set up here reports through the one CategoriesClickListener stored by setOnItemClickListener.
 */
package com.belnoro.ui.wallpapers.adapter;

import android.content.Context;
import android.os.CountDownTimer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallpaperCategoriesAdapter extends RecyclerView.Adapter<WallpaperCategoriesAdapter.ViewHolder> {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_YOU_MAY_LIKE = 2;
    private CategoriesClickListener mListener;
    /**
     * Ads for the ad slots, indexed in slot order: the first shows at position 2, the second at 8,
     * the third at 15. Premium users get an empty list here, so every ad row binds as hidden.
     */
    private List<NativeAd> mNativeAds;
    /**
     * Ringtone categories for the you-may-like row; the four-argument constructor leaves this as
     * the empty initial list, so that row hides its may_like section.
     */
    private ArrayList<RingtoneCategoriesItem> arrayList_ring_cat = new ArrayList<>();

    /**
     * Ad row positions in ascending order; getCategoryPosition depends on this order to stop
     * counting at the first slot that is not before the position.
     */
    private static final int[] adPos = {2, 8, 15};

    private int columnWidth;
    private int columnHeight;
    private Methods methods;
    private NameFilter filter;
    /**
     * List currently shown and indexed by category positions; NameFilter replaces it with each
     * filter result.
     */
    private ArrayList<WallpaperCategoriesItem> arrayList;

    /**
     * Holds the list given to the constructor, which every filter pass searches and which an empty
     * query restores.
     */
    private ArrayList<WallpaperCategoriesItem> filteredArrayList;
    private Context mContext;
    private int adsPosition = 0;
    boolean isPremium = false;

    /**
     * Keeps the caller's list itself as both the shown list and the filter source until a filter
     * runs, and ignores the passed ads for premium users.
     */
    public WallpaperCategoriesAdapter(Context context, ArrayList<WallpaperCategoriesItem> arrayList, List<NativeAd> mNativeAds, ArrayList<RingtoneCategoriesItem> arrayList_ring_cat, boolean isPremium) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        filteredArrayList = arrayList;
        mContext = context;
        this.arrayList_ring_cat = arrayList_ring_cat;
        this.isPremium = isPremium;
        if (!isPremium) {
            this.mNativeAds = mNativeAds;
        } else {
            this.mNativeAds = new ArrayList<>();
        }
        float divider = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        // Square tiles: two columns share the screen width minus three 5 dp gaps, e.g. 1080 px at
        // density 3 makes 5 dp = 15 px and (1080 - 45) / 2 = 517 px after the int cast.
        columnWidth = (int) ((methods.getScreenWidth() - ((3 * divider))) / 2);
        columnHeight = columnWidth;
    }

    /**
     * Same set-up as the five-argument constructor but without ringtone categories, so the
     * you-may-like row binds hidden.
     */
    public WallpaperCategoriesAdapter(Context context, ArrayList<WallpaperCategoriesItem> arrayList, List<NativeAd> mNativeAds, boolean isPremium) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        filteredArrayList = arrayList;
        mContext = context;
        this.isPremium = isPremium;
        if (!isPremium) {
            this.mNativeAds = mNativeAds;
        } else {
            this.mNativeAds = new ArrayList<>();
        }
        float divider = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - ((3 * divider))) / 2);
        columnHeight = columnWidth;
    }

    /**
     * Replaces the ad list and rebinds every row, so ads loaded after construction fill their
     * slots.
     */
    public void setNativeAds(List<NativeAd> mNativeAds) {
        this.mNativeAds = mNativeAds;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // One of three layouts per view type, all sharing ViewHolder, whose lookups of ids absent
        // from a layout come back null.
        if (viewType == TYPE_AD) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
        } else if (viewType == TYPE_YOU_MAY_LIKE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.you_may_like_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
        }
        return new ViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_AD) {
            // getAdIndex turns slot 2, 8 or 15 into 0, 1 or 2; a slot without a loaded ad is
            // hidden, e.g. with two ads the row at 15 asks for index 2 and goes GONE.
            if (!mNativeAds.isEmpty() && getAdIndex(position) < mNativeAds.size()) {
                populateNativeAdView(mNativeAds.get(getAdIndex(position)), holder.adView, holder.root);
                holder.ad_root.setVisibility(View.VISIBLE);
            } else
                holder.ad_root.setVisibility(View.GONE);
        } else if (viewType == TYPE_YOU_MAY_LIKE) {
            bindYouMayLikeView(holder);
        } else {
            if (!arrayList.isEmpty()) {
                // Example: position 9 lies past the ads at 2 and 8 and past the you-may-like row,
                // so it maps to 9 - (2 + 1) = 6.
                final int categoryPosition = getCategoryPosition(position);
                holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Both the image and its click overlay take the square size computed in the
                // constructor.
                holder.categoryIcon.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                holder.click_container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                holder.categoryName.setText(arrayList.get(categoryPosition).getName());
                holder.numberOfCat.setText(arrayList.get(categoryPosition).getItem_count() + " " + mContext.getResources().getString(R.string.wp_category_extension));
                Picasso.get().load(arrayList.get(categoryPosition).getImageBig())
                        .placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);
                // The captured index points into arrayList as it stood at bind time; the listener
                // can turn it into an id with getID.
                holder.click_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClick(categoryPosition);
                        }
                    }
                });
            } else {
                holder.root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the you-may-like row: a new horizontal WallpaperPremiumAdapter over the ringtone
     * categories on each bind, premium, category and see-more clicks passed to mListener, and for
     * non-premium users a promo with a sale countdown while Constant.saleInProgress is set.
     */
    private void bindYouMayLikeView(ViewHolder holder) {
        if (!arrayList_ring_cat.isEmpty()) {
            holder.buy_premium_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onPremiumClick();
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(layoutManager);

            WallpaperPremiumAdapter adapter = new WallpaperPremiumAdapter(mContext, arrayList_ring_cat);
            holder.recyclerView.setAdapter(adapter);

            // Positions reported here index arrayList_ring_cat and map to ids through getRingID.
            adapter.setOnCategoryClickListener(new WallpaperPremiumAdapter.ClickListener() {
                @Override
                public void onCategoryClick(int position) {
                    if (mListener != null) {
                        mListener.onCategoryClick(position);
                    }
                }
            });

            holder.see_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onSeeMoreClick();
                    }
                }
            });

            holder.type.setText(R.string.ringtones);

            if (isPremium) {
                holder.premium_part.setVisibility(View.GONE);
            } else {
                try {
                    holder.premium_part.setVisibility(View.VISIBLE);
                    if (Constant.saleInProgress) {
                        holder.go_premium.setText(mContext.getString(R.string.go_vip) + " -50 % OFF");
                        holder.sale_ends.setVisibility(View.VISIBLE);
                        // Constant.timer_temp is read as hours:minutes:seconds, e.g. "01:02:03"
                        // gives 3600 + 120 + 3 = 3723 s, so the timer runs 3,723,000 ms with a
                        // tick each second. A string without three numeric parts throws and ends
                        // in the catch below.
                        String text = Constant.timer_temp;
                        String[] cont = text.split(":");
                        long time = (3600 * Integer.parseInt(cont[0])) + (60 * Integer.parseInt(cont[1])) + (Integer.parseInt(cont[2]));
                        // Each bind of this row starts a timer that writes into this holder's views
                        // and cancels the holder's earlier one, so one timer updates the row.
                        if (holder.saleTimer != null) holder.saleTimer.cancel();
                        holder.saleTimer = new CountDownTimer(time * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining time into fields: at 3,723,000 ms hours is
                                // 1, minutes 62 - 60 = 2 and seconds 3723 - 3720 = 3, shown as
                                // 01:02:03.
                                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                                holder.sale_ends.setText(mContext.getString(R.string.sale_ends) + " " + hms);
                            }

                            @Override
                            public void onFinish() {
                                // Clears the shared sale flag, so later binds of this row show the
                                // plain label and start no timer.
                                Constant.saleInProgress = false;
                                holder.go_premium.setText(mContext.getString(R.string.go_vip));
                                holder.sale_ends.setVisibility(View.GONE);
                            }

                        }.start();
                    } else {
                        holder.go_premium.setText(mContext.getString(R.string.go_vip));
                        holder.sale_ends.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            holder.may_like.setVisibility(View.GONE);
        }
    }

    /**
     * Subtracts the ad rows before the position, plus one for the you-may-like row once the
     * position is past 5. Example: position 6 passes only slot 2, giving 6 - (1 + 1) = 4; position
     * 16 passes all three, giving 16 - 4 = 12.
     */
    private int getCategoryPosition(int position) {
        int adsEncountered = 0;
        for (int adPosition : adPos) {
            if (position > adPosition) {
                adsEncountered++;
            } else {
                break;
            }
        }
        int categoryPosition = position - (position > 5 ? adsEncountered + 1 : adsEncountered);
        return categoryPosition;
    }

    /**
     * Slot order matches ad list order, so the array index is the ad index.
     */
    private int getAdIndex(int position) {
        for (int i = 0; i < adPos.length; i++) {
            if (position == adPos[i]) {
                return i;
            }
        }
        return -1; // Not an ad position
    }

    @Override
    public int getItemViewType(int position) {
        // Ad slots are checked before the fixed you-may-like position 5; every other position is a
        // category tile.
        for (int adPosition : adPos) {
            if (position == adPosition) {
                return TYPE_AD;
            }
        }
        if (position == 5) {
            return TYPE_YOU_MAY_LIKE;
        }
        return TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        // Counts the categories and each ad or "you may like" slot that falls among them.
        int count = arrayList.size();
        // Slots are visited in ascending order, so each added row can push the count past the next
        // slot. Example: 5 categories become 6 after slot 2 and 7 after slot 5, and slot 8 exceeds
        // 7, so category 4 ends the list at position 6. A slot equal to the count is a row after
        // the last category; 0 categories stay at 0.
        for (int slot : new int[]{adPos[0], 5, adPos[1], adPos[2]}) if (slot <= count) count++;
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns an onItemClick index into the category id from the current, possibly filtered, list.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    public String getRingID(int position) {
        // Turns an onCategoryClick index into the ringtone category id.
        return arrayList_ring_cat.get(position).getId();
    }

    public Filter getFilter() {
        // One NameFilter is created on first use and reused after.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * One holder type serves all three layouts; each bind branch uses only the views its layout
     * has. saleTimer lets a rebind cancel the countdown this holder started before.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View root, click_container;
        TextView categoryName, numberOfCat;
        ImageView categoryIcon;
        NativeAdView adView;
        ConstraintLayout ad_root;
        RecyclerView recyclerView;
        TextView buy_premium_button;
        ConstraintLayout premium_part;
        ConstraintLayout may_like;
        TextView type, see_more;
        CategoriesClickListener listener;
        TextView go_premium, sale_ends;
        CountDownTimer saleTimer;

        private ViewHolder(View v, CategoriesClickListener listener) {
            super(v);
            root = v;

            categoryName = v.findViewById(R.id.nameTextView);
            numberOfCat = v.findViewById(R.id.soundsTextView);
            categoryIcon = v.findViewById(R.id.iconImageView);
            click_container = v.findViewById(R.id.click_container);
            ad_root = v.findViewById(R.id.ad_root);
            buy_premium_button = v.findViewById(R.id.buy_premium_button);
            recyclerView = v.findViewById(R.id.categories);
            type = v.findViewById(R.id.type);
            see_more = v.findViewById(R.id.see_more);
            may_like = v.findViewById(R.id.may_like);
            go_premium = v.findViewById(R.id.go_premium);
            sale_ends = v.findViewById(R.id.sale_ends);
            premium_part = v.findViewById(R.id.premium_part);
            this.listener = listener;
            adView = itemView.findViewById(R.id.ad_view);
            // Only the ad layout has ad_view; registering its asset views once here lets
            // populateNativeAdView fill them through the getters.
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));

            }
        }
    }

    /**
     * Fills the registered asset views from the ad and only then hands the ad to the view with
     * setNativeAd. A missing star rating or icon makes that view INVISIBLE, keeping its space. Any
     * failure, such as a wrong view class in a cast or a null asset view, hides the whole row.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View root) {
        if (adView != null) {
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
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

    public void setOnItemClickListener(CategoriesClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onItemClick carries an index into the category list and onCategoryClick one into the
     * ringtone list; the other two carry no position.
     */
    public interface CategoriesClickListener {
        void onItemClick(int position);

        void onCategoryClick(int position);

        void onPremiumClick();

        void onSeeMoreClick();
    }

    /**
     * performFiltering runs on a worker thread and matches names case-insensitively by substring;
     * publishResults swaps arrayList and rebinds. Each query searches filteredArrayList, so it
     * starts from all categories and not from the last result.
     */
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint.toString().length() > 0) {
                ArrayList<WallpaperCategoriesItem> filteredItems = new ArrayList<>();
                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    String nameList = filteredArrayList.get(i).getName();
                    if (nameList.toLowerCase().contains(constraint))
                        filteredItems.add(filteredArrayList.get(i));
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (this) {
                    // An empty query returns the full list object itself, not a new list.
                    result.values = filteredArrayList;
                    result.count = filteredArrayList.size();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            arrayList = (ArrayList<WallpaperCategoriesItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
