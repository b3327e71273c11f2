package com.valtatro.maker;

/** Receives the percent done of the frame rendering and of the encoding. */
public interface ProgressSink {
    void onProgress(float progress);
}
