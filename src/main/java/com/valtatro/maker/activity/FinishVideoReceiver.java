package com.valtatro.maker.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class FinishVideoReceiver extends BroadcastReceiver {

    final ActivityPro activity;
    final ActivityPro host;

    FinishVideoReceiver(ActivityPro a, ActivityPro h) {
        super();
        activity = a;
        host = h;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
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
