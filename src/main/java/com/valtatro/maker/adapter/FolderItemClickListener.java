/*
 * Adds a tapped folder image to the selection, unless its thumbnail never loaded, in which case it
 * shows a long error toast instead.
 */
package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.valtatro.maker.model.SlideItem;

final class FolderItemClickListener implements OnClickListener {

	final SlideItem item;
	final FolderAdapter owner;
	final int position;
	final FolderViewHolder holder;

	FolderItemClickListener(FolderAdapter folderAdapter,
			FolderViewHolder folderViewHolder, SlideItem mediaItem,
			int position) {
		owner = folderAdapter;
		holder = folderViewHolder;
		item = mediaItem;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (holder.image.getDrawable() == null) {
			Toast.makeText(owner.app, "Image currpted or not support.",
					Toast.LENGTH_LONG).show();
		}else{

		// The same item can be added repeatedly. Each tap appends it again and bumps
		// selectionCount, so two taps give count 2 and two list entries.
		owner.app.selectedImages.add(item);
		item.selectionCount++;
		// Rebinds just this cell so its count label updates.
		owner.notifyItemChanged(position);

		if(owner.listener!=null){
			owner.listener.onItemClick(v);
		}
		}
	} 

}
