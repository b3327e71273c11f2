/*
 * Ties the play/pause button's visibility and the activity's isPrepared flag to the fades started
 * by PreviewSlidePlayer: while a fade runs the button is visible and isPrepared is false, and when
 * it ends the button is made invisible and isPrepared is set to true.
 */
package com.valtatro.maker.activity;

import android.view.View;
import android.view.animation.Animation;

final class FadeAnimationListener implements Animation.AnimationListener {

    final PreviewSlidePlayer player;
    final PreviewSlidePlayer playerRef;

    FadeAnimationListener(PreviewSlidePlayer player, PreviewSlidePlayer playerRef) {
        this.player = player;
        this.playerRef = playerRef;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        player.activity.playPauseButton.setVisibility(View.INVISIBLE);
        player.activity.isPrepared = true;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        player.activity.playPauseButton.setVisibility(View.VISIBLE);
        player.activity.isPrepared = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
