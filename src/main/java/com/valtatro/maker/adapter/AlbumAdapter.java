package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valtatro.maker.MyApplication;

public final class AlbumAdapter extends RecyclerView.Adapter<ImageItemViewHolder> {
    MyApplication app = MyApplication.getInstance();
    public OnItemClickListener listener;

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
