/*
 * When run, passes one progress value, fixed at construction, to the ProgressSink of the creator's
 * owner, and does nothing if no sink is set.
 */
package com.valtatro.maker.service;

import com.valtatro.maker.ProgressSink;

final class ProgressRunnable implements Runnable {
    final SerCreatorIma creator;
    final float progress;

    ProgressRunnable(SerCreatorIma creator, float progress) {
        this.creator = creator;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressSink listener = this.creator.owner.progressSink;
        if (listener != null) {
            listener.onProgress(this.progress);
        }
    }
}
