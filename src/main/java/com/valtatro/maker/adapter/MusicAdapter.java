package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valtatro.maker.activity.ActivityPreviewSlide;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ActivityPreviewSlide activity;

    public MusicAdapter(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
