/*
 * Marks the clicked text view as the fragment's selected text, which the color picker then
 * recolors. It also swaps the main toolbar for the text toolbar and edit panel.
 */
package com.valtatro.maker.activity;

import android.view.View;
import android.widget.TextView;

final class TextViewSelectListener implements View.OnClickListener {
    final StartFrameFrag fragment;

    TextViewSelectListener(StartFrameFrag frag) {
        this.fragment = frag;
    }

    public final void onClick(View view) {
        this.fragment.selectedText = (TextView) view;
        this.fragment.textEditPanel.setVisibility(View.VISIBLE);
        this.fragment.textToolbar.setVisibility(View.VISIBLE);
        this.fragment.mainToolbar.setVisibility(View.INVISIBLE);
    }
}
