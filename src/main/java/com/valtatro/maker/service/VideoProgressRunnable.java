/*
 * Runnable that holds one progress value and, when run, hands it as a float to the ProgressSink on
 * the service's app, doing nothing if no sink is set.
 */
package com.valtatro.maker.service;

import com.valtatro.maker.ProgressSink;

final class VideoProgressRunnable implements Runnable {
    final SerVideoCre service;

    final double progress;

    VideoProgressRunnable(SerVideoCre service, double progress) {
        this.service = service;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressSink sink = this.service.app.progressSink;
        if (sink != null) {
            sink.onProgress((float) this.progress);
        }

    }
}
