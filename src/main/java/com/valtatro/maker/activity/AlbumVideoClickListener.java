/*
 * Opens PlaVid when a row of the album list is tapped and passes the row index as the "position"
 * extra.
 */
package com.valtatro.maker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlbumVideoClickListener implements AdapterView.OnItemClickListener {

    final ActivityAlbumSlide activity;

    AlbumVideoClickListener(ActivityAlbumSlide activity) {
        this.activity = activity;
    }

    // Plays the album from the tapped video
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // PlaVid applies this index to the list it loads from VideoDatabase, so it only matches
        // the tapped row when both lists are in the same order.
        activity.startActivity(new Intent(activity, PlaVid.class).putExtra("position", position));
    }
}
