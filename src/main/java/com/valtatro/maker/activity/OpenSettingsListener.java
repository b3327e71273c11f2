package com.valtatro.maker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;

    OpenSettingsListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Opens the device's main Settings screen with request code 0.
        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
