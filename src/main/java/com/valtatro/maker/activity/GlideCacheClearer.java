package com.valtatro.maker.activity;

import com.bumptech.glide.Glide;

/**
 * Runs on its own thread because Glide's clearDiskCache must not be called on the main thread.
 */
public final class GlideCacheClearer extends Thread {

    final ActivityPreviewSlide activity;

    public GlideCacheClearer(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Glide.get(activity).clearDiskCache();
    }
}
