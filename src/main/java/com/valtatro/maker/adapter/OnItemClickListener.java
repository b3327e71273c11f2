/*
 * Callback for a click on a list item, given the clicked view.
 */
package com.valtatro.maker.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}
