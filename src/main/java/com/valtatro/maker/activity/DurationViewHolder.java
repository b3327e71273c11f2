/*
 * Holds the checkable label of one duration row; the item layout's android.R.id.text1 view must be
 * a CheckedTextView or the cast throws.
 */
package com.valtatro.maker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

public final class DurationViewHolder extends RecyclerView.ViewHolder {
    final DurationAdapter adapter;
    CheckedTextView label;

    public DurationViewHolder(final DurationAdapter durationAdapter, View itemView) {
        super(itemView);
        adapter = durationAdapter;
        label = (CheckedTextView) itemView.findViewById(android.R.id.text1);
    }
}
