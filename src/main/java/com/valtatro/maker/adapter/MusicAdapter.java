/*
 * Lists the music choices for the preview screen. The constructor walks MusicTheme.values() once
 * and keeps the custom entry only if the application already holds a customMusic, so the list is
 * fixed for the adapter's life. Each bound row shows the custom title or "melody" plus the track
 * number. A row is marked selected when its theme is the activity's selectedMusicTheme, and gets a
 * MusicThemeClickListener that plays the track and refreshes the list.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.slideshow.music.theme.MusicTheme;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

/** The bundled music tracks, and the track cut from the device once there is one. */
public final class MusicAdapter extends RecyclerView.Adapter<MusicThemeViewHolder> {
    final ActivityPreviewSlide activity;
    final ArrayList<MusicTheme> tracks = new ArrayList<MusicTheme>();
    private LayoutInflater inflater;

    public MusicAdapter(ActivityPreviewSlide activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        for (MusicTheme theme : MusicTheme.values()) {
            // Custom is recognised by its trackNumber. Leaving it out while customMusic is null
            // keeps the bind step from reading the title of a missing track.
            if (theme.trackNumber != MusicTheme.Custom.trackNumber || MyApplication.getInstance().customMusic != null) {
                tracks.add(theme);
            }
        }
    }

    @Override
    public MusicThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_music_list, parent, false);
        return new MusicThemeViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(MusicThemeViewHolder holder, int position) {
        MusicTheme theme = tracks.get(position);
        if (theme.trackNumber == MusicTheme.Custom.trackNumber) {
            holder.name.setText(MyApplication.getInstance().customMusic.title);
        } else {
            holder.name.setText(activity.getString(R.string.melody_str) + " " + theme.trackNumber);
        }
        // The highlight is read from the activity on every bind, so the click listener's
        // notifyDataSetChanged moves it to the new row.
        holder.itemView.setSelected(theme == activity.selectedMusicTheme);
        holder.itemView.setOnClickListener(new MusicThemeClickListener(this, theme));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
