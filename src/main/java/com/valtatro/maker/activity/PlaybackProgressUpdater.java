package com.valtatro.maker.activity;

import com.videolib.libffmpeg.FileUtils;

final class PlaybackProgressUpdater implements Runnable {

    final ActivityPlayVideo activity;

    PlaybackProgressUpdater(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reposts itself every 100 ms while playing. Once paused the chain stops and must be
        // posted again to resume.
        if (!activity.isPaused) {
            activity.currentPosition = activity.videoView.getCurrentPosition();
            // Counts ticks rather than the video position; for example, 50 ticks give 5000.
            activity.elapsedTime = activity.elapsedTime + 100;
            activity.currentTimeText.setText(FileUtils.formatTime(activity.videoView.getCurrentPosition()));
            activity.durationText.setText(FileUtils.formatTime(activity.videoView.getDuration()));
            activity.seekBar.setProgress(activity.currentPosition);
            activity.handler.postDelayed(this, 100);
        }
    }
}
