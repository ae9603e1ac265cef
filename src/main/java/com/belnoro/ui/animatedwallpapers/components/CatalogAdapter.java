/*
 * Feeds a RecyclerView with wallpaper catalog rows and mixes in up to three native ad rows at the
 * fixed adapter positions 3, 10 and 17. setContent replaces the item list, and getItemCount adds
 * ad slots according to how many items there are. The view type equals the position, so
 * onCreateViewHolder can pick the ad layout or the catalog layout for each position.
 * onBindViewHolder maps each position back to an item index, then either fills an ad through
 * populateNativeAdView or loads a thumbnail with Picasso. Row clicks pass the item index to the
 * listener set through setOnItemClickListener.
 */
package com.belnoro.ui.animatedwallpapers.components;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.animatedwallpapers.data.CatalogItem;
import com.belnoro.ui.animatedwallpapers.utils.UrlFactory;
import com.belnoro.utils.Methods;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder>{
    private final Context context;
    private final LayoutInflater inflater;
    private final List<CatalogItem> itemList;
    private int columnWidth;
    /**
     * Set through setOnItemClickListener and may be null; it is read when a click happens, not
     * when the row is bound.
     */
    private AnimatedWallpaperClickListener mListener;
    /**
     * Supplied by the caller and may be null; the ad at index k fills ad slot k, and a slot with
     * no ad is hidden.
     */
    private List<NativeAd> mNativeAds;
    private int adsPosition = 0;
    /**
     * Adapter positions kept for ad rows, in ascending order seven apart; getItemCount's
     * item-count thresholds of 3, 9 and 15 are the counts at which each of these positions first
     * exists.
     */
    Integer[] adPos = {3,10,17};

    private Methods methods;

    public CatalogAdapter(Context context,List<NativeAd> mNativeAds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        methods=new Methods(context);
        itemList = new ArrayList<>();
        this.mNativeAds = mNativeAds;

        // The 4 dp spacing is converted to pixels for this display, and the column width is the
        // screen width less that one gap, which is the basis for a full-width row.
        float cellSpacing = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_SPACING, context.getResources().getDisplayMetrics());
        columnWidth = (int) (methods.getScreenWidth() - cellSpacing);

    }
    public void setContent(List<CatalogItem> items) {
        itemList.clear();
        itemList.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        try {
            // Because getItemViewType returns the position, viewType is the adapter position here,
            // so only positions 3, 10 and 17 get the ad layout.
            if (viewType == adPos[0] || viewType == adPos[1] || viewType == adPos[2]) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_animated_wallpaper_catalog, parent, false);
            }
        } catch (Exception | Error e) {
            // If inflation fails, a bare View is used, so every view lookup in the holder finds
            // nothing and its fields stay null.
            v = new View(context);
        }
        return new ViewHolder(v, mListener);
    }
    


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only gives a holder back to the same
        // position, and ad and catalog layouts are never swapped between rows.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Marks the holder as not recyclable once it is attached, so it is not returned to the
        // pool after it scrolls away.
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (position == 0){
            Log.e("listPositionTest123","onBindViewHolder");
        }

        // Map the adapter position to the item index, skipping the ad slots before it
        int datapost = position;

        // Each later check overrides the earlier one. Position 12 passes the first two checks and
        // gives 10, and position 20 passes all three and gives 17.
        if (position > adPos[0]) {
            datapost = position -1;
        }

        if (position > adPos[1]) {
            datapost = position -2;
        }

        if (position > adPos[2]) {
            datapost = position -3;
        }

        if (position == adPos[0] || position == adPos[1] || position == adPos[2]) {
        
			try {
				if (mNativeAds!=null) {
					// Slot k is shown only when at least k+1 ads were supplied; with two ads, the
					// row at position 17 is hidden.
					if ((position == adPos[0] && mNativeAds.size() > 0) || (position == adPos[1] && mNativeAds.size() > 1) || (position == adPos[2] && mNativeAds.size() > 2)) {
						// getAdIndex turns positions 3, 10 and 17 into ad indexes 0, 1 and 2.
						NativeAd ad = mNativeAds.get(getAdIndex(position));
						adsPosition++;

						populateNativeAdView(ad, holder.adView, holder.ad_root);
						holder.ad_root.setVisibility(View.VISIBLE);
					} else {
						holder.ad_root.setVisibility(View.GONE);
					}
				} else {
					holder.ad_root.setVisibility(View.GONE);
				}

				if (position==69){
					adsPosition = 0;
				}
			}catch (Throwable t){
				holder.ad_root.setVisibility(View.GONE);
			}

		} else {
			try {
				CatalogItem wallpaper = itemList.get(datapost);
				String path = UrlFactory.getThumbnailUrl(wallpaper);

				if (wallpaper.getVip()) {
					holder.vip_icon.setVisibility(View.VISIBLE);
				} else {
					holder.vip_icon.setVisibility(View.GONE);
				}

				// The listener gets the item index, not the adapter position; the row at position
				// 12 reports 10.
				int finalPosition = datapost;
				holder.frameBorder.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mListener != null)
							mListener.onItemClick(finalPosition);
					}
				});

				// The preview and the overlay below it are both 0.6 of columnWidth tall, with the
				// overlay aligned to the bottom of the row.
				holder.preview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6)));

				RelativeLayout.LayoutParams rlMid = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, (int) (columnWidth * 0.6));
				rlMid.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				holder.views.setLayoutParams(rlMid);

				// A gradient placeholder shows while the image loads, and the progress bar is
				// hidden whether the load succeeds or fails.
				Picasso.get().load(path)
						.placeholder(R.drawable.blue_gradient)
						.into(holder.preview, new Callback() {
							@Override
							public void onSuccess() {
								holder.progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onError(Exception ex) {
								holder.progressBar.setVisibility(View.GONE);
							}
						});
			} catch (Throwable t) {
                Log.e("noAd","Error");
			}
		}
    }

    @Override
    public int getItemCount() {
        // The number of ad slots depends on the number of items: 0–2 items give 0 slots, 3–8 give 1,
        // 9–14 give 2, and 15 or more give 3. For example, 12 items give 14 rows, with slots at
        // positions 3 and 10.
        int total = itemList.size() < 3 ? 0 : itemList.size() < 9 ? 1 : itemList.size() < 15 ? 2 : 3;

        // The row counts that result: 3 items give 4 rows (positions 0–3), 9 items give 11 rows
        // (up to 10), and 15 items give 18 rows (up to 17).
        return itemList.size() + total;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView preview, vip_icon, offline;
        TextView title;
        final ProgressBar progressBar;
        View views;
        ConstraintLayout ad_root;
        AnimatedWallpaperClickListener listener;
        NativeAdView adView;
        CardView frameBorder;


        /**
         * Looks up the views of both layouts; any id that is missing from the inflated layout
         * leaves its field null, so which fields are set depends on the layout that was used.
         */
        private ViewHolder(View itemView, AnimatedWallpaperClickListener listener) {
            super(itemView);

            title = itemView.findViewById(R.id.catalog_text_title);
            offline = itemView.findViewById(R.id.catalog_img_offline);
            preview = itemView.findViewById(R.id.catalog_preview);
            progressBar = itemView.findViewById(R.id.catalog_progress);
            views = itemView.findViewById(R.id.view_latest_wall);
            vip_icon = itemView.findViewById(R.id.vip_icon);
            ad_root = itemView.findViewById(R.id.ad_root);
            frameBorder = itemView.findViewById(R.id.frameBorder);

            this.listener = listener;
            adView = itemView.findViewById(R.id.ad_view);

            // Initialize and bind native ad components
            if (adView != null) {
                // Registers the asset views with the NativeAdView so that populateNativeAdView can
                // get them back through its getters and fill them.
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
     * Does nothing when adView is null, and any failure while filling the ad hides the whole ad
     * row through ad_root.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View ad_root) {
        if (adView!=null){
            try {
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();

                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                // A missing rating or icon is made INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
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

                // Called only after every asset view is filled, and binds this ad to the view.
                adView.setNativeAd(nativeAd);
            }catch (Throwable t){
                ad_root.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(AnimatedWallpaperClickListener listener) {
        mListener = listener;
    }

    public interface AnimatedWallpaperClickListener {
        public void onItemClick(int position);
    }

    /**
     * The gap in dp that is taken once from the screen width to get columnWidth.
     */
    private static final int CELL_SPACING = 4;

    /**
     * Takes an adapter position, not an item index: 10 gives 1, 17 gives 2, and 3 or any other
     * value gives 0.
     */
    private int getAdIndex(int datapost) {
        switch (datapost) {
            case 10:
                return 1;
            case 17:
                return 2;
            case 3:
            default:
                return 0;
        }}


}
