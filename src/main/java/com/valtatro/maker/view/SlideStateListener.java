/*
 * Callback that receives a SlideState for the tray of selected photos.
 */
package com.valtatro.maker.view;

public interface SlideStateListener {
    void onSlideStateChanged(SlideState state);
}
