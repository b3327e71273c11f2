package com.valtatro.maker.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class EditMusicClickListener implements View.OnClickListener {

    final ActivityPreviewSlide activity;
    final android.support.v7.app.AlertDialog dialog;
    final Activity context;

    EditMusicClickListener(ActivityPreviewSlide activity, android.support.v7.app.AlertDialog dialog, Activity context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first so it does not stay over the editor screen.
        dialog.dismiss();
        // The editor's result comes back to ActivityPreviewSlide under request code 101.
        activity.startActivityForResult(new Intent(context, ActivityEditMusical.class), 101);
    }
}
