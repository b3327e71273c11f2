/*
 * Click handler that opens the app's store page and then calls DialogManager.setOptOut. It uses a
 * market link built from the package name unless DialogManager.config.marketUrl is non-empty. If
 * no app can handle the first link, it falls back to the web store page.
 */
package com.valtatro.maker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

final class RateAppListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RateAppListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String marketUrl = "market://details?id=" + this.activity.getPackageName();
        // TextUtils.isEmpty treats null and the empty string alike, so either one keeps the
        // package-based link.
        if (!TextUtils.isEmpty(DialogManager.config.marketUrl)) {
            marketUrl = DialogManager.config.marketUrl;
        }
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException ex) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
        DialogManager.setOptOut(this.activity);
    }
}
