/*
 * Shows up to six ringtone category tiles, each with its name and small image, as the horizontal
 * list inside the you-may-like row. A tile click reports its position to the ClickListener from
 * setOnCategoryClickListener; that field is read at click time, so it can be set after the adapter
 * is attached.
 */
package com.belnoro.ui.wallpapers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WallpaperPremiumAdapter extends RecyclerView.Adapter<WallpaperPremiumAdapter.ViewHolder> {

    private Context mContext;
    private List<RingtoneCategoriesItem> categoriesItems;

    private ClickListener mListener;

    public WallpaperPremiumAdapter(Context context, List<RingtoneCategoriesItem> categoriesItems) {
        mContext = context;
        this.categoriesItems = categoriesItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premium_promo_item, parent, false);

        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure while binding is ignored, and the tile keeps whatever was already set.
        try {
            final int finalpos = position;

            RingtoneCategoriesItem favItem = categoriesItems.get(position);

            holder.nameTextView.setText(favItem.getName());
            holder.nameTextView.setEllipsize(TextUtils.TruncateAt.END);

            // With no image URL, cancelling first keeps a load still pending for this recycled
            // view from covering the placeholder.
            if (TextUtils.isEmpty(favItem.getImageSmall())) {
                Picasso.get().cancelRequest(holder.iconImageView);
                holder.iconImageView.setImageResource(R.drawable.blue_gradient);
            } else {
                Picasso.get().load(favItem.getImageSmall())
                        .placeholder(R.drawable.blue_gradient)
                        .into(holder.iconImageView);
            }

            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onCategoryClick(finalpos);
                    }
                }
            });

        } catch (Throwable ignored) {

        }

    }

    @Override
    public int getItemCount() {
        // At most six tiles: ten categories show six, four show four.
        return Math.min(categoriesItems.size(), 6);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnCategoryClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * clickListener is stored here, but tile clicks go through the adapter's mListener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        ImageView iconImageView;
        TextView nameTextView;
        ClickListener clickListener;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.v = v;
            iconImageView = v.findViewById(R.id.iconImageView);
            nameTextView = v.findViewById(R.id.nameTextView);
            clickListener = listener;
        }
    }

    public interface ClickListener {
        void onCategoryClick(int position);
    }
}
