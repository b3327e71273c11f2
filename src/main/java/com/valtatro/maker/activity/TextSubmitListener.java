/*
 * Handles the keyboard Done action on the text input. Non-empty text is added to the fragment, and
 * the input is hidden and cleared. Empty text only hides the keyboard and shows a prompt toast.
 */
package com.valtatro.maker.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.videoslideshow.videomaker.photovideomaker.R;

final class TextSubmitListener implements TextView.OnEditorActionListener {
    final StartFrameFrag fragment;

    TextSubmitListener(StartFrameFrag frag) {
        this.fragment = frag;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Any other action returns false, so the editor's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!view.getText().toString().isEmpty()) {
                this.fragment.hideKeyboard(view);
                // The text is read here, before setText("") below clears the input.
                StartFrameFrag.addText(this.fragment, view.getText().toString());
                this.fragment.textInput.setVisibility(View.GONE);
                this.fragment.textInput.setText("");
                handled = true;
            } else {
                this.fragment.hideKeyboard(view);
                Toast.makeText(this.fragment.getActivity(), R.string.please_add_some_text, Toast.LENGTH_SHORT).show();
                // The Done action counts as handled even when it is rejected, so the default
                // action does not run.
                handled = true;
            }
        }

        return handled;
    }
}
