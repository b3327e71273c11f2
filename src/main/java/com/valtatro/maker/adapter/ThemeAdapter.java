package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valtatro.maker.activity.ActivityPreviewSlide;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ActivityPreviewSlide activity;

    public ThemeAdapter(ActivityPreviewSlide activity) {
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
