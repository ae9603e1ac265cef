/*
 * Builds one RecyclerView list that mixes quote rows with Google native ads. The mix is stored in
 * items, and originalPositions records the slot where each quote's index landed. The constructor
 * and setNativeAds both walk slot indexes, placing an ad wherever isAdPosition matches and the
 * next quote otherwise. getItemViewType then picks the holder by checking whether a slot holds a
 * NativeAd. QuotesViewHolder reverses originalPositions to pick a gradient and to report clicks by
 * quote index, and AdViewHolder fills a NativeAdView from the ad's assets.
 */
package com.belnoro.ui.home.adapter;

import android.content.Context;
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

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.quotes.items.QuoteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularQuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Quote source; its indexes are the keys of originalPositions and the first value passed to
     * ClickListener.
     */
    private ArrayList<QuoteItem> arrayList;
    private List<NativeAd> mNativeAds;
    private ClickListener mListener;
    /**
     * Adapter slots where ads go; isAdPosition reads only as many entries as there are usable ads,
     * and nothing here sorts them or removes duplicates.
     */
    int[] adPositions;
    private String category;
    static final int ITEM_TYPE_RINGTONE = 0;
    static final int ITEM_TYPE_AD = 1;
    /**
     * Mixed QuoteItem and NativeAd objects in display order; its size is what getItemCount
     * returns.
     */
    private List<Object> items;
    /**
     * Maps a quote's index in arrayList to its slot in items, e.g. quote 3 -> slot 4 when one ad
     * sits before it at slot 2.
     */
    private Map<Integer, Integer> originalPositions;

    public PopularQuoteAdapter(Context context, ArrayList<QuoteItem> arrayList, List<NativeAd> nativeAds,
                               String category, int[] adPositions) {
        this.arrayList = arrayList;
        mNativeAds = nativeAds;
        this.mContext = context;
        this.category = category;
        items = new ArrayList<>();
        this.adPositions = adPositions;
        originalPositions = new HashMap<>();
        // Any exception stops the build and is swallowed, leaving items with whatever was added
        // before it.
        try {
            // One slot is reserved per entry in adPositions. Example: 5 quotes, adPositions {2,5}
            // and 2 ads give 7 slots: q0, q1, ad0, q2, q3, ad1, q4, with originalPositions {0:0,
            // 1:1, 2:3, 3:4, 4:6}.
            int totalSize = arrayList.size() + adPositions.length;
            int ringtoneIndex = 0;
            int adIndex = 0;
            int i = 0;
            int adCount = Math.min(nativeAds.size(), adPositions.length);
            while (i < totalSize) {
                if (adIndex < nativeAds.size() && isAdPosition(i, adCount)) {
                    items.add(nativeAds.get(adIndex++));
                } else {
                    items.add(arrayList.get(ringtoneIndex));
                    originalPositions.put(ringtoneIndex, i);
                    ringtoneIndex++;
                }
                i++;
            }
        } catch (Throwable ignored) {}
    }
    /**
     * Rebuilds items and originalPositions from scratch for a new ad list, then redraws the whole
     * list; the list passed in is not stored. Slots total quotes plus usable ads, so 5 quotes with
     * adPositions {2,5,9} and 2 ads fill 7 slots and position 9 is never checked. The else-if adds
     * nothing to a slot once the quotes run out.
     */
    public void setNativeAds(List<NativeAd> NativeAds) {
        try {
            int adCount = Math.min(NativeAds.size(), adPositions.length);
            items.clear(); // Clear the existing items
            originalPositions.clear(); // Clear the original positions map
            int totalSize = arrayList.size() + adCount;
            int adIndex = 0;
            int ringtoneIndex = 0;
            for (int i = 0; i < totalSize; i++) {
                if (adIndex < adCount && isAdPosition(i, adCount)) {
                    items.add(NativeAds.get(adIndex++)); // Add native ad
                } else if (ringtoneIndex < arrayList.size()) {
                    items.add(arrayList.get(ringtoneIndex++)); // Add quote item
                    originalPositions.put(ringtoneIndex - 1, i); // Store original position
                }
            }
            notifyDataSetChanged(); // Notify adapter of the changes
        }catch (Throwable ignored){}
    }

    /**
     * Linear scan of the first adCount entries of adPositions, so entries beyond the number of ads
     * never produce an ad slot.
     */
    private boolean isAdPosition(int index, int adCount) {
        for (int i = 0; i < adCount; i++) {
            if (adPositions[i] == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the object in the slot, which keeps it consistent with the casts in
        // onBindViewHolder.
        return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_RINGTONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type chosen in onCreateViewHolder, so each cast
        // matches what items holds at this position.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind((NativeAd) items.get(position));
        } else {
            ((QuotesViewHolder) holder).bind((QuoteItem) items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_native_ad_for_ringtones_list_new, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popular_quote, parent, false);
            // The holder gets mListener as it is now, but the click handler set in bind reads the
            // adapter's field at click time.
            return new QuotesViewHolder(view, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuotesViewHolder extends RecyclerView.ViewHolder {

        private TextView quote, about;
        private ImageView category_image;
        View root;
        ClickListener listener;

        private QuotesViewHolder(@NonNull View itemView, ClickListener clickListener) {
            super(itemView);
            root = itemView;
            quote = itemView.findViewById(R.id.quote);
            about = itemView.findViewById(R.id.about);
            category_image = itemView.findViewById(R.id.category_image);
            listener = clickListener;
        }

        public void bind(QuoteItem quoteItem, int position) {
            try {
                int[] backgrounds = {
                        R.drawable.gradient_color_5, R.drawable.gradient_color_6, R.drawable.gradient_color_2,
                        R.drawable.gradient_color_3, R.drawable.gradient_color_4, R.drawable.gradient_color_1
                };

                // Reverse lookup that finds the quote index whose stored slot equals this holder's
                // adapter position; -1 means no entry matched.
                int originalPos = -1;
                for (Map.Entry<Integer, Integer> entry : originalPositions.entrySet()) {
                    if (entry.getValue() == getAdapterPosition()) {
                        originalPos = entry.getKey();
                        break;
                    }
                }
                int backgroundIndex;
                if (originalPos != -1) {
                    // The six gradients cycle by quote index, not by slot, so ads don't shift the
                    // colours: quote 7 gets index 1, which is gradient_color_6.
                    backgroundIndex = originalPos % backgrounds.length;
                    final int finalOriginalPos = originalPos;
                    final int finalBackgroundIndex = backgroundIndex;
                    // The click reports the quote index and the colour index the row was drawn
                    // with. It reads mListener when clicked, so a listener set after binding still
                    // fires.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClick(finalOriginalPos, finalBackgroundIndex);
                            }
                        }
                    });
                } else {
                    // Falls back to the slot position for the colour; no click handler is attached
                    // in this branch.
                    backgroundIndex = position % backgrounds.length;
                }
                category_image.setBackgroundResource(backgrounds[backgroundIndex]);
                about.setText(quoteItem.getAuthor());
                // The quote text is wrapped in literal double quotes.
                quote.setText("\"" + quoteItem.getQuote() + "\"");
            } catch (Throwable ignored) {
            }
        }
    }

    public void setOnItemClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface ClickListener {
        void onItemClick(int position, int color);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        ConstraintLayout ad_root;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ad_root = itemView.findViewById(R.id.ad_root);
            adView = itemView.findViewById(R.id.ad_view);

            // Registering the child views with NativeAdView links each ad asset to its view; this
            // is done once per holder, since holders are reused.
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
            }
        }

        public void bind(NativeAd nativeAd) {
            populateNativeAdView(nativeAd, adView);
        }

        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            if (adView != null) {
                try {
                    adView.setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    NativeAd.Image icon = nativeAd.getIcon();
                    // Star rating and icon are optional assets; a missing one hides its view as
                    // INVISIBLE, so the layout keeps its space.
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
                    // Attaches the ad after its asset views are filled, as the native ad API
                    // expects.
                    adView.setNativeAd(nativeAd);
                } catch (Throwable ignored) {
                }

            }
        }
    }
}
