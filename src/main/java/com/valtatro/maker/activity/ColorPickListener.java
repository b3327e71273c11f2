/*
 * Applies a picked color value to whichever text view the fragment currently has selected, and
 * does nothing when none is selected.
 */
package com.valtatro.maker.activity;

final class ColorPickListener implements com.rtugeek.android.colorseekbar.a {
    final StartFrameFrag fragment;

    ColorPickListener(StartFrameFrag frag) {
        this.fragment = frag;
    }

    public final void a(int color) {
        if (this.fragment.selectedText != null) {
            this.fragment.selectedText.setTextColor(color);
        }

    }
}
