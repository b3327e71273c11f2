/*
 * While playing, moves the start marker to the current playback time plus playStartOffset,
 * converted to waveform pixels, and refreshes the display without stopping; while stopped, clicks
 * do nothing.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class SetStartMarkClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    SetStartMarkClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        if (this.activity.isPlaying) {
            this.activity.startPos = this.activity.waveformView.millisToPixels(this.activity.mediaPlayer.getCurrentPosition() + this.activity.playStartOffset);
            this.activity.updateDisplay();
        }
    }
}
