/*
 * On dialog confirmation it turns off the shared edit flag and opens ActivityTittleSlide with the
 * ISFROMPREVIEW flag. It closes the photo screen only when that screen was opened from preview.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.valtatro.maker.util.ActivityLauncher;

final class OpenTittleSlideListener implements DialogInterface.OnClickListener {
    final ActivityEditPhoto photoActivity;

    OpenTittleSlideListener(ActivityEditPhoto photo) {
        this.photoActivity = photo;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.photoActivity.appState.isEditEnabled = false;
        Intent intent = new Intent(this.photoActivity, ActivityTittleSlide.class);
        intent.putExtra("ISFROMPREVIEW", this.photoActivity.isFromPreview);
        ActivityLauncher.startActivitySafely(this.photoActivity.launchView, intent);
        // finish runs after the launch call, so the new screen is requested before this one
        // closes.
        if (this.photoActivity.isFromPreview) {
            this.photoActivity.finish();
        }

    }
}
