package com.valtatro.maker.activity;

final class ShowLayerRunnable implements Runnable {
    final ActivityEditMusical activity;

    ShowLayerRunnable(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        ActivityEditMusical.prepareEndMarker(this.activity);
        this.activity.endMarker.setAlpha(255);
    }
}
