/*
 * Broadcast receiver that, when given a non-null context, logs a cancel message, calls
 * SerVideoCre.markFinished with its videoService and stores true under the STOP key in the shared
 * PrefStore instance. The same steps sit inside a check for the cancel_video action and again
 * after it.
 */
package com.valtatro.maker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtatro.maker.util.PrefStore;

final class CancelReceiver extends BroadcastReceiver {
    final SerVideoCre videoService;
    final SerVideoCre creator;

    /**
     * The constructor takes creator first and videoService second, the reverse of the field order,
     * so callers must pass the arguments in this order.
     */
    CancelReceiver(SerVideoCre creator, SerVideoCre videoService) {
        this.creator = creator;
        this.videoService = videoService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("cancel_video")) {
            if (context != null) {
                Log.d("nacb", "true cancel");
                SerVideoCre.markFinished(this.videoService);
                PrefStore.getInstance().put("STOP", true);
            }
        }
        // Any broadcast reaching this receiver cancels the render
        if (context != null) {
            Log.d("nacb", "true cancel");
            SerVideoCre.markFinished(this.videoService);
            PrefStore.getInstance().put("STOP", true);
        }
    }
}
