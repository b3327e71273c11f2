/*
 * Applies a chosen seconds-per-slide value: stores it on the activity and the application,
 * recomputes the seek bar range and total time label, redraws the duration list and restarts
 * playback.
 */
package com.valtatro.maker.activity;

import android.view.View;

import com.valtatro.maker.MyApplication;

final class DurationClickListener implements View.OnClickListener {

    final DurationAdapter adapter;
    final float duration;

    DurationClickListener(DurationAdapter durationAdapter, float seconds) {
        adapter = durationAdapter;
        duration = seconds;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.secondsPerSlide = this.duration;
        adapter.activity.app.setSecondsPerSlide(adapter.activity.secondsPerSlide);
        // For example, 5 slides with a stillFrameCount of 30 give 4 * 51 + 30 = 234.
        adapter.activity.seekBar.setMax((adapter.activity.slides.size() - 1) * (MyApplication.stillFrameCount + 21) + MyApplication.stillFrameCount);
        // For example, 5 slides at 2.0 seconds with a frameDuration of 0.1 give 10 - 2.1 = 7.9,
        // truncated to 7 and shown as "00:07".
        int totSeconds = (int) (adapter.activity.slides.size() * adapter.activity.secondsPerSlide - 21 * MyApplication.frameDuration);
        if (adapter.activity.endTimeText != null) {
            adapter.activity.endTimeText.setText(String.format("%02d:%02d", totSeconds / 60, totSeconds % 60));
        }
        // Rebinds every row so the check mark moves to the new value.
        adapter.notifyDataSetChanged();
        adapter.activity.playbackRunnable.reset();
    }
}
