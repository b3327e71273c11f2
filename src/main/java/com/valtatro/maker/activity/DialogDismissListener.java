package com.valtatro.maker.activity;

import android.view.View;

/**
 * View click handler that closes the dialog passed in when it was built.
 */
final class DialogDismissListener implements View.OnClickListener {

    final ActivityPreviewSlide activity;
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissListener(ActivityPreviewSlide activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
