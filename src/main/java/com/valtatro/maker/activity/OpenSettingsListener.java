package com.valtatro.maker.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSettingsListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;

    OpenSettingsListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
    }
}
