/*
 * Handles the Done key in the end frame's text editor: non-empty text is added to the frame, and
 * the editor is hidden and cleared; empty text only hides the keyboard and shows a toast.
 */
package com.valtatro.maker.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

final class TitleEditorActionListener implements TextView.OnEditorActionListener {

    final EndFrameFrag fragment;

    TitleEditorActionListener(EndFrameFrag endFrameFrag) {
        fragment = endFrameFrag;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Whitespace counts as text here, since the check is isEmpty without trimming.
            if (!v.getText().toString().isEmpty()) {
                fragment.hideKeyboard(v);
                EndFrameFrag.addText(fragment, v.getText().toString());
                fragment.editText.setVisibility(View.GONE);
                fragment.editText.setText("");
            } else {
                fragment.hideKeyboard(v);
                Toast.makeText(fragment.getActivity(), "Please Add Some Text", Toast.LENGTH_SHORT).show();
            }
            // Only the Done action is consumed; returning false for the others leaves them to
            // default handling.
            handled = true;
        }
        return handled;
    }
}
