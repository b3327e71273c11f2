/*
 * Copies the frame view's measured size onto the preview view's layout params.
 */
package com.valtatro.maker.activity;

final class ResizePreviewRunnable implements Runnable {

    final EndFrameFrag fragment;

    ResizePreviewRunnable(EndFrameFrag endFrameFrag) {
        this.fragment = endFrameFrag;
    }

    // Matches the preview's size to the measured frame view.
    @Override
    public final void run() {
        // Must run after frameView has been measured; before that both measured sizes are 0.
        fragment.previewView.getLayoutParams().height = fragment.frameView.getMeasuredHeight();
        fragment.previewView.getLayoutParams().width = fragment.frameView.getMeasuredWidth();
        // The params are changed in place, so requestLayout is needed for the new size to apply.
        fragment.previewView.requestLayout();
    }
}
