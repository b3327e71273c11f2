package com.valtatro.maker.activity;

/**
 * Reloads the music and hides the playback runnable, the same steps as ThemeMusicUiUpdater.
 */
final class PreviewSlideRefresher implements Runnable {

    final ActivityPreviewSlide activity;

    PreviewSlideRefresher(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.prepareMusic();
        activity.playbackRunnable.hide();
    }
}
