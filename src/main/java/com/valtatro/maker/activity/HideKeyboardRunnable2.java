package com.valtatro.maker.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardRunnable2 implements Runnable {
    final StartFrameFrag fragment;

    final View view;

    HideKeyboardRunnable2(StartFrameFrag frag, View view) {
        this.fragment = frag;
        this.view = view;
    }

    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
