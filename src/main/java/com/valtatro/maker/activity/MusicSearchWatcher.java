/*
 * Passes each edit of a search field to MusicListAdapter.filter on the activity's musicAdapter;
 * only afterTextChanged acts.
 */
package com.valtatro.maker.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class MusicSearchWatcher implements TextWatcher {
    final ActivityEditMusical activity;

    MusicSearchWatcher(ActivityEditMusical activity) {
        this.activity = activity;
    }

    /**
     * Left empty because the filter only needs the finished text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Narrows the song list to the titles holding the typed text
    @Override
    public final void afterTextChanged(Editable s) {
        MusicListAdapter.filter(activity.musicAdapter, s.toString());
    }
}
