/*
 * Stops the activity's playback when the media player reports that it reached the end, with the
 * callback synchronized on this listener.
 */
package com.valtatro.maker.activity;

import android.media.MediaPlayer;

final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityEditMusical activity;

    MusicCompletionListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.stopPlayback();
    }
}
