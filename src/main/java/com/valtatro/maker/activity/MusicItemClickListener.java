/*
 * Selects the track at the clicked row's current adapter position in the music editing activity,
 * reaching the activity through the view holder's adapter.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class MusicItemClickListener implements View.OnClickListener {
    final MusicViewHolder holder;

    final MusicListAdapter adapter;

    MusicItemClickListener(MusicViewHolder viewHolder, MusicListAdapter listAdapter) {
        this.holder = viewHolder;
        this.adapter = listAdapter;
    }

    public final void onClick(View view) {
        this.holder.listAdapter.activity.selectTrack(this.holder.getAdapterPosition(), true);
    }
}
