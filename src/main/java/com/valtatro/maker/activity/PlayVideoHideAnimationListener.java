package com.valtatro.maker.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the play button visible when the fade-in starts; at the end it stays visible.
 */
final class PlayVideoHideAnimationListener implements Animation.AnimationListener {

    final PlayVideoCompletionListener owner;

    PlayVideoHideAnimationListener(PlayVideoCompletionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.activity.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
