package com.valtatro.maker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {
    public int selectionStart, selectionEnd, offset;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int secondsToPixels(double seconds) {
        return 0;
    }

    public int millisToPixels(int millis) {
        return 0;
    }

    public void stepBack() {
    }

    public void stepForward() {
    }

    public int maxPos() {
        return 0;
    }
}
