package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.SlideItem;

final class FolderItemClickListener implements OnClickListener {

	final SlideItem item;
	final FolderAdapter owner;
	final int position;
	final FolderViewHolder holder;

	FolderItemClickListener(FolderAdapter folderAdapter,
			FolderViewHolder folderViewHolder, SlideItem mediaItem,
			int position2) {
		owner = folderAdapter;
		holder = folderViewHolder;
		item = mediaItem;
		position = position2;
	}

	@Override
	public final void onClick(View v) {
		if (holder.image.getDrawable() == null) {
			Toast.makeText(owner.app, "Image currpted or not support.",
					Toast.LENGTH_LONG).show();
		}else{

		SlideItem selectImage = item;
		MyApplication app = owner.app;
		app.selectedImages.add(selectImage);
		selectImage.selectionCount++;
		owner.notifyItemChanged(position);

		if(owner.listener!=null){
			owner.listener.onItemClick(v);
		}
		}
	} 

}
