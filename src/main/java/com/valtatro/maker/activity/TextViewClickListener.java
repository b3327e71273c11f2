/*
 * Makes the tapped text view the target of color changes and swaps the toolbar for the color panel
 * and picker.
 */
package com.valtatro.maker.activity;

import android.view.View;
import android.widget.TextView;

final class TextViewClickListener implements View.OnClickListener {

    final EndFrameFrag fragment;

    TextViewClickListener(EndFrameFrag endFrameFrag) {
        this.fragment = endFrameFrag;
    }

    @Override
    public final void onClick(View v) {

        // The clicked view must be a TextView; ColorChangeListener then colors this one.
        fragment.selectedText = (TextView) v;
        fragment.toolbar.setVisibility(View.INVISIBLE);
        fragment.colorPanel.setVisibility(View.VISIBLE);
        fragment.colorPicker.setVisibility(View.VISIBLE);
    }
}
