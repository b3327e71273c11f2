/*
 * Starts the preview screen through ActivityLauncher using the title activity's launchView, then
 * finishes the title activity.
 */
package com.valtatro.maker.activity;

import android.content.Intent;

import com.valtatro.maker.util.ActivityLauncher;

final class OpenPreviewRunnable implements Runnable {

    final ActivityTittleSlide activity;

    OpenPreviewRunnable(ActivityTittleSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityLauncher.startActivitySafely(activity.launchView, new Intent(activity, ActivityPreviewSlide.class));
        activity.finish();
    }
}
