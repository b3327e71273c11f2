package com.valtatro.maker.activity;

import android.view.View;

import com.valtatro.maker.adapter.ItemClickCallback;

final class SelectionRefreshListener implements ItemClickCallback {

    final ActivitySelectionPhoto activity;

    SelectionRefreshListener(ActivitySelectionPhoto activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onItemClick(View view) {
        activity.adapter.notifyDataSetChanged();
    }
}
