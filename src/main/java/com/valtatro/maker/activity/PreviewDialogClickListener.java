/*
 * On the dialog button, shows an indeterminate, non-cancelable spinner with the preview message
 * and renders the title frames on a new thread; PreviewRenderRunnable dismisses the spinner when
 * done.
 */
package com.valtatro.maker.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.videoslideshow.videomaker.photovideomaker.R;

final class PreviewDialogClickListener implements DialogInterface.OnClickListener {

    final ActivityTittleSlide activity;

    PreviewDialogClickListener(ActivityTittleSlide activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = new ProgressDialog(this.activity, R.style.Theme_MovieMaker_AlertDialog);
        // Not cancelable, so the user cannot dismiss the dialog while frames are still being
        // written.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.activity.getString(R.string.creating_your_preview_));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        new Thread(new PreviewRenderRunnable(this, progressDialog)).start();
    }
}
