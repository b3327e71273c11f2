package com.valtatro.maker.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Turns typed start or end seconds into waveform pixels. Only the focused field is applied, so
 * changes made by code to the other field are ignored.
 */
final class MusicalDurationWatcher implements TextWatcher {

    final ActivityEditMusical activity;

    MusicalDurationWatcher(ActivityEditMusical activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (activity.startText.hasFocus()) {
            try {
                // Partial input such as "." or "-" fails to parse and leaves startPos unchanged.
                activity.startPos = activity.waveformView.secondsToPixels(Double.parseDouble(activity.startText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (activity.endText.hasFocus()) {
            try {
                // Same rule for the end field: input that does not parse leaves endPos unchanged.
                activity.endPos = activity.waveformView.secondsToPixels(Double.parseDouble(activity.endText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }
}
