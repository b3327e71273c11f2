/*
 * Closes the music editing activity when any button of its dialog is clicked, whichever button it
 * was.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
    final ActivityEditMusical activity;

    FinishDialogListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
