package com.valtatro.maker.service;

import com.valtatro.maker.ProgressSink;

final class ProgressRunnable2 implements Runnable {
    final SerVideoCre creator;

    final double progress;

    ProgressRunnable2(SerVideoCre creator, double progress) {
        super();
        this.creator = creator;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressSink sink = (this.creator).app.progressSink;
        if (sink != null) {
            sink.onProgress((float) this.progress);
        }

    }
}
