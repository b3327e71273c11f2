/*
 * Runs the save-then-preview sequence in a fixed order: frame directory, start frame, end frame,
 * each followed by its saved flag in MyApplication, then the preview launch and the dialog
 * dismissal.
 */
package com.valtatro.maker.activity;

import android.app.ProgressDialog;

import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.MyApplication;

final class PreviewRenderRunnable implements Runnable {

    final PreviewDialogClickListener parent;
    final ProgressDialog dialog;

    PreviewRenderRunnable(PreviewDialogClickListener listener, ProgressDialog progressDialog) {
        parent = listener;
        dialog = progressDialog;
    }

    // Saves the start and end title frames on a background thread.
    @Override
    public final void run() {
        // Created first so both save calls have a directory to write into; mkdirs does nothing if
        // it already exists.
        FileUtils.frameDir.mkdirs();
        long startTime = System.currentTimeMillis();
        new StringBuilder().append("NewTitle save start frame ").append(startTime);
        StartFrameFrag.needsRefresh = false;
        StartFrameFrag.getInstance().save();
        // Set only after save returns.
        MyApplication.isStartFrameSaved = true;
        new StringBuilder().append("NewTitle save start frame ").append(System.currentTimeMillis() - startTime);
        EndFrameFrag.needsRefresh = false;
        EndFrameFrag.getInstance().save();
        MyApplication.isEndFrameSaved = true;
        new StringBuilder().append("NewTitle save end frame ").append(System.currentTimeMillis() - startTime);
        // The preview is opened only after both saves have returned.
        ActivityTittleSlide.openPreview(parent.activity);
        new StringBuilder().append("NewTitle save dismiss ").append(System.currentTimeMillis() - startTime);
        ActivityTittleSlide.refreshState();
        dialog.dismiss();
    }
}
