package com.valtatro.maker.activity;

import android.media.MediaPlayer;

import com.valtatro.maker.model.MusicTrack;

/**
 * Reads the track's duration in milliseconds, then stops and releases this one-use player.
 */
final class PreviewDurationPreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityPreviewSlide activity;
    final MusicTrack track;

    PreviewDurationPreparedListener(ActivityPreviewSlide activity, MusicTrack track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        track.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
