/*
 * Forwards any click on its dialog's buttons to the photo activity's onDialogConfirmed, whichever
 * button was pressed.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;

final class PhotoDialogConfirmListener implements DialogInterface.OnClickListener {
    final ActivityEditPhoto photoActivity;

    PhotoDialogConfirmListener(ActivityEditPhoto activity) {
        this.photoActivity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.photoActivity.onDialogConfirmed();
    }
}
