/*
 * Turns a list of VideoItem records into rows of the item_video layout, each showing the file's
 * name and its formatted duration.
 */
package com.valtatro.maker.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtatro.maker.model.VideoItem;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;

final class AlbumVideoAdapter extends ArrayAdapter<VideoItem> {

    AlbumVideoAdapter(Context context, ArrayList<VideoItem> videos) {
        super(context, R.layout.item_video, videos);
    }

    // One row: the video's file name and its length
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled: a new view is inflated only when there is none to reuse, and both
        // texts are then overwritten.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_video, parent, false);
        }
        // new File(path).getName() keeps only the last part of the path, so a path ending in
        // /Movies/clip.mp4 shows clip.mp4.
        VideoItem video = getItem(position);
        ((TextView) view.findViewById(R.id.tvVideoName)).setText(new File(video.path).getName());
        ((TextView) view.findViewById(R.id.tvVideoTime)).setText(FileUtils.formatTime(video.duration));
        return view;
    }
}
