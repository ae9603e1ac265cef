/*
 * Shows a list of quotes in a RecyclerView with up to three native ad rows mixed in at adapter
 * positions 2, 7 and 12. getItemViewType returns the position itself, so onCreateViewHolder can
 * pick the ad layout for those three positions and the quote layout for all others.
 * onBindViewHolder turns an adapter position into a list index by subtracting the ad slots before
 * it. It then either fills the ad row from mNativeAds or writes the quote text and wires the
 * favorite, copy, share, author and edit buttons. Favorite state is read and written through
 * DBHelper with a flag set by whichever constructor built the adapter, and row and edit taps reach
 * the listener from setOnItemClickListener as list indexes.
 */
package com.belnoro.ui.quotes.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belnoro.ui.quotes.items.QuoteItem;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;

import java.util.ArrayList;
import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {
    private String category = "";
    /**
     * Adapter positions of the ad rows. onCreateViewHolder, onBindViewHolder and getAdIndex all
     * compare against these three values, and getItemCount's thresholds of 2, 6 and 10 are each
     * slot position minus the ads before it, so changing one means changing all.
     */
    Integer[] adPos = {2, 7, 12};
    private Context mContext;
    private Methods methods;
    private ArrayList<QuoteItem> arrayList;
    private List<NativeAd> mNativeAds;
    /**
     * Shared by every row and overwritten on each bind and each favorite tap; within one call it
     * carries the database answer to the icon update.
     */
    private Boolean isFav;
    private int columnWidth;
    private int columnHeight;
    private ClickListener mListener;
    private DBHelper dbHelper;

    /**
     * Set only by the second constructor and false otherwise; it picks the boolean passed to every
     * DBHelper favorite call.
     */
    private boolean fromFav;

    private int adsPosition = 0;


    /**
     * Used for a category list: the category goes to every DBHelper call and fromFav stays false.
     */
    public QuoteAdapter(Context context, ArrayList<QuoteItem> beanArrayList, List<NativeAd> mNativeAds, String cate) {

        methods = new Methods(context);
        this.arrayList = beanArrayList;
        this.mNativeAds = mNativeAds;
        this.mContext = context;
        this.category = cate;

        // Converts 5dp to pixels for the current screen density.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        // Half of the width left after three padding gaps: if getScreenWidth returns 1080 and
        // padding is 15, (1080 - 45) / 2 = 517.5, cast down to 517. The height equals the width,
        // giving square cells.
        columnWidth = (int) ((methods.getScreenWidth() - ((padding * 3))) / 2);
        columnHeight = columnWidth;

        dbHelper = new DBHelper(context);
        methods = new Methods(mContext);
    }
    /**
     * Used for the favorites list: category keeps its initial value and fromFav selects the other
     * DBHelper flag.
     */
    public QuoteAdapter(Context context, ArrayList<QuoteItem> beanArrayList, List<NativeAd> mNativeAds, boolean fromFav) {

        methods = new Methods(context);
        this.arrayList = beanArrayList;
        this.mNativeAds = mNativeAds;
        this.mContext = context;
        this.fromFav = fromFav;

        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        columnWidth = (int) ((methods.getScreenWidth() - ((padding * 3))) / 2);
        columnHeight = columnWidth;

        dbHelper = new DBHelper(context);
        methods = new Methods(mContext);
    }

    /**
     * Swaps in a new ad list and rebinds every row, so slots hidden earlier for lack of an ad can
     * show one once it is loaded.
     */
    public void setNativeAds(List<NativeAd> mNativeAds) {
        this.mNativeAds = mNativeAds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View noAds;
        try {
            // viewType is the adapter position (see getItemViewType), so this compares positions
            // directly.
            if (viewType == adPos[0] || viewType == adPos[1] || viewType == adPos[2]) {
                noAds = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_for_ringtone_categories, parent, false);
            } else {
                noAds = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quote, parent, false);
            }
        } catch (Exception | Error es){
            // If inflation fails, an empty View stands in; the ViewHolder then finds none of its
            // child views, and those fields stay null.
            noAds = new View(mContext);
        }
        // mListener is read at this moment, but the click handlers read the adapter's mListener
        // again at click time.
        return new ViewHolder(noAds, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (position == 0) {
            Log.e("listPositionTest123", "onBindViewHolder");
        }

        // Map the adapter position to the list index by skipping the ad slots before it
        int itemPos;
        // The later checks overwrite rather than add: position 9 first gives 8, then, being past
        // 7, gives 9 - 2 = 7.
        if (position > adPos[0]) {
            itemPos = position - 1;
        } else {
            itemPos = position;
        }
        if (position > adPos[1]) {
            itemPos = position - 2;
        }

        if (position > adPos[2]) {
            itemPos = position - 3;
        }
        // Captured as final so the click handlers below can use the index computed for this bind.
        final int finalpos = itemPos;

        if (position == adPos[0] || position == adPos[1] || position == adPos[2]) {

            NativeAd nativeAd;

            try {
                // A slot shows an ad only if the list holds one for it: slot 2 needs at least one
                // ad, slot 7 two and slot 12 three. With two ads, slot 12 is hidden.
                if (mNativeAds != null && (position == adPos[0] && mNativeAds.size() > 0 ||
                        position == adPos[1] && mNativeAds.size() > 1 ||
                        position == adPos[2] && mNativeAds.size() > 2)) {
                    // getAdIndex maps 2, 7 and 12 to list indexes 0, 1 and 2.
                    nativeAd = mNativeAds.get(getAdIndex(position));
                    adsPosition++;
                    populateNativeAdView(nativeAd, holder.adView, holder.root);
                    holder.ad_root.setVisibility(View.VISIBLE);

                } else {
                    // The row stays in the list with its ad container collapsed, so the quote
                    // indexes computed above still line up.
                    holder.ad_root.setVisibility(View.GONE);
                }
                if (position == 69) adsPosition = 0;
            } catch (Throwable e) {
                holder.ad_root.setVisibility(View.GONE);
            }

        } else {
            try {
                // The two branches differ only in the last argument passed to DBHelper, taken from
                // fromFav.
                if (fromFav){
                    // The icon state is read from the database on each bind rather than kept on
                    // the QuoteItem.
                    isFav = dbHelper.isFav(arrayList.get(finalpos).getId(), "quotes", category, true);
                    Methods.setFavImageRing(isFav, holder.imageView_fav);
                    // The displayed text is wrapped in double quotes; copy and share below use the
                    // raw quote.
                    holder.quote.setText("\"" + arrayList.get(finalpos).getQuote() + "\"");

                    // Row taps report the list index, not the adapter position, so listeners can
                    // index arrayList directly.
                    holder.container_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(finalpos);
                        }
                        }
                    });
                    holder.favorite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // State is read again at tap time, so the toggle follows what is
                            // stored, not the value seen at bind time.
                            isFav = dbHelper.isFav(arrayList.get(finalpos).getId(), "quotes", category, true);
                            if (!isFav) {
                                dbHelper.addFavQuotes(arrayList.get(finalpos), category, true);
                                isFav = true;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.removeFav(arrayList.get(finalpos).getId(), "quotes", category, true);
                                isFav = false;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                            }
                            Methods.setFavImageRing(isFav, holder.imageView_fav);

                            // Plays the bounce animation on the icon after each toggle, whichever
                            // way it went.
                            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce2);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            holder.imageView_fav.startAnimation(myAnim);
                        }
                    });
                }else {
                    // Same steps as the branch above, with the flag false.
                    isFav = dbHelper.isFav(arrayList.get(finalpos).getId(), "quotes", category, false);
                    Methods.setFavImageRing(isFav, holder.imageView_fav);
                    holder.quote.setText("\"" + arrayList.get(finalpos).getQuote() + "\"");

                    holder.container_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClick(finalpos);
                            }
                        }
                    });
                    holder.favorite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isFav = dbHelper.isFav(arrayList.get(finalpos).getId(), "quotes", category, false);
                            if (!isFav) {
                                dbHelper.addFavQuotes(arrayList.get(finalpos), category, false);
                                isFav = true;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.removeFav(arrayList.get(finalpos).getId(), "quotes", category, false);
                                isFav = false;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                            }
                            Methods.setFavImageRing(isFav, holder.imageView_fav);

                            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce2);
                            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                            myAnim.setInterpolator(interpolator);
                            holder.imageView_fav.startAnimation(myAnim);
                        }
                    });
                }


                // Shows the quote's author as a short toast.
                holder.about.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, arrayList.get(finalpos).getAuthor(), Toast.LENGTH_SHORT).show();
                    }
                });

                holder.copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // setPrimaryClip replaces what the clipboard held. The toast appears
                            // only when the service was found, and any failure is dropped
                            // silently.
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("quote", arrayList.get(finalpos).getQuote());
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(mContext, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                });

                // Opens the system chooser with the plain quote text; any throwable from building
                // or starting it is ignored.
                holder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, arrayList.get(finalpos).getQuote());
                            sendIntent.setType("text/plain");
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share Quote"));
                        } catch (Throwable throwable) {
                        }
                    }
                });

                // Edit sends the same callback as a row tap, so the listener cannot tell the two
                // apart.
                holder.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClick(finalpos);
                        }
                    }
                });

            } catch (Throwable e) {
                // Any failure while binding, including a holder whose views are null, hides the
                // whole row instead of crashing.
                holder.root.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position, and onCreateViewHolder can choose layouts by position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * The list size plus the number of ad slots reached. Under 2 quotes there are none, under 6
     * there is 1, under 10 there are 2, otherwise 3. For example, 9 quotes give 11 rows with ads
     * at 2 and 7, and 10 quotes give 13 rows with ads at 2, 7 and 12. An empty list gives no
     * rows, so no ad is shown alone.
     */
    @Override
    public int getItemCount() {
        int size;
        if (arrayList.size() < 2){
            size = 0;
        }else if (arrayList.size() < 6){
            size = 1;
        }else if (arrayList.size() < 10){
            size = 2;
        }else {
            size = 3;
        }
        return arrayList.size() + size;
    }

    /**
     * Looks up the views of both layouts; any id that the inflated layout lacks leaves its field
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout copy,share,favorite,edit;
        TextView quote;
        View root, container_click;
        ImageView imageView_fav, about;
        ClickListener listener;
        ConstraintLayout ad_root;
        NativeAdView adView;

        private ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            root = itemView;

            copy = itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.share);
            favorite = itemView.findViewById(R.id.favorites);
            edit = itemView.findViewById(R.id.edit);

            quote = itemView.findViewById(R.id.quote);

            imageView_fav = itemView.findViewById(R.id.iv_fav_latest_ring);

            //ad
            ad_root = itemView.findViewById(R.id.ad_root);

            about = itemView.findViewById(R.id.about);

            container_click = itemView.findViewById(R.id.container_click);

            this.listener = listener;

            //ad
            adView = itemView.findViewById(R.id.ad_view);

            // Registers the asset views with the NativeAdView once per holder, so
            // populateNativeAdView can fetch them by role and cast them.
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
     * Fills the registered asset views from the ad and then attaches it; does nothing when the
     * holder has no ad view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, View root) {
        if (adView != null){
            try {
                // The casts below assume the views registered in ViewHolder are a TextView, a
                // TextView and a Button; a mismatch throws and is caught below.
                adView.setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(nativeAd.getMediaContent());


                // A missing rating or icon is hidden with INVISIBLE, which keeps its space so the
                // layout does not shift between ads.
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

                // Attached after the assets are filled, so the view is registered with the ad it
                // shows.
                adView.setNativeAd(nativeAd);
            }catch (Throwable throwable){
                // Any failure hides the whole row rather than leaving a half-filled ad.
                root.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Can be set before or after binding, since the row and edit handlers read mListener when
     * tapped.
     */
    public void setOnItemClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * pos is an index into the quote list, with ad rows already taken out.
     */
    public interface ClickListener {
        void onItemClick(int pos);
    }

    /**
     * Maps an ad slot position to its index in mNativeAds.
     */
    private int getAdIndex(int pos) {
        switch (pos) {
            case 2:
                return 0;
            case 7:
                return 1;
            case 12:
                return 2;
        }
        // Any other position falls back to the first ad; onBindViewHolder calls this only for the
        // three slot positions.
        return 0;
    }

}
