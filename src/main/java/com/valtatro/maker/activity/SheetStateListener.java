/*
 * Swaps the sliding panel's arrow icon to match its state: collapsed or anchored shows the up
 * arrow, and every other state shows the down icon.
 */
package com.valtatro.maker.activity;

import com.valtatro.maker.view.SlideState;
import com.valtatro.maker.view.SlideStateListener;
import com.videoslideshow.videomaker.photovideomaker.R;

final class SheetStateListener implements SlideStateListener {

    final ActivitySelectionPhoto activity;
    final ActivitySelectionPhoto host;

    SheetStateListener(ActivitySelectionPhoto activity_, ActivitySelectionPhoto activitySelectionPhoto) {
        activity = activity_;
        host = activitySelectionPhoto;
    }

    @Override
    public final void onSlideStateChanged(SlideState status) {
        if (status == SlideState.COLLAPSED || status == SlideState.ANCHORED) {
            // Only host is read; its arrowIcon is the view that changes.
            host.arrowIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            host.arrowIcon.setImageResource(R.drawable.ic_down);
        }
    }
}
