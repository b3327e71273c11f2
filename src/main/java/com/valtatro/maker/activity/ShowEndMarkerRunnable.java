/*
 * Prepares the end marker through the activity, then makes it fully opaque by setting its alpha to
 * 255.
 */
package com.valtatro.maker.activity;

final class ShowEndMarkerRunnable implements Runnable {
    final ActivityEditMusical activity;

    ShowEndMarkerRunnable(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        ActivityEditMusical.prepareEndMarker(this.activity);
        this.activity.endMarker.setAlpha(255);
    }
}
