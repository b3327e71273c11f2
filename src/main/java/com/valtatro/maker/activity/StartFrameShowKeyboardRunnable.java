/*
 * Shows the soft keyboard for the fragment's text field; the fragment must still be attached,
 * because run reads its activity.
 */
package com.valtatro.maker.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class StartFrameShowKeyboardRunnable implements Runnable {
    final StartFrameFrag fragment;

    StartFrameShowKeyboardRunnable(StartFrameFrag frag) {
        this.fragment = frag;
    }

    /**
     * Flags of 0 ask for an ordinary, non-forced show.
     */
    public final void run() {
        ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.fragment.textInput, 0);
    }
}
