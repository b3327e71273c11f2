package com.valtatro.maker.activity;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;

import com.videolib.libffmpeg.FileUtils;

final class PlayVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final ActivityPlayVideo activity;

    PlayVideoCompletionListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.resetPlayback();
        // Stops the progress ticks so they do not overwrite the final time.
        activity.handler.removeCallbacks(activity.progressRunnable);
        // Both labels show the full duration once playback has ended.
        activity.currentTimeText.setText(FileUtils.formatTime(mediaPlayer.getDuration()));
        activity.durationText.setText(FileUtils.formatTime(mediaPlayer.getDuration()));
        if (!(activity.handler == null || activity.progressRunnable == null)) {
            activity.handler.removeCallbacks(activity.progressRunnable);
        }
        // Fades the play button in over 500 ms; setFillAfter keeps it fully opaque afterwards.
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        activity.playButton.startAnimation(animation);
        animation.setAnimationListener(new PlayVideoHideAnimationListener(this));
    }
}
