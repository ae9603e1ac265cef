/*
 * Builds a two-column grid of ringtone categories with other rows mixed in. Adapter positions 2, 8
 * and 15 hold native ads. Position 5 holds a "you may like" row with a horizontal strip of
 * wallpaper categories and a premium promotion. Every other position shows a category from
 * arrayList. getItemViewType picks the row kind and onCreateViewHolder inflates its layout.
 * onBindViewHolder maps category rows to list indexes through getCategoryPosition and ad rows to
 * loaded ads through getAdIndex. Clicks from every row kind go to one CategoriesClickListener,
 * read from the field at click time.
 */
package com.belnoro.ui.ringtones.adapter;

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

public class RingtoneCategoriesAdapter extends RecyclerView.Adapter<RingtoneCategoriesAdapter.ViewHolder> {
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_YOU_MAY_LIKE = 2;
    /**
     * Adapter positions of the three ad slots, in ascending order. A slot's index in this array
     * selects which loaded ad it shows, so position 8 shows the second ad.
     */
    private static final int[] adPos = {2, 8, 15};
    private NameFilter filter;
    /**
     * Wallpaper categories for the "you may like" strip. It stays an empty list when the
     * four-argument constructor is used, which hides that row's content.
     */
    private ArrayList<WallpaperCategoriesItem> arrayList_wp_cat = new ArrayList<>();
    /**
     * Categories currently shown; the filter replaces this list with its result. filteredArrayList
     * keeps the list given at construction as the source that every query searches.
     */
    private ArrayList<RingtoneCategoriesItem> arrayList;
    private int adsPosition = 0;
    private ArrayList<RingtoneCategoriesItem> filteredArrayList;
    private Context mContext;
    private boolean isPremium = false;
    private CategoriesClickListener mListener;
    private Methods methods;
    /**
     * Side length in pixels of each square category tile, computed once in the constructor.
     */
    private int columnWidth, columnHeight;
    private List<NativeAd> mNativeAds;

