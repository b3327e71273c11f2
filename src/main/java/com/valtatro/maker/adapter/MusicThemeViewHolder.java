/*
 * Holds one music row's view and its song-name TextView, looked up once by id, along with the
 * adapter that fills it.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class MusicThemeViewHolder extends RecyclerView.ViewHolder {
    final MusicAdapter owner;
    TextView name;

    public MusicThemeViewHolder(MusicAdapter o, View itemView) {
        super(itemView);
        owner = o;
        name = (TextView) itemView.findViewById(R.id.tv_name_song);
    }
}
