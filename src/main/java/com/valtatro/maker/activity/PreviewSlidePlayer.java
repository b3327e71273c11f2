/*
 * Drives the slide preview loop and its pause state. run advances one step and reposts itself
 * every frameDuration seconds while stopped is false; show pauses music and fades the play/pause
 * button in, hide resumes music, restarts the loop from the first image and fades the button out,
 * and reset pauses, then returns counters, music, seek bar and time label to the start.
 */
package com.valtatro.maker.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.service.SerCreatorIma;
import com.valtatro.maker.util.PrefStore;

import java.util.ArrayList;

public final class PreviewSlidePlayer implements Runnable {

    final ActivityPreviewSlide activity;
    ArrayList pendingFrames;
    /**
     * True while paused; run checks it before reposting, so setting it ends the loop after the
     * current step.
     */
    boolean stopped;

    PreviewSlidePlayer(ActivityPreviewSlide activity_) {
        this.activity = activity_;
        pendingFrames = new ArrayList();
        stopped = false;
    }

    public final void show() {
        // Set first so a run already queued does not schedule another step.
        stopped = true;
        ActivityPreviewSlide.pauseMusic(activity);
        AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setDuration(500);
        fadeAnimation.setFillAfter(true);
        activity.playPauseButton.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new FadeAnimationListener(this, this));
    }

    public final void hide() {
        stopped = false;
        ActivityPreviewSlide.resumeMusic(activity);
        // Removing any queued run first keeps a single playback callback pending even if hide is
        // called repeatedly.
        activity.handler.removeCallbacks(activity.playbackRunnable);
        // The first step waits secondsPerSlide * 50 milliseconds, for example 100 ms at 2.0
        // seconds per slide.
        activity.handler.postDelayed(activity.playbackRunnable, Math.round(activity.secondsPerSlide * 50));
        activity.imageIndex = 0;
        AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(500);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new FadeAnimationListener(this, this));
        activity.playPauseButton.startAnimation(fadeAnimation);
        activity.app.videoName = false;
        // Restart the image creation service if it was running.
        if (SerCreatorIma.isRunning) {
            // Sets STOP back to false, undoing the true value written when exit is confirmed.
            PrefStore.getInstance().put("STOP",false);
            Intent resultIntent = new Intent(activity.getApplicationContext(), SerCreatorIma.class);
            resultIntent.putExtra("selected_theme", activity.app.getSelectedTheme());
            activity.startService(resultIntent);
        }
    }

    @Override
    public final void run() {
        activity.advancePreview();
        // For example, a frameDuration of 0.05 gives a 50 ms delay; the cast truncates fractions
        // of a millisecond.
        long delay = (long) (MyApplication.frameDuration * 1000);
        if (!stopped)  {
            activity.handler.postDelayed(activity.playbackRunnable, delay);
        }
    }

    public final void reset() {
        show();
        // show runs first so the loop is stopped before the counters are zeroed.
        activity.progress = 0;
        activity.frameOffset = 0;
        activity.imageIndex = 0;
        if (activity.musicPlayer != null) {
            activity.musicPlayer.stop();
        }
        // Called even when musicPlayer is null, after stopping any existing player.
        activity.resetMusicPlayer();
        activity.seekBar.setProgress(activity.progress);
        activity.timeText.setText("00:00");
    }
}
