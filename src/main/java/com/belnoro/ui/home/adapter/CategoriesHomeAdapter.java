/*
 * Binds a list of categories to rows that show an icon and a name, and passes the tapped category
 * to a listener set with setOnCategoryClickListener. The click handler reads mListener at tap
 * time, so a listener set after rows are bound still receives clicks, and taps are ignored while
 * none is set.
 */
package com.belnoro.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.ui.items.CategoriesItems;

import java.util.List;

public class CategoriesHomeAdapter extends RecyclerView.Adapter<CategoriesHomeAdapter.ViewHolder> {
    private int adsPosition = 0;
    private ClickListener mListener;
    private List<CategoriesItems> categoriesItems;
    private Context mContext;

    /**
     * The given list drives both the item count and binding, and adapter positions index straight
     * into it.
     */
    public CategoriesHomeAdapter(Context mContext, List<CategoriesItems> items) {
        this.mContext = mContext;
        this.categoriesItems = items;
    }

    public interface ClickListener {
        void onCategoryClick(CategoriesItems item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_home_adapter_item, parent, false);
        return new ViewHolder(view, mListener);
    }

    /**
     * getItemName() returns an int passed to setText(int), which TextView treats as a string
     * resource id. Anything thrown while binding is caught and ignored, so the row keeps its
     * earlier content.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        try {
            final CategoriesItems item = categoriesItems.get(pos);
            holder.nameTextView.setText(item.getItemName());
            holder.nameTextView.setEllipsize(TextUtils.TruncateAt.END);
            holder.iconImageView.setImageResource(item.getIconResource());
            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCategoryClick(item);
                    }
                }
            });
        } catch (Throwable ex) {
        }
    }

    @Override
    public int getItemCount() {
        return categoriesItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImageView;
        TextView nameTextView;
        ClickListener clickListener;
        View v;
        NativeAdView adView;
        ConstraintLayout ad_root;

        /**
         * The listener stored here is the one set when this holder is created; later calls to
         * setOnCategoryClickListener do not change it.
         */
        public ViewHolder(View v, ClickListener clickListener) {
            super(v);
            this.v = v;
            this.iconImageView = v.findViewById(R.id.iconImageView);
            this.nameTextView = v.findViewById(R.id.nameTextView);
            this.clickListener = clickListener;
        }
    }

    public void setOnCategoryClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Returns the name's resource id, not text. A pos outside the list makes List.get throw.
     */
    public int getCategoryName(int pos) {
        return categoriesItems.get(pos).getItemName();
    }

    /**
     * Item ids are simply the adapter positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