    public RingtoneCategoriesAdapter(Context context, ArrayList<RingtoneCategoriesItem> arrayList, List<NativeAd> mNativeAds, ArrayList<WallpaperCategoriesItem> arrayList_wp_cat, boolean isPremium) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        filteredArrayList = arrayList;
        this.mContext = context;
        this.arrayList_wp_cat = arrayList_wp_cat;
        this.isPremium = isPremium;
        // Premium users get an empty ad list, so every ad slot binds with its container hidden.
        if (!isPremium) {
            this.mNativeAds = mNativeAds;
        } else {
            this.mNativeAds = new ArrayList<>();
        }
        // Converts five dp to pixels. Three such gaps (left, middle, right) are taken from the
        // screen width and the rest is split over two columns; for example, a 1080 px screen at
        // density 3 gives 15 px gaps and (1080 - 45) / 2 = 517 px tiles.
        float mpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - (3 * mpx)) / 2);
        columnHeight = columnWidth;
    }

    /**
     * Same setup without wallpaper categories, so the "you may like" row hides its content.
     */
    public RingtoneCategoriesAdapter(Context context, ArrayList<RingtoneCategoriesItem> arrayList, List<NativeAd> mNativeAds, boolean isPremium) {
        this.arrayList = arrayList;
        methods = new Methods(context);
        filteredArrayList = arrayList;
        this.mContext = context;
        this.isPremium = isPremium;
        if (!isPremium) {
            this.mNativeAds = mNativeAds;
        } else {
            this.mNativeAds = new ArrayList<>();
        }
        float mpx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - (3 * mpx)) / 2);
        columnHeight = columnWidth;
    }

    /**
     * Replaces the ad list and rebinds every row, so ad slots pick up ads that loaded after
     * construction.
     */
    public void setNativeAds(List<NativeAd> ads) {
        mNativeAds = ads;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_AD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
        } else if (viewType == TYPE_YOU_MAY_LIKE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.you_may_like_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
        }
        return new ViewHolder(v, mListener);
    }

    /**
     * Expects a category index, such as the one passed to onItemClick, not an adapter position; it
     * reads the currently filtered list.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    /**
     * Pairs with onCategoryClick, whose position indexes the wallpaper list shown in the strip.
     */
    public String getWpID(int position) {
        return arrayList_wp_cat.get(position).getId();
    }

    /**
     * The filter is created on first use and reused afterwards.
     */
    public Filter getFilter() {
        if (filter == null)
            filter = new NameFilter();
        return filter;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);


        if (viewType == TYPE_AD) {
            // An ad slot whose ad has not loaded collapses instead of showing an empty ad frame;
            // for example, slot 15 collapses when only two ads exist.
            if (!mNativeAds.isEmpty() && getAdIndex(position) < mNativeAds.size()) {
                populateNativeAdView(mNativeAds.get(getAdIndex(position)), holder.adView, holder.root);
                holder.ad_root.setVisibility(View.VISIBLE);
            } else {
                holder.ad_root.setVisibility(View.GONE);
            }
        } else if (viewType == TYPE_YOU_MAY_LIKE) {
            if (!arrayList_wp_cat.isEmpty()) {

                holder.buy_premium_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null)
                            mListener.onPremiumClick();
                    }
                });

                // Each bind of this row builds a new horizontal layout manager and strip adapter.
                // The strip's clicks are passed on to onCategoryClick with the strip position.
                RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(manager);
                RingtonePremiumAdapter adapter = new RingtonePremiumAdapter(mContext, arrayList_wp_cat);
                holder.recyclerView.setAdapter(adapter);

                adapter.setOnCategoryClickListener(new RingtonePremiumAdapter.ClickListener() {
                    @Override
                    public void onCategoryClick(int position) {
                        if (mListener != null)
                            mListener.onCategoryClick(position);
                    }
                });

                holder.see_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onSeeMoreClick();
                        }
                    }
                });

                holder.type.setText(R.string.wallpapers);

                // Premium users see no promotion. Others see the VIP button, with a discount label
                // and a live countdown while a sale runs.
                if (isPremium) {
                    holder.premium_part.setVisibility(View.GONE);
                } else {
                    try {
                        holder.premium_part.setVisibility(View.VISIBLE);
                        if (Constant.saleInProgress) {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip) + " -50 % OFF");
                            holder.sale_ends.setVisibility(View.VISIBLE);
                            String[] timeStr = Constant.timer_temp.split(":");
                            // Reads Constant.timer_temp as "hours:minutes:seconds"; for example,
                            // "01:02:03" gives (3600 + 120 + 3) * 1000 = 3,723,000 ms. A string
                            // that does not parse this way lands in the catch below and keeps
                            // whatever texts were already set.
                            long timeInMills = (Integer.parseInt(timeStr[0]) * 3600 + Integer.parseInt(timeStr[1]) * 60 + Integer.parseInt(timeStr[2])) * 1000;

                            // A rebind cancels the row's earlier countdown, so one timer updates it.
                            if (holder.saleTimer != null) holder.saleTimer.cancel();
                            holder.saleTimer = new CountDownTimer(timeInMills, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    // Splits the remaining time into hours, minutes and seconds,
                                    // each within its own range. For example, 3,723,000 ms gives 1
                                    // hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3 seconds, shown
                                    // as "01:02:03".
                                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                                    holder.sale_ends.setText(mContext.getString(R.string.sale_ends) + " " + hms);
                                }

                                // Clears the shared sale flag, so later binds of this row show the
                                // plain VIP text and start no new countdown.
                                public void onFinish() {
                                    Constant.saleInProgress = false;
                                    holder.go_premium.setText(mContext.getString(R.string.go_vip));
                                    holder.sale_ends.setVisibility(View.GONE);
                                }
                            }.start();
                        } else {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip));
                            holder.sale_ends.setVisibility(View.GONE);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                // With no wallpaper categories, the row's content container is hidden.
                holder.may_like.setVisibility(View.GONE);
            }
        } else {
            if (!arrayList.isEmpty()) {
                // Adapter positions count the ad and promo rows, so the position is converted to
                // an index into arrayList before the item is read or a click is reported.
                final int finalPos = getCategoryPosition(position);
                holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Forces both the tile image and its click area to the square size from the
                // constructor, so every tile matches whatever the image size.
                holder.categoryIcon.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                holder.click_container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                holder.categoryName.setText(arrayList.get(finalPos).getName());
                holder.numberOfCat.setText(arrayList.get(finalPos).getItem_count() + " " + mContext.getResources().getString(R.string.category_extension));
                Picasso.get().load(arrayList.get(finalPos).getImageBig()).placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);
                holder.click_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(finalPos);
                        }
                    }
                });
            } else {
                holder.root.setVisibility(View.GONE);
            }
        }
    }

    // Maps an adapter position to a category index by skipping the ad slots
    // before it and the "you may like" row at position 5.
    private int getCategoryPosition(int itemPosition) {
        // For example, position 9 passes slots 2 and 8, stops at 15, and passes row 5, giving 9 -
        // 3 = 6, the seventh category. Position 3 gives 3 - 1 = 2.
        int offset = 0;
        // The loop can stop at the first slot not yet passed because adPos is in ascending order.
        for (int pos : adPos) {
            if (itemPosition > pos) {
                offset++;
            } else {
                break;
            }
        }
        if (itemPosition > 5) offset += 1;
        return itemPosition - offset;
    }

    /**
     * Returns the slot's index in adPos, or -1 for a position that is not an ad slot.
     * onBindViewHolder calls it only for ad rows.
     */
    private int getAdIndex(int position) {
        for (int i = 0; i < adPos.length; i++) {
            if (position == adPos[i]) return i;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        for (int pos : adPos) {
            if (position == pos) {
                return TYPE_AD;
            }
        }
        if (position  == 5)
            return TYPE_YOU_MAY_LIKE;
        return TYPE_CATEGORY;

    }

    @Override
    public int getItemCount() {

        // The ad slots and the "you may like" row are counted where the categories reach them. For
        // example, 10 categories give 13 items.
        int count = arrayList.size();
        // Each added slot counts toward reaching the next one. With 2 categories, slot 2 is
        // reached (3 items) but slot 5 is not.
        for (int pos : new int[]{2, 5, 8, 15}) if (pos <= count) count++;
        return count;
    }

    public void setOnItemClickListener(CategoriesClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface CategoriesClickListener {
        void onItemClick(int position);

        void onSeeMoreClick();

        void onPremiumClick();

        void onCategoryClick(int position);
    }

    /**
     * One holder type serves all three layouts. findViewById leaves a field null when its view is
     * not in the inflated layout, so each bind branch touches only the fields of its own row kind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        View root;
        TextView categoryName, numberOfCat;
        ImageView categoryIcon;
        View click_container;
        NativeAdView adView;
        CategoriesClickListener listener;
        ConstraintLayout ad_root;
        TextView buy_premium_button;
        TextView type, see_more, go_premium, sale_ends;
        /**
         * The countdown belongs to this holder, so a rebound promo row can cancel its earlier
         * timer.
         */
        CountDownTimer saleTimer;
        ConstraintLayout may_like, premium_part;

        private ViewHolder(View itemView, CategoriesClickListener listener) {
            super(itemView);
            this.root = itemView;
            categoryName = itemView.findViewById(R.id.nameTextView);
            numberOfCat = itemView.findViewById(R.id.soundsTextView);
            categoryIcon = itemView.findViewById(R.id.iconImageView);
            click_container = itemView.findViewById(R.id.click_container);
            ad_root = itemView.findViewById(R.id.ad_root);
            buy_premium_button = itemView.findViewById(R.id.buy_premium_button);
            recyclerView = itemView.findViewById(R.id.categories);
            type = itemView.findViewById(R.id.type);
            see_more = itemView.findViewById(R.id.see_more);
            may_like = itemView.findViewById(R.id.may_like);
            go_premium = itemView.findViewById(R.id.go_premium);
            sale_ends = itemView.findViewById(R.id.sale_ends);
            premium_part = itemView.findViewById(R.id.premium_part);
            this.listener = listener;
            adView = itemView.findViewById(R.id.ad_view);
            // Only the ad layout contains ad_view. Its asset views are registered here once, so
            // binding only has to fill their contents.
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

    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the category name.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty query returns the full source list, which undoes any earlier filter.
            if (!(filterString.toString().length() > 0)) {

                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            } else {

                ArrayList<RingtoneCategoriesItem> nameList = new ArrayList<>();
                // Always searches filteredArrayList, the list from construction, so each query
                // starts from all categories rather than narrowing the previous result.
                int count = filteredArrayList.size();
                for (int i = 0; i < count; i++) {
                    if (filteredArrayList.get(i).getName().toLowerCase().contains(filterString)) {
                        nameList.add(filteredArrayList.get(i));
                    }
                }
                results.count = nameList.size();
                results.values = nameList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing arrayList changes getItemCount and the category mapping, so the ad and
            // promo slots are laid out again for the filtered list. For example, filtering to 4
            // categories leaves 6 items.
            arrayList = (ArrayList<RingtoneCategoriesItem>) results.values;
            notifyDataSetChanged();
        }

    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View root) {
        if (adView == null) {
            return;
        }
        // Casts the asset views to the widget types the ad layout uses. Any failure while filling
        // them lands in the catch below.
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
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // The ad is attached last, after its asset views hold their contents.
            adView.setNativeAd(nativeAd);

        } catch (Throwable th) {
            // Hides the whole row when any asset fails to fill, instead of showing a partial ad.
            root.setVisibility(View.GONE);
        }
    }
}
