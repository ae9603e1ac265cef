/*
 * Shows a row of colour swatches and tracks which one is selected, drawing a selector ring over
 * the selected swatch only. A tap first reports the colour and its bound position to the
 * registered listener, then moves the selection and redraws just the old and new rows. The
 * selection starts, and resets, at index 0.
 */
package com.belnoro.ui.wallpapers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;

import java.util.List;

public class FilterColorAdapter extends RecyclerView.Adapter<FilterColorAdapter.ColorViewHolder> {
    /**
     * Starts at 0, so the first colour shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private List<Integer> colors;
    private boolean[] isSelected;
    private ColorSelectionListener listener;

    public FilterColorAdapter(List<Integer> colors) {
        this.colors = colors;
        isSelected = new boolean[colors.size()];
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_color, parent, false);
        return new ColorViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        int color = colors.get(position);
        holder.colorCircle.setBackgroundColor(color);

        // The listener gets the position captured when this row was bound, while the selection
        // itself uses the holder's current adapter position.
        holder.colorCircle.setOnClickListener(v -> {
            if (listener != null) listener.onColorClick(color, position);

            // Only the two affected rows are refreshed; for example moving from 0 to 3 rebinds
            // rows 0 and 3, hiding one ring and showing the other.
            int prev = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(prev);
            notifyItemChanged(selectedPosition);
        });

        // Handle selection
        holder.selectorCircle.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.colorCircle.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView colorCircle;
        View selectorCircle;

        public ColorViewHolder(@NonNull View itemView, ColorSelectionListener listener) {
            super(itemView);
            colorCircle = itemView.findViewById(R.id.colorCircle);
            selectorCircle = itemView.findViewById(R.id.selectorCircle);
        }
    }

    public interface ColorSelectionListener {
        void onColorClick(int color, int position);
    }

    /**
     * Notifying both old and new indices hides the ring on the previous swatch and shows it on the
     * first one again.
     */
    public void resetSelection() {
        int previousSelected = selectedPosition;
        selectedPosition = 0;
        notifyItemChanged(previousSelected);
        notifyItemChanged(selectedPosition);
    }

    public void setOnColorClickListener(ColorSelectionListener listener) {
        this.listener = listener;
    }
}
