/*
 * Handles a tap on the body of a selected image in EditPhotoAdapter, following the same steps as
 * the edit button. While the adapter is processing or the item's loader spinner shows, it displays
 * a wait message. Otherwise it stores the position in MyApplication.editImageIndex and launches
 * the editor for that image's path.
 */
package com.valtatro.maker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.util.EditorFactory;
import com.videoslideshow.videomaker.photovideomaker.R;

final class OpenImageClickListener implements OnClickListener {

	final EditPhotoAdapter owner;
	final EditPhotoViewHolder holder;
	final int position;
	OpenImageClickListener(EditPhotoAdapter editPhotoAdapter,
			EditPhotoViewHolder holder, int position) {
		owner = editPhotoAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (owner.isProcessing) {
			Toast.makeText(owner.context, R.string.please_wait_untill_this_process_compelete,
					Toast.LENGTH_SHORT).show();
		} else {
			if (holder.loader.getVisibility() == View.VISIBLE) {
				Toast.makeText(owner.context, R.string.please_wait_untill_this_process_compelete,
						Toast.LENGTH_SHORT).show();
			} else {
				
				MyApplication.editImageIndex = position;	
					
				// Uses the position captured at bind time, which stays correct because
				// TrimClickListener calls notifyDataSetChanged after each removal.
				String path = owner.app.selectedImages.get(position).imagePath;
				EditorFactory.createEditor(path).launchEditor((Activity)this.owner.context);
				}
		}
	}

}
