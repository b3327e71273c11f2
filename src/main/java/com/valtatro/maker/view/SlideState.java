package com.valtatro.maker.view;

/** Where the tray of selected photos stands. */
public enum SlideState {
    COLLAPSED,
    ANCHORED,
    EXPANDED
}
