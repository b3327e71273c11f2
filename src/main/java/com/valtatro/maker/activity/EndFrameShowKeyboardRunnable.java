/*
 * Requests the soft keyboard for the end frame fragment's text editor through the input method
 * service of the fragment's activity.
 */
package com.valtatro.maker.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class EndFrameShowKeyboardRunnable implements Runnable {
    final EndFrameFrag fragment;

    EndFrameShowKeyboardRunnable(EndFrameFrag endFrameFrag) {
        this.fragment = endFrameFrag;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requires the fragment to be attached, since getActivity returns null otherwise; flag 0
        // asks for an ordinary, non-forced show.
        imm.showSoftInput(fragment.editText, 0);
    }
}
