/*
 * Feeds the horizontal wallpaper strip inside the "you may like" row, showing at most six
 * categories, each with a name and a small image. A tile click reports its position to a
 * ClickListener, and RingtoneCategoriesAdapter relays it as onCategoryClick. The listener is read
 * at click time, so it may be set after the adapter is attached.
 */
package com.belnoro.ui.ringtones.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RingtonePremiumAdapter extends RecyclerView.Adapter<RingtonePremiumAdapter.ViewHolder> {

    private List<WallpaperCategoriesItem> categoriesItems;
    private Context mContext;
    private ClickListener mListener;

    public RingtonePremiumAdapter(Context mContext, List<WallpaperCategoriesItem> CategoriesItems) {
        this.mContext = mContext;
        this.categoriesItems = CategoriesItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // If the layout fails to inflate, a plain empty View is used instead. It has no text or
        // image views, so binding throws and the catch in onBindViewHolder absorbs it, leaving an
        // empty tile.
        try {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_promo_item, parent, false);
        } catch (Exception | Error e) {
            v = new View(mContext);
        }
        return new ViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int finalpos) {

        // Any failure during binding, including an out-of-range position, is swallowed and leaves
        // the tile as it was.
        try {
            WallpaperCategoriesItem item = categoriesItems.get(finalpos);
            holder.nameTextView.setText(item.getName());
            // Long names are cut with an ellipsis at the end.
            holder.nameTextView.setEllipsize(TextUtils.TruncateAt.END);
            Picasso.get().load(item.getImageSmall()).placeholder(R.drawable.blue_gradient).into(holder.iconImageView);

            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onCategoryClick(finalpos);
                }
            });
        } catch (Throwable th) {
        }

    }

    @Override
    public int getItemCount() {
        // Caps the strip at six tiles: ten categories show six, and four show four.
        return Math.min(categoriesItems.size(), 6);
    }

    public void setOnCategoryClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View v;
        TextView nameTextView;
        ImageView iconImageView;
        ClickListener clickListener;

        /**
         * The listener passed in is kept on the holder, while clicks use the adapter's current
         * mListener.
         */
        public ViewHolder(View itemView, ClickListener clickListener) {
            super(itemView);
            this.v = itemView;
            iconImageView = itemView.findViewById(R.id.iconImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            this.clickListener = clickListener;
        }

    }

    public interface ClickListener {
        void onCategoryClick(int position);
    }

}
