/*
 * Feeds a RecyclerView a list of quote categories with extra rows mixed in: native ad rows at the
 * positions in adPos (2, 8, 15) and, at position 5, a horizontal strip of ringtone categories with
 * an upgrade prompt and an optional sale countdown. getItemViewType returns the position itself,
 * so onCreateViewHolder picks the layout from the position. onBindViewHolder maps every other
 * position back to a list index by subtracting the extra rows before it, and getItemCount adds
 * those extra rows to the list size. Clicks go to the single ClickListener set through
 * setOnItemClickListener. When isPremium is true the constructors swap the ad list for an empty
 * one, so ad rows stay hidden unless setNativeAds supplies ads.
 */
package com.belnoro.ui.quotes.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belnoro.ui.quotes.items.QuoteCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.wallpapers.adapter.WallpaperPremiumAdapter;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuoteCategoriesAdapter extends RecyclerView.Adapter<QuoteCategoriesAdapter.ViewHolder> {

    /**
     * Static, so every adapter instance shares it and each constructor overwrites it; the static
     * helpers getResources, getPackageName and getDrawableResourceId read whichever context was
     * set last.
     */
    private static Context mContext;
    private ArrayList<QuoteCategoriesItem> arrayList;
    private int adsPosition = 0;
    private Methods methods;
    private ClickListener mListener;

    /**
     * Square cell size in pixels, computed once in the constructor from the screen width; every
     * category row gets this width and height.
     */
    private int columnWidth, columnHeight;
    private DBHelper dbHelper;

    private Boolean isFav;
    private String categoryName;
    private String drawableName;

    /**
     * Ringtone categories for the position-5 strip. The four-argument constructor leaves this as
     * the empty list, which makes that row hide its content.
     */
    private ArrayList<RingtoneCategoriesItem> arrayList_ring_cat = new ArrayList<>();

    /**
     * Ads for the slots adPos[0], adPos[1] and adPos[2] in that order; index i is used only when
     * the list holds more than i ads.
     */
    private List<NativeAd> mNativeAds;

    boolean isPremium = false;

    /**
     * Adapter positions of the ad rows. getAdIndex and onBindViewHolder repeat 8 and 15 as
     * literals, and the strip at 5 sits between the first two slots, so these values must stay in
     * step with that code.
     */
    Integer[] adPos = {2, 8, 15};

    public QuoteCategoriesAdapter(Context context, ArrayList<QuoteCategoriesItem> arrayList, List<NativeAd> nativeAds,
                                  ArrayList<RingtoneCategoriesItem> arrayList_ring_cat, boolean isPremium) {
        methods = new Methods(context);
        this.arrayList = arrayList;
        mContext = context;
        this.arrayList_ring_cat = arrayList_ring_cat;
        this.isPremium = isPremium;
        // An empty list makes every ad slot fail the size checks in onBindViewHolder, so premium
        // users get no ad rows.
        if(isPremium) {
            mNativeAds = new ArrayList<>();
        } else {
            mNativeAds = nativeAds;
        }
        // Two columns with 5dp gutters on the left, between and on the right give three gutters.
        // With a screen width of 1080 at density 3, each gutter is 15px, 45px in total, so each
        // cell is (1080 - 45) / 2 = 517.5, truncated to 517.
        float dpi = 5;
        float paddingPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpi, context.getResources().getDisplayMetrics());
        float totalPadding = paddingPixel * (2 + 1);
        columnHeight = columnWidth = (int) ((methods.getScreenWidth() - totalPadding) / 2.0f);
        dbHelper = new DBHelper(context);
    }

    /**
     * Same setup as the five-argument constructor but without ringtone categories, so
     * arrayList_ring_cat keeps its empty initial list and position 5 shows no strip.
     */
    public QuoteCategoriesAdapter(Context context, ArrayList<QuoteCategoriesItem> arrayList, List<NativeAd> nativeAds,
                                  boolean isPremium) {
        methods = new Methods(context);
        this.arrayList = arrayList;
        mContext = context;
        this.isPremium = isPremium;
        if(isPremium) {
            mNativeAds = new ArrayList<>();
        } else {
            mNativeAds = nativeAds;
        }
        float dpi = 5;
        float paddingPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpi, context.getResources().getDisplayMetrics());
        float totalPadding = paddingPixel * (2 + 1);
        columnHeight = columnWidth = (int) ((methods.getScreenWidth() - totalPadding) / 2.0f);
        dbHelper = new DBHelper(context);
    }

    /**
     * Replaces the ad list and rebinds every row, so ad slots hidden for lack of ads can appear
     * once enough ads have loaded. This replaces the list in premium mode too.
     */
    public void setNativeAds(List<NativeAd> nativeAds) {
        mNativeAds = nativeAds;
        notifyDataSetChanged();
    }

    /**
     * viewType equals the adapter position, so the position alone decides the layout: 5 gets the
     * ringtone strip, adPos entries get the native ad layout, and every other position gets a
     * category cell.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row;

        if (viewType == 5) {
            row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.you_may_like_list, viewGroup, false);
        } else {
            boolean isAdPosition = viewType == adPos[0] || viewType == adPos[1]
                    || viewType == adPos[2];
            try {
                if (isAdPosition) {
                    row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_for_ringtone_categories, viewGroup, false);
                } else {
                    row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ringtone_categories_adapter_item_new, viewGroup, false);
                }
            } catch (Exception | Error ignored) {
                // If inflation throws, the row becomes a bare View, and every child view its
                // holder looks up is null.
                row = new View(mContext);
            }
        }
        return new ViewHolder(row, mListener);
    }

    /**
     * Returns the first whitespace-separated word, so "Love Quotes" gives "Love". A
     * whitespace-only string splits into no elements, hence the empty-string branch. A string that
     * starts with whitespace yields an empty first element, so it also returns "".
     */
    public static String filterString(String str) {
        String resultString;
        String[] words = str.split("\\s+");

        if (words.length >= 1) {
            resultString = words[0];
        } else {
            resultString = "";
        }
        return resultString;
    }

    /**
     * Looks up a drawable by name in this app's package through the shared static context;
     * getIdentifier returns 0 when no such drawable exists, which onBindViewHolder treats as the
     * fallback case.
     */
    public static int getDrawableResourceId(String resourceName) {
        return getResources().getIdentifier(resourceName, "drawable", getPackageName());
    }

    public static Resources getResources() {
        return mContext.getResources();
    }

    public static String getPackageName() {
        return mContext.getPackageName();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Position 5 is the ringtone strip row; its views exist only in you_may_like_list, which
        // onCreateViewHolder inflates for this same position.
        if (position == 5) {
            if (!arrayList_ring_cat.isEmpty()) {

                holder.buy_premium_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onPremiumClick();
                        }
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(linearLayoutManager);

                // A click inside the strip reports the strip adapter's own position through
                // onCategoryClick, not a quote list index.
                WallpaperPremiumAdapter recAdapter = new WallpaperPremiumAdapter(mContext, arrayList_ring_cat);

                //set the adapter
                holder.recyclerView.setAdapter(recAdapter);

                //set the click listener to adapter
                recAdapter.setOnCategoryClickListener(new WallpaperPremiumAdapter.ClickListener() {
                    @Override
                    public void onCategoryClick(int position) {
                        if (mListener != null) {
                            mListener.onCategoryClick(position);
                        }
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
                holder.type.setText(R.string.ringtones);

                if (isPremium) {
                    holder.premium_part.setVisibility(View.GONE);
                } else {
                    try {
                        holder.premium_part.setVisibility(View.VISIBLE);
                        // During a sale the label gets the discount text and a countdown appears;
                        // otherwise the plain label shows and the countdown is hidden.
                        if (Constant.saleInProgress) {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip) + " -50 % OFF");
                            holder.sale_ends.setVisibility(View.VISIBLE);
                            // Constant.timer_temp must hold three colon-separated integers;
                            // "01:02:03" gives (3600 + 120 + 3) * 1000 = 3,723,000 ms. A malformed
                            // value throws inside the try, and the catch hides the whole premium
                            // section.
                            String[] time = Constant.timer_temp.split(":"); // hh:mm:ss
                            int mill = (Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Integer.parseInt(time[2])) * 1000; // milliseconds
                            // A rebind cancels the row's earlier countdown, so one timer updates it.
                            if (holder.saleTimer != null) holder.saleTimer.cancel();
                            holder.saleTimer = new CountDownTimer(mill, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    // Splits the remaining time into whole hours, the minutes left
                                    // after those hours, and the seconds left after those minutes.
                                    // 3,723,000 ms gives 1, 62 - 60 = 2 and 3723 - 3720 = 3, shown
                                    // as 01:02:03.
                                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                                    holder.sale_ends.setText(mContext.getString(R.string.sale_ends) + " " + hms);
                                }

                                public void onFinish() {
                                    // Clears the shared sale flag, so later binds of this row take
                                    // the no-sale branch and show the plain label.
                                    Constant.saleInProgress = false;
                                    holder.go_premium.setText(mContext.getString(R.string.go_vip));
                                    holder.sale_ends.setVisibility(View.GONE);
                                }
                            }.start();
                        } else {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip));
                            holder.sale_ends.setVisibility(View.GONE);
                        }
                    } catch (Throwable ignored) {
                        holder.premium_part.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without ringtone categories the may_like section is hidden, so this position
                // shows nothing.
                holder.may_like.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                Log.e("listPositionTest123", "onBindViewHolder");
            }

            // shift the list index past the ad slots before this position
            int listPosition;
            // Each ad row passed moves the list index back by one, so later checks overwrite
            // earlier ones.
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
            // The strip at 5 is not an ad slot, so it is subtracted on its own. Traced: positions
            // 0, 1, 3, 4 map to 0, 1, 2, 3; position 6 gives 6 - 1 - 1 = 4; 9 gives 9 - 2 - 1 = 6;
            // 16 gives 16 - 3 - 1 = 12.
            if (position > 5) listPosition--;

            boolean isAdPosition = position == adPos[0] || position == adPos[1]
                    || position == adPos[2];

            if (!isAdPosition) {
                try {
                    holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Category cells are forced to the square size computed in the constructor.
                    holder.categoryIcon.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                    holder.click_container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                    holder.categoryName.setText(arrayList.get(listPosition).getQuoteCatName());
                    holder.numberOfCat.setVisibility(View.GONE);
                    // The drawable name is the category's first word, lower-cased and prefixed
                    // with quote_, so "Love Quotes" looks for quote_love. When getIdentifier
                    // returns 0, the gradient placeholder is loaded instead.
                    categoryName = filterString(arrayList.get(listPosition).getQuoteCatName());
                    drawableName = "quote_" + categoryName.toLowerCase();
                    int resourceId = getDrawableResourceId(drawableName);

                    if (resourceId != 0) {
                        Picasso.get().load(resourceId).placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);
                    } else {
                        Picasso.get().load(R.drawable.blue_gradient).placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);
                    }
                    // The click handler keeps the list index but reads the name from arrayList
                    // when the click happens, so the name matches the list at that moment.
                    int finalpos = listPosition;
                    holder.click_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClick(finalpos, arrayList.get(finalpos).getQuoteCatName());
                            }
                        }
                    });

                } catch (Throwable ignored) {
                    // Any failure while binding, such as a list index past the end of arrayList,
                    // hides the whole row.
                    holder.root.setVisibility(View.GONE);
                }
            } else {
                try {
                    // Each slot needs its own ad: position 2 needs at least one, 8 at least two,
                    // and 15 at least three. Otherwise the ad area is hidden, so ads that have not
                    // loaded leave no gap.
                    if (mNativeAds != null && ((position == adPos[0] && mNativeAds.size() > 0)
                            || (position == adPos[1] && mNativeAds.size() > 1) || (position == adPos[2] && mNativeAds.size() > 2))){
                        // getAdIndex turns the slot position into index 0, 1 or 2.
                        NativeAd ad = mNativeAds.get(getAdIndex(position));
                        adsPosition++;
                        populateNativeAdView(ad, holder.adView, holder.root);
                        holder.ad_root.setVisibility(View.VISIBLE);
                    } else {
                        holder.ad_root.setVisibility(View.GONE);
                    }

                    if (position == 69) {
                        adsPosition = 0;
                    }
                } catch (Throwable ignored) {

                    holder.ad_root.setVisibility(View.GONE);
                }
            }
        }
    }

    public String getRingID(int pos) {
        return arrayList_ring_cat.get(pos).getId();
    }

    /**
     * One holder type serves all three layouts, so each field holds whatever findViewById returns
     * for the inflated layout, and many fields are null for a given row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView categoryName, numberOfCat;
        ImageView categoryIcon;
        View click_container;
        ClickListener listener;
        TextView buy_premium_button;
        NativeAdView adView;
        RecyclerView recyclerView;
        ConstraintLayout may_like, premium_part, ad_root;
        TextView see_more, go_premium, sale_ends;
        CountDownTimer saleTimer;
        TextView type;

        private ViewHolder(View view, ClickListener listener) {
            super(view);
            root = view;
            categoryName = view.findViewById(R.id.nameTextView);
            numberOfCat = view.findViewById(R.id.soundsTextView);
            categoryIcon = view.findViewById(R.id.iconImageView);
            click_container = view.findViewById(R.id.click_container);
            ad_root = view.findViewById(R.id.ad_root);
            buy_premium_button = view.findViewById(R.id.buy_premium_button);
            recyclerView = view.findViewById(R.id.categories);
            type = view.findViewById(R.id.type);
            see_more = view.findViewById(R.id.see_more);
            may_like = view.findViewById(R.id.may_like);
            go_premium = view.findViewById(R.id.go_premium);
            sale_ends = view.findViewById(R.id.sale_ends);
            premium_part = view.findViewById(R.id.premium_part);

            this.listener = listener;
            // Registers the ad's asset views with the NativeAdView so populateNativeAdView can
            // reach them through its getters; only the ad layout contains ad_view, so other rows
            // skip this.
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

    @Override
    public int getItemCount() {
        // Counts the ad rows that fit inside the list. With 0 or 1 items there are no ads; 2–6
        // items add 1; 7–12 add 2; 13 or more add 3.
        int plus;
        if (arrayList.size() < 2) {
            plus = 0;
        } else {
            if (arrayList.size() < 7) {
                plus = 1;
            } else {
                if (arrayList.size() < 13) {
                    plus = 2;
                } else {
                    plus = 3;
                }
            }
        }
        // The extra 1 for more than four items is the ringtone strip at position 5. For example,
        // 10 items give 10 + 2 + 1 = 13 rows, positions 0 to 12, where 2 and 8 are ads, 5 is the
        // strip, and position 12 maps back to list index 9.
        return arrayList.size() + plus + (arrayList.size() > 4 ? 1 : 0);
    }

    /**
     * Fills the asset views registered in the ViewHolder constructor from the ad, then attaches
     * the ad with setNativeAd once every asset is set. A missing rating or icon makes that view
     * INVISIBLE, which keeps its space in the layout. Any failure, such as an asset view of an
     * unexpected type, hides the given root view, which is the whole row.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View root) {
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
            } catch (Throwable ignored) {
                root.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for the four kinds of click: a quote category cell, a ringtone category in the
     * strip, the strip's see-more link and the buy-premium button.
     */
    public interface ClickListener {
        void onItemClick(int position, String name);
        void onCategoryClick(int position);
        void onSeeMoreClick();
        void onPremiumClick();
    }

    /**
     * Only one listener is held, and each call replaces the last. Holders bound earlier still
     * reach the new listener, because their click handlers read mListener at click time.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        mListener = clickListener;
    }

    /**
     * Maps an ad slot position to its index in mNativeAds: 15 to 2, 8 to 1, and anything else,
     * including 2, to 0.
     */
    private int getAdIndex(int position) {
        switch (position) {
            case 15:
                return 2;
            case 8:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Returning the position makes every row its own view type, which onCreateViewHolder relies on
     * to know the position. A holder is therefore only recycled into the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
