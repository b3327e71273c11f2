package com.valtatro.maker.activity;

import android.view.View;

final class VideoNextClickListener implements View.OnClickListener {

    final PlaVid vid;

    VideoNextClickListener(PlaVid activity) {
        vid = activity;
    }

    // Advances to the next clip, wrapping around after the last one.
    @Override
    public final void onClick(View v) {
        if (vid.currentIndex != vid.count - 1) {
            vid.currentIndex++;
        } else {
            // Wrapping goes to firstIndex, which need not be zero; count must not exceed
            // clips.size().
            vid.currentIndex = vid.firstIndex;
        }
        vid.videoView.setVideoPath(vid.clips.get(vid.currentIndex).path);
    }
}
