/*
 * Hides the soft keyboard using the window token of the view it was built with.
 */
package com.valtatro.maker.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class EndFrameHideKeyboardRunnable implements Runnable {

    final EndFrameFrag fragment;
    final View view;

    EndFrameHideKeyboardRunnable(EndFrameFrag endFrameFrag, View newText) {
        fragment = endFrameFrag;
        view = newText;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED, and the view
        // must still be attached to supply a window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
