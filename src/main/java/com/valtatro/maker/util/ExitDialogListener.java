/*
 * Click handler that dismisses the dialog and then calls DialogManager.markExit and
 * DialogManager.finishApp on the stored activity, in that order.
 */
package com.valtatro.maker.util;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitDialogListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogManager.markExit(this.activity);
        DialogManager.finishApp(this.activity);
    }
}
