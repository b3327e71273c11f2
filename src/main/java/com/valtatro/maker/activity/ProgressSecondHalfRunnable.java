/*
 * Sets the progress bar from a second-stage percent.
 */
package com.valtatro.maker.activity;

final class ProgressSecondHalfRunnable implements Runnable {

    final ActivityPro activity;
    final float percent;

    ProgressSecondHalfRunnable(ActivityPro activity, float percent) {
        this.activity = activity;
        this.percent = percent;
    }

    // Maps the second stage onto 25-100 of the progress bar.
    @Override
    public final void run() {
        // For example, 40 percent gives 25 + 30 = 55, and 100 percent gives exactly 100, the same
        // value FinishVideoReceiver sets.
        int progress = (int) (25.0F + 75.0F * percent / 100.0F);
        activity.progressBar.setProgress(progress);
    }
}
