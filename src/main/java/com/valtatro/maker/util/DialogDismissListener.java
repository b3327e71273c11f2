/*
 * When a dialog it is attached to is dismissed, it empties the static DialogManager.items
 * collection.
 */
package com.valtatro.maker.util;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final void onDismiss(android.content.DialogInterface dialog) {
        DialogManager.items.clear();
    }
}
