/*
 * Feeds a RecyclerView with radio station rows mixed with up to three native ad rows, placed at
 * the positions in Constant.adPosRadio. Each adapter position is its own view type, so
 * onCreateViewHolder picks the ad or station layout from the position alone, and onBindViewHolder
 * maps the position back to a data index by subtracting the ad slots before it. Station rows show
 * a title, a Picasso image and a favourite toggle stored through DBHelper. Tapping a row's details
 * copies the shown list into Constant.arrayList_radio and reports the item's index to the
 * registered listener. The name filter matches against the full list kept in filteredArrayList and
 * swaps the shown arrayList.
 */
package com.belnoro.ui.radio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {

    private Context context;
    /**
     * arrayList is the list currently shown and indexed by every bind and click; filteredArrayList
     * keeps the list passed to the constructor, so each filter query starts from all items rather
     * than from the last result.
     */
    private ArrayList<RadioItems> arrayList, filteredArrayList;
    private RadioOnItemClickListener mListener;
    private Methods methods;
    /**
     * Shared by every row and overwritten on each bind, so it only holds the last row's state; the
     * click handler reads the database again instead of trusting it.
     */
    private Boolean isFav;
    private DBHelper dbHelper;
    private List<NativeAd> mNativeAds;
    private int adsPosition = 0;
    private NameFilter filter;

    public RadioAdapter(Context context, ArrayList<RadioItems> arrayList, List<NativeAd> mNativeAds ) {
        this.context = context;
        this.arrayList = arrayList;
        this.filteredArrayList = arrayList;
        this.mNativeAds = mNativeAds;
        dbHelper = new DBHelper(context);
        methods = new Methods(context);
        this.mNativeAds = mNativeAds;
    }
    /**
     * Replacing the ad list changes both the row count and which positions are ad rows, so every
     * row is redrawn.
     */
    public void setNativeAds(List<NativeAd> mNativeAds) {
        this.mNativeAds = mNativeAds;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        try {
            // viewType equals the position (see getItemViewType), so slot i becomes an ad row only
            // when at least i + 1 ads are loaded; with one ad loaded, the second and third slots
            // inflate station rows.
            if(mNativeAds != null && ((viewType == Constant.adPosRadio[0] && mNativeAds.size() >0) || (viewType == Constant.adPosRadio[1] && mNativeAds.size() >1) || (viewType == Constant.adPosRadio[2] && mNativeAds.size() >2) )) {

                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_for_ringtones_list_new, parent, false);
            }else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_player_recycler_view_item, parent, false);
            }
        }  catch (Exception | Error e) {
            // If inflation throws, an empty View is used, so this holder has no subviews at all.
            itemView = new View(context);
        }
        return new ViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            Log.e("listPositionTest123", "onBindViewHolder");
        }
        // For example, with three ads loaded, a row past adPosRadio[1] but not past adPosRadio[2]
        // reads arrayList at position - 2.
        int arrayPos = position;
        // Shift the data index past the ad slots that come before this position
        if (mNativeAds != null && mNativeAds.size() > 0) {
            if (position > Constant.adPosRadio[0] && mNativeAds.size() > 0) {
                arrayPos = position -1;
            }
            if ( position > Constant.adPosRadio[1] && mNativeAds.size() > 1) {
                arrayPos = position -2;
            }
            if ( position > Constant.adPosRadio[2] && mNativeAds.size() > 2) {
                arrayPos = position -3;
            }
        }
        if(mNativeAds != null && ((position == Constant.adPosRadio[0] && mNativeAds.size() >0) || (position == Constant.adPosRadio[1] && mNativeAds.size() >1) || (position == Constant.adPosRadio[2] && mNativeAds.size() >2)) ){
            if(mNativeAds != null && (mNativeAds.size() >0)) {
                // The ad chosen depends only on the position: 7 maps to the second ad, 12 to the
                // third, and every other ad slot to the first.
                NativeAd nativeAd = mNativeAds.get(getAdIndex(position));
                adsPosition++;
                populateNativeAdView(nativeAd, holder.adView);
            }else {
                holder.root.setVisibility(View.GONE);
            }
            if(position == Constant.adPosRadio[2]) {
                adsPosition = 0;
            }
        } else {
            try {
                // The favourite icon is looked up in the database on each bind, by station id and
                // the "radio" type.
                isFav = dbHelper.isFav(arrayList.get(arrayPos).getId(), "radio");

                Methods.setFavImage2(isFav, holder.imageView_fav);
                holder.title.setText(arrayList.get(arrayPos).getUserName());
                Picasso.get().load(arrayList.get(arrayPos).getImageSmall())
                        .placeholder(R.drawable.blue_gradient)
                        .into(holder.imageView);

                // The data index is captured for the click handlers; it is an index into
                // arrayList, not an adapter position.
                int pos = arrayPos;
                holder.imageView_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The state is read again at click time because the shared isFav field may
                        // hold another row's value by now.
                        isFav = dbHelper.isFav(arrayList.get(pos).getId(), "radio");

                        if (!isFav) {

                            dbHelper.addFavRadio(arrayList.get(pos));
                            isFav = true;
                            Toast.makeText(context, context.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();

                        } else {
                            dbHelper.removeFav(arrayList.get(pos).getId(), "radio");
                            isFav = false;
                            Toast.makeText(context, context.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                        }

                        Methods.setFavImage2(isFav, holder.imageView_fav);

                        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce2);

                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);

                        holder.imageView_fav.startAnimation(myAnim);
                    }
                });

                holder.details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            // The global list is refilled with the whole shown list, which is the
                            // filtered list while a filter is active, so the index passed on
                            // refers to that list.
                            Constant.arrayList_radio.clear();
                            Constant.arrayList_radio.addAll(arrayList);
                            // getPosition returns the first index with the same id, which is pos
                            // itself unless an earlier item repeats the id.
                            int listPosition = getPosition(getID(pos));
                            mListener.onItemClick(listPosition);
                        }
                    }
                });
            } catch (Throwable e) {
                // Any failure while binding, such as an index past the end of arrayList, hides
                // this row instead of crashing.
                holder.root.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        int adCount = 0;
        // This is the number of ad slots allowed by list size: 0 items give 0 slots, 1 item gives
        // 1, 2–9 items give 2, and 10 or more give 3. The count is then capped by the ads
        // actually loaded, and a slot is counted only if its position falls within the rows.
        // For example, 20 items with 2 ads gives 22 rows.
        int nativeAdItem = arrayList.size() == 0 ? 0 : arrayList.size() < 2 ? 1 : arrayList.size() >= 10 ? 3 : 2;
        // With no ad list the count is just the number of items.
        if (mNativeAds != null) {
            int maxAds = mNativeAds.size() < nativeAdItem ? mNativeAds.size() : nativeAdItem;
            // The loop stops at the first slot that does not fit, so no later slot is counted
            // either.
            for (int i = 0; i < maxAds && Constant.adPosRadio[i] - adCount <= arrayList.size(); i++) {
                adCount++;
            }
        }
        return arrayList.size() + adCount;
    }

    /**
     * Ids and view types are both the raw position, so holders are grouped per position and never
     * shared between rows of different positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Holders are also marked not recyclable once attached, which keeps each bound ad or
        // station view tied to its holder.
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Reads from the shown list, so the id depends on the filter currently applied.
     */
    public String getID(int posi) {
        return arrayList.get(posi).getId();
    }
    /**
     * Expects the subviews registered in the ViewHolder constructor; the casts assume the ad
     * layout's views have these types.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setVisibility(View.VISIBLE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing rating or icon hides its view but keeps its space, since INVISIBLE is used
        // instead of GONE.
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
        // Called last, after the views are filled, to attach the ad to this view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Created on first use; the same filter instance is returned on every later call.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * One holder class serves both layouts; views absent from the inflated layout stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView title, play_text;
        ImageView imageView, imageView_fav;
        RadioOnItemClickListener listener;
        ConstraintLayout details;
        NativeAdView adView;

        ViewHolder(View itemView, RadioOnItemClickListener listener) {
            super(itemView);
            root = itemView;
            title = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.radio_preview);
            play_text = itemView.findViewById(R.id.play_text);
            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_ring);
            details = itemView.findViewById(R.id.details);
            this.listener = listener;
            adView = itemView.findViewById(R.id.ad_view);

            // adView exists only in the ad layout, so ad subviews are registered only for ad rows.
            if(adView != null) {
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
     * If no item matches, 0 is returned, so the listener receives the first row's index.
     */
    private int getPosition(String id) {
        int a = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (id.equals(arrayList.get(i).getId())) {
                a = i;
                break;
            }
        }
        return a;
    }

    public interface RadioOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(RadioOnItemClickListener listener) {
        this.mListener = listener;
    }
    /**
     * These positions are fixed here and are not read from Constant.adPosRadio.
     */
    private int getAdIndex(int position) {

        switch (position){
            case 7:
                return  1;
            case 12:
                return 2;
            default:
                return 0;
        }
    }
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching ignores case by lowercasing both the query and each item's tags with the
            // default locale.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            if (filterString.toString().length() > 0) {

                ArrayList<RadioItems> filteredItems = new ArrayList<>();

                // Items are matched on getTags, not on the shown user name, using a substring
                // test.
                for (int i = 0, l = filteredArrayList.size(); i < l; i++) {
                    String name = filteredArrayList.get(i).getTags();
                    if (name.toLowerCase().contains(filterString))
                        filteredItems.add(filteredArrayList.get(i));
                }
                results.count = filteredItems.size();
                results.values = filteredItems;

            } else {
                // An empty query returns the full original list, which clears the filter.
                synchronized (this) {
                    results.values = filteredArrayList;
                    results.count = filteredArrayList.size();
                }
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The result replaces arrayList, so the item count, the ad slots that fit and every
            // index used by clicks now follow the filtered list.
            arrayList = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
