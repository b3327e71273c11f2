/*
 * Watches music preview playback against the trimmed end point and stops the player once it is
 * reached, rescheduling itself on the activity's handler.
 */
package com.valtatro.maker.activity;

import android.util.Log;

import com.videoslideshow.videomaker.photovideomaker.R;

final class MusicProgressWatcher implements Runnable {

    final ActivityEditMusical activity;
    final ActivityEditMusical owner;

    MusicProgressWatcher(ActivityEditMusical activity, ActivityEditMusical owner) {
        this.activity = activity;
        this.owner = owner;
    }

    // Polls once a second and stops playback when the trimmed end position is reached.
    @Override
    public final void run() {
        // Nothing is checked while there is no player, but the re-post below still runs, so
        // polling goes on until this runnable is removed from the handler.
        if (activity.mediaPlayer != null) {
            Log.d("hhhhhh", owner.mediaPlayer.getCurrentPosition() + "________" + ActivityEditMusical.getTrimDuration(owner));
            if (owner.mediaPlayer.getCurrentPosition() >= ActivityEditMusical.getTrimDuration(owner)){
                activity.isPlaying = false;
                activity.playButton.setImageResource(R.drawable.ic_media_pause_dark);
                // stop, reset and release run in that order; after release the player object can
                // no longer be used.
                activity.mediaPlayer.stop();
                activity.mediaPlayer.reset();
                activity.mediaPlayer.release();
                ActivityEditMusical.onPlaybackStopped(this.activity);
            }
        }
        activity.handler.postDelayed(this, 1000);
    }
}
