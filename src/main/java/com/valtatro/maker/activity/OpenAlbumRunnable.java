/*
 * Opens the album screen with EXTRA_FROM_VIDEO set to true, then finishes the host so Back does
 * not return to it.
 */
package com.valtatro.maker.activity;

import android.content.Intent;

final class OpenAlbumRunnable implements Runnable {

    final ActivityPro activity;
    final ActivityPro host;

    OpenAlbumRunnable(ActivityPro activity, ActivityPro host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(host, ActivityAlbumSlide.class);
        intent.putExtra("EXTRA_FROM_VIDEO", true);
        host.startActivity(intent);
        host.finish();
    }
}
