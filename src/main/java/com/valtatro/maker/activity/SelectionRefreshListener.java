/*
 * Redraws the activity's main photo list on any item click, without touching the count label.
 */
package com.valtatro.maker.activity;

import android.view.View;

import com.valtatro.maker.adapter.OnItemClickListener;

final class SelectionRefreshListener implements OnItemClickListener {

    final ActivitySelectionPhoto activity;

    SelectionRefreshListener(ActivitySelectionPhoto activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onItemClick(View view) {
        activity.adapter.notifyDataSetChanged();
    }
}
