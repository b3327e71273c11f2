// Stand-in for the FFmpeg wrapper library: callbacks for one ffmpeg run (all no-ops here).
package com.videolib.libffmpeg;

public class ExecuteResponseHandler {
    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
