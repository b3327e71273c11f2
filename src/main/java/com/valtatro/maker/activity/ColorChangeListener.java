/*
 * Applies each color reported by the color seek bar to the end frame's currently selected text
 * view, and ignores colors while none is selected.
 */
package com.valtatro.maker.activity;

final class ColorChangeListener implements com.rtugeek.android.colorseekbar.a {

    final EndFrameFrag fragment;

    ColorChangeListener(EndFrameFrag endFrameFrag) {
        fragment = endFrameFrag;
    }

    @Override
    public final void a(int color) {
        if (fragment.selectedText != null) {
            fragment.selectedText.setTextColor(color);
        }
    }
}
