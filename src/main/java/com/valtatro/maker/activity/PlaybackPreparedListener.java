/*
 * Starts the activity's media player once preparation finishes, calling start on the player stored
 * on the activity rather than on the callback argument.
 */
package com.valtatro.maker.activity;

import android.media.MediaPlayer;

final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final ActivityEditMusical outerActivity;

    final ActivityEditMusical activity;

    PlaybackPreparedListener(ActivityEditMusical musical, ActivityEditMusical target) {
        this.outerActivity = musical;
        this.activity = target;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.mediaPlayer.start();
    }
}
