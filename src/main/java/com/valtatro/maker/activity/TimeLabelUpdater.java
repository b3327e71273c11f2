/*
 * Refreshes the start and end time labels, then schedules the activity's timerRunnable again after
 * 100 ms through its handler.
 */
package com.valtatro.maker.activity;

final class TimeLabelUpdater implements Runnable {
    final ActivityEditMusical activity;

    TimeLabelUpdater(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void run() {
        // Refresh the start/end labels when they changed and are not being edited
        if (this.activity.startPos != this.activity.lastStartPos && !this.activity.startText.hasFocus()) {
            this.activity.startText.setText(ActivityEditMusical.formatTime(this.activity, this.activity.startPos));
            // Remembering the shown value skips setText on later ticks until startPos changes
            // again.
            this.activity.lastStartPos = this.activity.startPos;
        }

        // A label being edited keeps focus and is not overwritten; lastEndPos stays old, so the
        // label refreshes once focus leaves.
        if (this.activity.endPos != this.activity.lastEndPos && !this.activity.endText.hasFocus()) {
            this.activity.endText.setText(ActivityEditMusical.formatTime(this.activity, this.activity.endPos));
            this.activity.lastEndPos = this.activity.endPos;
        }

        // Ticks keep coming only while each run queues timerRunnable again on the handler.
        this.activity.handler.postDelayed(this.activity.timerRunnable, 100L);
    }
}
