/*
 * Backs the music picker's RecyclerView. allTracks keeps a full snapshot of the activity's
 * musicList taken at construction, while filteredTracks is the list actually displayed and is
 * rebuilt by filter. Each row is inflated from item_music_list and wrapped in a MusicViewHolder,
 * and binding shows the title and formatted duration of the filtered track at that position.
 */
package com.valtatro.maker.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatro.maker.model.MusicTrack;
import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.util.MusicHelper;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;
import java.util.Locale;

public final class MusicListAdapter extends RecyclerView.Adapter {
    final ActivityEditMusical activity;

    private MusicHelper helper;

    /**
     * The constructor starts this with position 0 marked as selected.
     */
    SparseBooleanArray selectedItems;

    /**
     * Source for every filter pass, so clearing filteredTracks never loses a track.
     */
    ArrayList<MusicTrack> allTracks;

    final ActivityEditMusical outerActivity;

    /**
     * The list passed to the constructor is assigned directly, not copied, so filter clears and
     * refills the caller's own list.
     */
    ArrayList<MusicTrack> filteredTracks;

    // Shows only the tracks whose title contains the query; an empty query shows all
    static void filter(MusicListAdapter adapter, String query) {
        // Matching ignores case in the default locale, so the query "Rock" matches the title "Soft
        // rock".
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        adapter.filteredTracks.clear();
        // An empty query restores the full snapshot instead of matching every title against "".
        if (lowerQuery.length() == 0) {
            adapter.filteredTracks.addAll(adapter.allTracks);
        } else {
            for (MusicTrack track : adapter.allTracks) {
                if (track.title.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                    adapter.filteredTracks.add(track);
                }
            }
        }
        // Rows are redrawn from filteredTracks, and getItemCount follows its new size.
        adapter.notifyDataSetChanged();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MusicViewHolder holder = (MusicViewHolder) viewHolder;
        holder.titleView.setText(this.filteredTracks.get(position).title);
        holder.durationView.setText(FileUtils.formatTime(this.filteredTracks.get(position).duration));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_list, parent, false);
        return new MusicViewHolder(this, this, itemView);
    }

    public MusicListAdapter(ActivityEditMusical musical, ActivityEditMusical outer, ArrayList<MusicTrack> tracks, MusicHelper musicHelper) {
        this.selectedItems = new SparseBooleanArray();
        this.allTracks = new ArrayList<MusicTrack>();
        this.activity = musical;
        this.outerActivity = outer;
        this.filteredTracks = tracks;
        this.allTracks.addAll(musical.musicList);
        this.selectedItems.put(0, true);
        this.helper = musicHelper;
    }

    public final int getItemCount() {
        return this.filteredTracks.size();
    }
}
