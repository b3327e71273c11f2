package com.valtatro.maker.activity;

import android.media.MediaPlayer;

public final class PreviewStartPlaybackListener implements MediaPlayer.OnPreparedListener {

    final ActivityPreviewSlide activity;

    public PreviewStartPlaybackListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the activity's previewPlayer rather than the argument, so the two must be the
        // same instance.
        activity.previewPlayer.start();
    }
}
