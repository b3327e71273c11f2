/*
 * Asks the user to confirm leaving the host activity; Yes hands off to ExitConfirmListener, while
 * No has no listener and simply dismisses the dialog.
 */
package com.valtatro.maker.activity;

import android.view.View;

import com.videoslideshow.videomaker.photovideomaker.R;

final class ExitClickListener implements View.OnClickListener {

    final ActivityPro activity;
    final ActivityPro host;

    ExitClickListener(ActivityPro activity, ActivityPro host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is built on host, which supplies both the context and the localized button
        // labels.
        new android.support.v7.app.AlertDialog.Builder(host).setTitle(R.string.are_you_sure).setPositiveButton(host.getString(R.string.st_yes), new ExitConfirmListener(this, this)).setNegativeButton(host.getString(R.string.st_no), null).create().show();
    }
}
