/*
 * Feeds each animation frame's value into the Roll3DView's rotation degree, so the animator must
 * produce Float values or the cast fails.
 */
package com.valtatro.maker.mask;

import android.animation.ValueAnimator;

final class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Roll3DView view;
    
    RotateUpdateListener(Roll3DView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.setRotateDegree((Float) animator.getAnimatedValue());
    }
}
