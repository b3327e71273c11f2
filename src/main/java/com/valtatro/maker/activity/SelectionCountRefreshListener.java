/*
 * On an item click, shows the current count of the application's selected images and redraws the
 * main photo list.
 */
package com.valtatro.maker.activity;

import android.view.View;

import com.valtatro.maker.adapter.OnItemClickListener;

final class SelectionCountRefreshListener implements OnItemClickListener {

    final ActivitySelectionPhoto activity;

    SelectionCountRefreshListener(ActivitySelectionPhoto activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onItemClick(View view) {
        activity.countText.setText(String.valueOf(activity.app.selectedImages.size()));
        // Unlike SelectionCountListener, this redraws adapter rather than selectedAdapter.
        activity.adapter.notifyDataSetChanged();
    }
}
