package com.valtatro.maker.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Only makes the play button visible when the animation begins; the end of the animation does
 * nothing.
 */
final class PlayVideoShowAnimationListener implements Animation.AnimationListener {

    final ActivityPlayVideo activity;

    PlayVideoShowAnimationListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
