/*
 * Prepares the start marker through the activity, then makes it fully opaque by setting its alpha
 * to 255.
 */
package com.valtatro.maker.activity;

final class ShowStartMarkerRunnable implements Runnable {
    final ActivityEditMusical activity;

    ShowStartMarkerRunnable(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        ActivityEditMusical.prepareStartMarker(this.activity);
        this.activity.startMarker.setAlpha(255);
    }
}
