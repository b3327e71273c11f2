/*
 * Resizes the overlay layout to the frame image's measured size and requests a new layout. It has
 * to run after the image has been measured, since before that both measured sizes are zero.
 */
package com.valtatro.maker.activity;

final class SyncLayoutSizeRunnable implements Runnable {
    final StartFrameFrag fragment;

    SyncLayoutSizeRunnable(StartFrameFrag frag) {
        this.fragment = frag;
    }

    public final void run() {
        this.fragment.overlayLayout.getLayoutParams().height = this.fragment.frameImage.getMeasuredHeight();
        this.fragment.overlayLayout.getLayoutParams().width = this.fragment.frameImage.getMeasuredWidth();
        this.fragment.overlayLayout.requestLayout();
    }
}
