/*
 * Wraps the activity's updateDisplay call in a Runnable so it can be posted or scheduled.
 */
package com.valtatro.maker.activity;

final class MusicUpdateRunnable implements Runnable {
    final ActivityEditMusical activity;

    MusicUpdateRunnable(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        this.activity.updateDisplay();
    }
}
