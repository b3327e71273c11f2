package com.valtatro.maker.activity;

final class ShowPanelRunnable implements Runnable {
    final ActivityEditMusical activity;

    ShowPanelRunnable(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        ActivityEditMusical.prepareStartMarker(this.activity);
        this.activity.startMarker.setAlpha(255);
    }
}
