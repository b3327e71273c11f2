/*
 * Starts playback from the activity's current start position whenever the attached view is
 * clicked.
 */
package com.valtatro.maker.activity;

import android.view.View;

final class MarkStartClickListener implements View.OnClickListener {
    final ActivityEditMusical activity;

    MarkStartClickListener(ActivityEditMusical musical) {
        this.activity = musical;
    }

    public final void onClick(View view) {
        this.activity.play(this.activity.startPos);
    }
}
