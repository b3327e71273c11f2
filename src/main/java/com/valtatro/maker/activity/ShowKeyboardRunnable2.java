package com.valtatro.maker.activity;

import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable2 implements Runnable {
    final StartFrameFrag fragment;

    ShowKeyboardRunnable2(StartFrameFrag frag) {
        this.fragment = frag;
    }

    public final void run() {
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).showSoftInput(this.fragment.textInput, 0);
    }
}
