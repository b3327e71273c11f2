/*
 * Hides the soft keyboard of the window the given view is attached to; StartFrameFrag.hideKeyboard
 * posts it.
 */
package com.valtatro.maker.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class StartFrameHideKeyboardRunnable implements Runnable {
    final StartFrameFrag fragment;

    final View view;

    StartFrameHideKeyboardRunnable(StartFrameFrag frag, View view) {
        this.fragment = frag;
        this.view = view;
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
