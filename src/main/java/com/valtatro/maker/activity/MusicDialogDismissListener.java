package com.valtatro.maker.activity;

import android.content.DialogInterface;

final class MusicDialogDismissListener implements DialogInterface.OnDismissListener {

    final ActivityPreviewSlide activity;

    MusicDialogDismissListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    /**
     * Shows the title only when music data exists; the preview player is always released.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (activity.app.musicData != null) {
            activity.musicNameText.setText(activity.app.musicData.title);
        }
        activity.releasePreviewPlayer();
    }
}
