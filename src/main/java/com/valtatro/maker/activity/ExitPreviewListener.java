package com.valtatro.maker.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.valtatro.maker.MyApplication;

final class ExitPreviewListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;

    ExitPreviewListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Exiting the preview drops the selected images, sets the global exit flag, cancels
        // notification 1001, then finishes.
        activity.app.selectedImages.clear();
        MyApplication.isExitRequested = true;
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        activity.finish();
    }
}
