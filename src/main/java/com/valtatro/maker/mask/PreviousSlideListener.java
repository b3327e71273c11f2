/*
 * When the attached animation ends, resets the Roll3DView's rotation, steps currentIndex back,
 * wrapping below zero to the last image, ends the roll, refreshes the images and requests a redraw
 * through invalidate.
 */
package com.valtatro.maker.mask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class PreviousSlideListener extends AnimatorListenerAdapter {
    final Roll3DView view;
    
    PreviousSlideListener(Roll3DView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Roll3DView.resetDegree(this.view);
        // With three images, index 0 becomes -1 and then wraps to 2.
        this.view.currentIndex--;
        // Wrap around to the last image
        if (this.view.currentIndex < 0) {
            this.view.currentIndex = this.view.images.size() - 1;
        }
        Roll3DView.endRoll(this.view);
        this.view.refreshImages();
        this.view.invalidate();
    }
}
