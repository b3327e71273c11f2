/*
 * Handles a tap on one GalleryAdapter item at a fixed position: it marks that item selected,
 * rebinds the list and asks the hosting editor activity to show that filter.
 */
package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.valtatro.maker.activity.ActivityEditorPhoto;

final class FilterClickListener implements OnClickListener {
	final GalleryAdapter owner;
	final int position;

	FilterClickListener(GalleryAdapter galleryAdapter, int position) {
		owner = galleryAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		owner.selected = position;
		// Every item is rebound with the new selected value; the adapter's context must be an
		// ActivityEditorPhoto, or the cast that follows fails.
		owner.notifyDataSetChanged();
		((ActivityEditorPhoto) owner.context).showFilter(position);
	}
}
