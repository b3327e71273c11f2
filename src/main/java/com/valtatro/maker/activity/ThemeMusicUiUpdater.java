package com.valtatro.maker.activity;

final class ThemeMusicUiUpdater implements Runnable {

    final ThemeMusicLoader loader;

    ThemeMusicUiUpdater(ThemeMusicLoader loader) {
        this.loader = loader;
    }

    /**
     * Runs on the UI thread once the loader has finished, whether or not it succeeded.
     */
    @Override
    public final void run() {
        loader.activity.prepareMusic();
        loader.activity.playbackRunnable.hide();
    }
}
