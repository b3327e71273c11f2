/*
 * Steps the waveform view forward, then copies its selection bounds, maximum position and offset
 * into the activity before syncing and redrawing.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class StepForwardClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    StepForwardClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        this.activity.waveformView.stepForward();
        this.activity.startPos = this.activity.waveformView.selectionStart;
        this.activity.endPos = this.activity.waveformView.selectionEnd;
        this.activity.maxPos = this.activity.waveformView.maxPos();
        this.activity.offset = this.activity.waveformView.offset;
        // offsetGoal is set to the new offset so both fields agree before syncWaveform and
        // updateDisplay run.
        this.activity.offsetGoal = this.activity.offset;
        ActivityEditMusical.syncWaveform(this.activity);
        this.activity.updateDisplay();
    }
}
