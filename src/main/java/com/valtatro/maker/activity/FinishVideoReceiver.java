/*
 * Handles the broadcast for a finished creation: fills the progress bar to 100, stores the path
 * from the "File_path" extra on the host and opens the album screen.
 */
package com.valtatro.maker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class FinishVideoReceiver extends BroadcastReceiver {

    final ActivityPro activity;
    final ActivityPro host;

    FinishVideoReceiver(ActivityPro activity, ActivityPro host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The "Finish_create" case and any other action run the same steps; the case returns early
        // so they are not run twice.
        switch (intent.getAction()) {
            case "Finish_create":
            {
                if (intent != null) {
                    Log.d("SlideMaker", "start video");
                    host.progressBar.setProgress(100);
                    host.videoPath = intent.getStringExtra("File_path");
                    ActivityPro.openAlbum(host);
                }
                return;
            }
        }

        if (intent != null) {
            Log.d("SlideMaker", "start video");
            host.progressBar.setProgress(100);
            host.videoPath = intent.getStringExtra("File_path");
            ActivityPro.openAlbum(host);
        }
    }
}
