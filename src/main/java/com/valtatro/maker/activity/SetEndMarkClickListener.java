/*
 * While playing, moves the end marker to the current playback time plus playStartOffset, converted
 * to waveform pixels, then refreshes the display and stops; while stopped, clicks do nothing.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class SetEndMarkClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    SetEndMarkClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        if (this.activity.isPlaying) {
            this.activity.endPos = this.activity.waveformView.millisToPixels(this.activity.mediaPlayer.getCurrentPosition() + this.activity.playStartOffset);
            this.activity.updateDisplay();
            this.activity.stopPlayback();
        }
    }
}
