/*
 * Sets the progress bar from a first-stage percent.
 */
package com.valtatro.maker.activity;

final class ProgressFirstHalfRunnable implements Runnable {

    final ActivityPro activity;
    final float percent;

    ProgressFirstHalfRunnable(ActivityPro activity, float percent) {
        this.activity = activity;
        this.percent = percent;
    }

    // Maps the first stage onto 0-25 of the progress bar.
    @Override
    public final void run() {
        // For example, 40 percent gives 25 * 40 / 100 = 10; the int cast truncates, so 99 percent
        // gives 24.
        int progress = (int) (25.0F * percent / 100.0F);
        activity.progressBar.setProgress(progress);
    }
}
