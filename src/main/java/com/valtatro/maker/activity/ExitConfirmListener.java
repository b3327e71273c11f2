/*
 * On Yes, sets the shared STOP preference to true, sends a "cancel_video" broadcast from the host
 * activity and finishes it.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.valtatro.maker.util.PrefStore;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    final ExitClickListener parent;
    final ExitClickListener owner;

    ExitConfirmListener(ExitClickListener clickListener, ExitClickListener listener) {
        parent = clickListener;
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrefStore.getInstance().put("STOP", true);
        // An implicit broadcast carrying only an action, so any receiver registered for
        // "cancel_video" gets it.
        owner.host.sendBroadcast(new Intent("cancel_video"));
        owner.host.finish();
    }
}
