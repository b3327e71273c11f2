// Stand-in for the FFmpeg wrapper library: callbacks for finding the ffmpeg binary (all no-ops here).
package com.videolib.libffmpeg;

public class LoadBinaryHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
