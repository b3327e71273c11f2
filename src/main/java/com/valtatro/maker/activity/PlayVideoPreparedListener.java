package com.valtatro.maker.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.FileUtils;

final class PlayVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityPlayVideo activity;

    PlayVideoPreparedListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The player calls throw IllegalStateException in an invalid state; the labels then keep
        // their old text.
        try {
            // Playback starts 100 ms into the video rather than at 0.
            mediaPlayer.seekTo(100);
            // The seek bar range is the duration in milliseconds, the same unit as the positions
            // set during playback.
            activity.seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.getDuration();
            mediaPlayer.getDuration();
            activity.currentTimeText.setText(FileUtils.formatTime(mediaPlayer.getCurrentPosition()));
            activity.durationText.setText(FileUtils.formatTime(mediaPlayer.getDuration()));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
