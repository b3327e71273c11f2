/*
 * Moves the video player to the previous clip and loads that clip's path into the video view.
 */
package com.valtatro.maker.activity;

import android.view.View;

import com.valtatro.maker.model.VideoItem;

final class PrevVideoClickListener implements View.OnClickListener {
    final PlaVid videoActivity;

    PrevVideoClickListener(PlaVid vid) {
        videoActivity = vid;
    }

    public final void onClick(View view) {
        // Step back one video, wrapping around to the last one
        if (videoActivity.currentIndex > videoActivity.firstIndex) {
            --videoActivity.currentIndex;
        } else {
            // Example: with firstIndex 0 and count 4, pressing at index 0 jumps to index 3.
            videoActivity.currentIndex = videoActivity.count - 1;
        }

        videoActivity.videoView.setVideoPath(videoActivity.clips.get(videoActivity.currentIndex).path);
    }
}
