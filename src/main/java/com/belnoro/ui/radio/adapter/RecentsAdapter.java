/*
 * Shows one image tile per recently played station from the list given at construction, loading
 * each image with Picasso behind a gradient placeholder. Tapping a tile reports its position to
 * the RecentStationClick set through setOnItemClickListener.
 */
package com.belnoro.ui.radio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.ui.radio.items.RecentStationItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.ViewHolder> {

    private RecentStationClick mListener;
    private Context context;
    private ArrayList<RecentStationItem> recentStations;


    public RecentsAdapter(Context context, ArrayList<RecentStationItem> recentStations) {
        this.context = context;
        this.recentStations = recentStations;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context)
                .inflate(R.layout.recent_radio_item_view, parent, false);

        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int pos) {
        final RecentStationItem item = recentStations.get(pos);

        // The position is captured at bind time, and the adapter's listener is read at click time,
        // so a listener set after binding still works.
        holder.stationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
            }
        });
        // The gradient shows until the station image loads, and stays if loading fails.
        Picasso.get().load(item.getImage()).placeholder(R.drawable.blue_gradient).into(holder.stationImage);
    }


    @Override
    public int getItemCount() {
        return recentStations.size();
    }


    // init the item view's
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView stationImage;
        RecentStationClick mListener;

        // get the reference of item view's
        public ViewHolder(View itemView, RecentStationClick listener) {
            super(itemView);

            stationImage = itemView.findViewById(R.id.radio_image);

            mListener = listener;
        }

    }


    public interface RecentStationClick {
        void onItemClick(int position);
    }

    /**
     * Can be called before or after the rows are bound, since clicks read this field when they
     * happen.
     */
    public void setOnItemClickListener(RecentStationClick listener) {
        mListener = listener;
    }

}
