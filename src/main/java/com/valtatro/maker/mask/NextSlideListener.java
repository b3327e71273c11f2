/*
 * When the attached animation ends, advances the Roll3DView's currentIndex, wrapping past the last
 * image to the first, then refreshes its images, sets rotation to 0 and ends the roll.
 */
package com.valtatro.maker.mask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class NextSlideListener extends AnimatorListenerAdapter {
    final Roll3DView view;
    
    NextSlideListener(Roll3DView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // With three images, index 2 becomes 3 and then wraps to 0.
        this.view.currentIndex++;
        // Wrap around to the first image
        if (this.view.currentIndex > this.view.images.size() - 1) {
            this.view.currentIndex = 0;
        }
        this.view.refreshImages();
        this.view.setRotateDegree(0.0F);
        Roll3DView.endRoll(this.view);
    }
}
