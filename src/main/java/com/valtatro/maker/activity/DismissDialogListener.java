package com.valtatro.maker.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler whose only effect is dismissing its dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {

    final ActivityPreviewSlide activity;

    DismissDialogListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
