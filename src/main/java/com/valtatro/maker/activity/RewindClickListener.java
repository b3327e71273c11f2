/*
 * Handles the rewind button: while stopped it moves focus to the start marker, and while playing
 * it skips the player back five seconds, floored at the playback start.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class RewindClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    RewindClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        if (!this.activity.isPlaying) {
            this.activity.startMarker.requestFocus();
            this.activity.focusMarker(this.activity.startMarker);
        } else {
            // Example: at 7000 ms with playStartMs 5000, the new 2000 is raised to 5000, so the
            // seek never goes before the start.
            int newPos = this.activity.mediaPlayer.getCurrentPosition() - 5000;
            int target = newPos;
            if (newPos < this.activity.playStartMs) {
                target = this.activity.playStartMs;
            }

            this.activity.mediaPlayer.seekTo(target);
        }
    }
}
