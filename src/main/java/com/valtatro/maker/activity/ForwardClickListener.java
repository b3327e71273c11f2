/*
 * Handles the forward button: while stopped it moves focus to the end marker, and while playing it
 * skips the player ahead five seconds, capped at the playback end.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    ForwardClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        if (!this.activity.isPlaying) {
            this.activity.endMarker.requestFocus();
            this.activity.focusMarker(this.activity.endMarker);
        } else {
            // Example: at 58000 ms with playEndMs 60000, the new 63000 is clamped to 60000, so the
            // seek never passes the end.
            int newPos = this.activity.mediaPlayer.getCurrentPosition() + 5000;
            int target = newPos;
            if (newPos > this.activity.playEndMs) {
                target = this.activity.playEndMs;
            }

            this.activity.mediaPlayer.seekTo(target);
        }
    }
}
