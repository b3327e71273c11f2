package com.valtatro.maker.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;

    CancelDialogListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
