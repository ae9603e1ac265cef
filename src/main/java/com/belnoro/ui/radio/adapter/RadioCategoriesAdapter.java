/*
 * Shows radio categories as a two-column grid of square tiles, with native ad rows at positions 2,
 * 8 and 15 and a "you may like" row at position 5. That row holds a horizontal list of wallpaper
 * categories and, for non-premium users, an upgrade button with an optional sale countdown.
 * Because getItemViewType returns the position, onCreateViewHolder can choose a layout from the
 * position alone. onBindViewHolder then maps each non-ad, non-row-5 position back to an index in
 * arrayList. NameFilter swaps arrayList for a name-matched subset of the source list, and every
 * click is forwarded to the CategoriesClickListener set through setOnItemClickListener.
 */
package com.belnoro.ui.radio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.radio.items.RadioCategoriesItem;
import com.belnoro.ui.ringtones.adapter.RingtonePremiumAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RadioCategoriesAdapter extends
        RecyclerView.Adapter<RadioCategoriesAdapter.ViewHolder> {


    private Context mContext;
    /**
     * The list currently displayed and indexed by position; NameFilter.publishResults replaces it
     * with each filter result.
     */
    private ArrayList<RadioCategoriesItem> arrayList;
    /**
     * Holds the unfiltered source list, despite its name. NameFilter always searches this list,
     * and an empty query restores it as the displayed list.
     */
    private ArrayList<RadioCategoriesItem> filteredArrayList;
    /**
     * Wallpaper categories for the row at position 5; when empty, that row's content is hidden.
     */
    private ArrayList<WallpaperCategoriesItem> arrayList_wp_cat = new ArrayList<>();
    private NameFilter filter;
    private int columnWidth,columnHeight;
    private  CategoriesClickListener mListener;
    private Methods methods;
    private int adsPosition=0;

    boolean isPremium=false;

    /**
     * Ads at indexes 0, 1 and 2 fill the slots at positions 2, 8 and 15. Premium users get an
     * empty list, so every ad slot collapses.
     */
    private List<NativeAd> mNativeAds;

    //Handle lists with native ads
    Integer[] adPos={2,8,15};

    public interface CategoriesClickListener {
        void onPremiumClick();

        void onItemClick(int position);

        void onSeeMoreClick();

        void onCategoryClick(int position);
    }

    public RadioCategoriesAdapter(Context context,
                                  ArrayList<RadioCategoriesItem> arrayList,List<NativeAd> newNativeAds,ArrayList<WallpaperCategoriesItem> arrayList_wp_cat,boolean isPremium) {
        this.arrayList = arrayList;
        methods=new Methods(context);
        filteredArrayList = arrayList;
        this.mContext=context;
        this.arrayList_wp_cat =arrayList_wp_cat;
        this.isPremium=isPremium;
        if (!isPremium) {
            mNativeAds = newNativeAds;
        }
        else
            mNativeAds = new ArrayList<>();
        // Tiles sit between three 5dp gaps. For example, a 1080 px screen at density 3 gives 15 px
        // gaps and (1080 - 45) / 2 = 517 px per tile.
        float spaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - spaceSize * 3) / 2);
        columnHeight = columnWidth;
    }


    /**
     * Leaves arrayList_wp_cat as the empty list from its initializer, so the row at position 5
     * hides its content.
     */
    public RadioCategoriesAdapter(Context context,
                                  ArrayList<RadioCategoriesItem> arrayList,List<NativeAd> newNativeAds,boolean isPremium) {
        this.arrayList = arrayList;
        methods=new Methods(context);
        filteredArrayList = arrayList;
        this.mContext=context;
        this.isPremium=isPremium;
        if (!isPremium) {
            mNativeAds = newNativeAds;
        }
        else
            mNativeAds = new ArrayList<>();
        float spaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - spaceSize * 3) / 2);
        columnHeight = columnWidth;

    }

    /**
     * Replaces the ads regardless of the premium flag and rebinds every row, so newly loaded ads
     * fill their slots.
     */
    public void setNativeAds(List<NativeAd> nativeads){
        mNativeAds = nativeads;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view = null;

        // viewType equals the row position here, because getItemViewType returns the position.
        if (viewType==5) {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.you_may_like_list, parent, false);
        }else {

            try {


                if (viewType == adPos[0] || viewType == adPos[1] || viewType == adPos[2])
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
                else view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ringtone_categories_adapter_item_new, parent, false);
            }catch (Exception | Error e){
                // If inflation fails, an empty View is returned so the row still gets a holder.
                view = new View(mContext);
            }

        }

        // The holder keeps the listener known at creation, but the click handlers read mListener
        // when clicked, so a listener set later still receives clicks.
        return new ViewHolder(view,mListener);
    }

    @SuppressLint({"SetTextI18n", "InflateParams", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {

        // The "you may like" row gets a new horizontal layout manager and RingtonePremiumAdapter
        // on every bind.
        if (position==5) {
            if (arrayList_wp_cat.isEmpty()){
                holder.may_like.setVisibility(View.GONE);
            }else {

                holder.buy_premium_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onPremiumClick();
                        }
                    }
                });



                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(horizontalLayoutManager);

                RingtonePremiumAdapter adapter = new RingtonePremiumAdapter(mContext, arrayList_wp_cat);
                holder.recyclerView.setAdapter(adapter);
                adapter.setOnCategoryClickListener(new RingtonePremiumAdapter.ClickListener() {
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

                holder.type.setText(R.string.wallpapers);


                if (isPremium){
                    holder.premium_part.setVisibility(View.GONE);
                }else {

                    try {
                        holder.premium_part.setVisibility(View.VISIBLE);
                        // While a sale runs, the button shows the discount and a live countdown to
                        // the sale's end.
                        if (Constant.saleInProgress) {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip) + " -50 % OFF");
                            holder.sale_ends.setVisibility(View.VISIBLE);

                            String[] timerParts = Constant.timer_temp.split(":");
                            // Constant.timer_temp is read as hours:minutes:seconds. For example,
                            // "01:02:03" gives (3600 + 120 + 3) * 1000 = 3,723,000 ms.
                            long timer = (Integer.parseInt(timerParts[0]) * 60 * 60 + Integer.parseInt(timerParts[1]) * 60 + Integer.parseInt(timerParts[2])) * 1000;

                            // A rebind cancels the row's earlier countdown, so one timer updates it.
                            if (holder.saleTimer != null) holder.saleTimer.cancel();
                            holder.saleTimer = new CountDownTimer(timer, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Converts the remaining milliseconds back to HH:MM:SS. For
                                    // example, 3,723,000 becomes "01:02:03".
                                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                                    holder.sale_ends.setText(mContext.getString(R.string.sale_ends) + " " + hms);
                                }

                                @Override
                                public void onFinish() {
                                    // Clears the shared sale flag, so later binds take the
                                    // plain-label branch below.
                                    Constant.saleInProgress = false;
                                    holder.go_premium.setText(mContext.getString(R.string.go_vip));
                                    holder.sale_ends.setVisibility(View.GONE);
                                }
                            }.start();
                        } else {
                            holder.go_premium.setText(mContext.getString(R.string.go_vip));
                            holder.sale_ends.setVisibility(View.GONE);
                        }
                    }catch (Throwable throwable){
                        // Any parse or view failure, such as a timer string without three parts,
                        // hides the whole premium block.
                        holder.premium_part.setVisibility(View.GONE);
                    }

                }
            }

        }else {

            int listPosition=position;
            if (position==0){
                Log.e("listPositionTest123","onBindViewHolder");
            }
            // Converts the row position into an index in arrayList by skipping each ad slot and the
            // "you may like" row already passed. For example, position 10 becomes 7.
            if (position>adPos[0]){
                listPosition--;
            }
            if (position>adPos[1]){
                listPosition--;
            }
            if (position>adPos[2]){
                listPosition--;
            }
            if (position>5) listPosition--;
                // An ad slot shows an ad only if that slot's ad has been loaded; otherwise the
                // slot collapses.
                if (position == adPos[0] || position == adPos[1] || position == adPos[2]) {

                    try {
                        if (mNativeAds!=null) {
                            int finalPosition = position;
                            // Slot 2 needs at least one ad, slot 8 two and slot 15 three. For
                            // example, with two loaded ads the slot at 15 is hidden.
                            if (finalPosition ==adPos[0] && mNativeAds.size() > 0 || finalPosition ==adPos[1] && mNativeAds.size() > 1 || finalPosition ==adPos[2] && mNativeAds.size() > 2) {
                                NativeAd currentNativeAd = mNativeAds.get(getAdIndex(finalPosition));
                                adsPosition++;
                                populateNativeAdView(currentNativeAd, holder.adView, holder.root);
                                holder.ad_root.setVisibility(View.VISIBLE);
                            } else {
                                holder.ad_root.setVisibility(View.GONE);
                            }
                            if (position == 69)
                                adsPosition = 0;
                        }
                        else {
                            holder.ad_root.setVisibility(View.GONE);
                        }
                    }catch (Throwable throwable){
                        holder.ad_root.setVisibility(View.GONE);
                    }



                }
                else {
                    try {
                        holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Sizes both the icon and the click area to the square tile computed in
                        // the constructor.
                        holder.categoryIcon.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
                        holder.click_container.setLayoutParams(new RelativeLayout.LayoutParams(
                                columnWidth, columnHeight));
                        holder.categoryName.setText(arrayList.get(listPosition).getName());
                        holder.numberOfCat.setText(arrayList.get(listPosition).getItem_count() + " " + mContext.getResources().getString(R.string.radio_category_extension));
                        Picasso.get().load(arrayList.get(listPosition).getImageBig())
                                .placeholder(R.drawable.blue_gradient).into(holder.categoryIcon);


                        // Captures the index into the currently displayed (possibly filtered)
                        // arrayList, which is the same list getID reads.
                        int finalpos = listPosition;
                        holder.click_container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onItemClick(finalpos);
                                }
                            }
                        });
                    }catch (Throwable throwable){
                        // A failed bind, such as an index past the end of a shorter filtered list,
                        // hides the row.
                        holder.root.setVisibility(View.GONE);
                    }
                }
        }


    }

    /**
     * Each position is its own view type, so holders are only reused for the same position, and
     * the layout choice in onCreateViewHolder depends on this.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one row per ad slot that fits and, past four items, the "you may like" row. 0 items
        // give 0 rows, 3 give 4 (ad at 2), 12 give 15 (ads at 2 and 8), and 13 give 17.
        int adRows=0;

        if (arrayList.size()==0){
            adRows=0;
        }else if (arrayList.size()<4){
            adRows=1;
        }else if (arrayList.size()<13){
            adRows=2;
        }else{
            adRows=3;
        }

        return arrayList.size()+adRows+(arrayList.size()>4?1:0);


    }

    /**
     * Reads the displayed list, so it accepts the indexes passed to onItemClick.
     */
    public String getID(int position) {
        return arrayList.get(position).getId();
    }

    /**
     * Creates one NameFilter on first use and returns the same instance afterwards.
     */
    public Filter getFilter() {
        if(filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Looks up the views of all three row layouts; only those present in the inflated layout are
     * non-null, and each bind branch uses only its own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        TextView categoryName, numberOfCat,buy_premium_button;
        ImageView categoryIcon;
        View click_container, root;
        CategoriesClickListener listener;

        NativeAdView adView;
        ConstraintLayout ad_root;
        RecyclerView recyclerView;
        TextView type,see_more,go_premium,sale_ends;
        /**
         * Kept per holder so a rebind can cancel the countdown already running on that row.
         */
        CountDownTimer saleTimer;
        ConstraintLayout may_like,premium_part;
        // get the reference of item view's
        private ViewHolder(View itemView,CategoriesClickListener listener) {
            super(itemView);

            root=itemView;
            categoryName = itemView.findViewById(R.id.nameTextView);
            numberOfCat = itemView.findViewById(R.id.soundsTextView);
            categoryIcon = itemView.findViewById(R.id.iconImageView);
            click_container = itemView.findViewById(R.id.click_container);
            ad_root=itemView.findViewById(R.id.ad_root);

            buy_premium_button=itemView.findViewById(R.id.buy_premium_button);

            recyclerView = itemView.findViewById(R.id.categories);
            type = itemView.findViewById(R.id.type);
            see_more = itemView.findViewById(R.id.see_more);
            may_like = itemView.findViewById(R.id.may_like);
            go_premium=itemView.findViewById(R.id.go_premium);
            sale_ends=itemView.findViewById(R.id.sale_ends);
            premium_part=itemView.findViewById(R.id.premium_part);


            this.listener = listener;
            // Registers the asset views with the NativeAdView so the SDK can track them; this runs
            // only for the ad layout.
            adView = itemView.findViewById(R.id.ad_view);
            if (adView != null) {

                adView.setIconView(adView.findViewById(R.id.ad_icon));

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                // Set other ad view mAssets here.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }

        }
    }


    /**
     * Fills the registered asset views from the ad and then attaches it. If any asset view is
     * missing or the wrong type, the catch hides the whole row.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView,View root) {

        if (adView != null) {
            try {
                adView.setVisibility(View.VISIBLE);
                // Set the mAssets views.
                ((TextView) adView.getHeadlineView())
                        .setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView())
                        .setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(nativeAd.getMediaContent());

                // INVISIBLE rather than GONE keeps the layout space when the ad has no rating or
                // icon.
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
                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAd);

            }catch (Throwable throwable){
                root.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Runs a case-insensitive substring match of the query against category names in the source
     * list.
     */
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // For example, the query "jazz" keeps a category named "Smooth Jazz"; an empty query
            // returns the full source list.
            if (filterString.toString().length() > 0) {
                final ArrayList<RadioCategoriesItem> list = new ArrayList<>();
                int count = filteredArrayList.size();

                for (int i = 0; i < count; i++) {
                    String filterableString = filteredArrayList.get(i).getName();
                    if (filterableString.toLowerCase().
                            contains(filterString)) {
                        list.add(filteredArrayList.get(i));
                    }
                }

                results.count = list.size();
                results.values = list;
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
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // getItemCount recomputes the ad and "you may like" rows from the new list size, so a
            // short result can drop ad slots.
            arrayList = (ArrayList<RadioCategoriesItem>) results.values;
            notifyDataSetChanged();
        }

    }



    public void setOnItemClickListener(CategoriesClickListener listener) {
        mListener = listener;
    }

    /**
     * Maps an ad slot position to its index in mNativeAds: 2 gives 0, 8 gives 1, 15 gives 2, and
     * any other position also gives 0.
     */
    private int getAdIndex(int pos) {
        switch (pos) {
            case 8:
                return 1;
            case 15:
                return 2;

            default:
                return 0;
        }
    }

}
