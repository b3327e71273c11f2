/*
 * Removes a selected image when its remove button is tapped, unless its loader is showing. It
 * lowers app.minFramePosition to the slot before the removed one, flags
 * MyApplication.isImageRemoved and removes the image through the application. It then passes the
 * position as a string tag to the adapter's listener and redraws the whole grid.
 */
package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

final class TrimClickListener implements OnClickListener {
	final EditPhotoAdapter owner;
	final EditPhotoViewHolder holder;
	final int position;
	final SlideItem item;
	TrimClickListener(EditPhotoAdapter editPhotoAdapter, EditPhotoViewHolder viewHolder, int position, SlideItem item) {
		owner = editPhotoAdapter;
		holder=viewHolder;
		this.position = position;
		this.item = item;
	}
	@Override
	public final void onClick(View view) {
	
		if (holder.loader.getVisibility() == View.VISIBLE) {
			Toast.makeText(owner.context, R.string.please_wait_untill_this_process_compelete,
					Toast.LENGTH_SHORT).show();
		} else {
			// Keeps the smallest affected index, never below 0: removing position 3 with a minimum
			// of 10 gives 2, and removing position 0 gives 0.
			owner.app.minFramePosition = Math.min(owner.app.minFramePosition, Math.max(0, (position - 1)));
			MyApplication.isImageRemoved = true;
			owner.app.removeSelectedImage(position);  
			// The tag carries the removed position as text, e.g. "3", for the listener to read.
			view.setTag(position+"");
			if(owner.listener!=null){
				owner.listener.onItemClick(view);
			}
			// A full refresh rebinds every item, so the new listeners get the shifted positions.
			owner.notifyDataSetChanged();
		}

	}
	
}
