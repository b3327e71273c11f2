package com.valtatro.maker.util;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitDialogListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (DialogManager.callback != null) {
            DialogCallback dialogCallback = DialogManager.callback;
        }
        dialog.dismiss();
        DialogManager.access$1800(this.activity);
        DialogManager.access$1900(this.activity);
    }
}
