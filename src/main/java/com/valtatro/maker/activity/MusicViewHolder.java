/*
 * Holds one music list row: it looks up the title and duration text views once and attaches a
 * click listener that selects the row's track.
 */
package com.valtatro.maker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class MusicViewHolder extends RecyclerView.ViewHolder {
    final MusicListAdapter listAdapter;

    TextView titleView;

    TextView durationView;

    final MusicListAdapter owner;

    public MusicViewHolder(MusicListAdapter adapter, MusicListAdapter ownerAdapter, View itemView) {
        super(itemView);
        this.listAdapter = adapter;
        this.owner = ownerAdapter;
        this.titleView = (TextView) itemView.findViewById(R.id.tv_name_song);
        this.durationView = (TextView) itemView.findViewById(R.id.tv_time);
        // The listener reads getAdapterPosition when clicked, so a recycled row selects the track
        // it shows at that moment.
        itemView.setOnClickListener(new MusicItemClickListener(this, adapter));
    }
}
