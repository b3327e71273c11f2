package com.valtatro.maker.activity;

import android.media.MediaPlayer;

import com.valtatro.maker.model.MusicTrack;

/**
 * Reads the saved track's duration in milliseconds, then stops and releases the player.
 */
final class SavedMusicPreparedListener implements MediaPlayer.OnPreparedListener {

    final ThemeMusicLoader loader;
    final MusicTrack track;

    SavedMusicPreparedListener(ThemeMusicLoader loader, MusicTrack track) {
        this.loader = loader;
        this.track = track;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        track.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
