/*
 * Lists the images of the folder named by app.selectedFolderId as thumbnails, each labelled with
 * how many times it has been selected. Both the count and each bound item come from
 * app.getImagesByFolder, queried fresh on every call. Changing selectedFolderId and notifying the
 * adapter therefore switches folders. Taps go to FolderItemClickListener, which adds the image to
 * the selection.
 */
package com.valtatro.maker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

public final class FolderAdapter extends RecyclerView.Adapter<FolderViewHolder> {

	MyApplication app = MyApplication.getInstance();
	private LayoutInflater inflater;
	private RequestManager glideManager;
	public OnItemClickListener listener;

	@Override
	public final FolderViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		return new FolderViewHolder(this, inflater.inflate(
				R.layout.items_folder, parent, false));
	}

	@Override
	public final void onBindViewHolder(FolderViewHolder viewHolder, int position) {

		final SlideItem mediaItem = app.getImagesByFolder(app.selectedFolderId).get(position);

		viewHolder.title.setSelected(true);
		// Shows the selection count as two digits, e.g. 3 shows "03"; zero shows an empty label.
		viewHolder.title.setText(mediaItem.selectionCount == 0 ? "" : String.format("%02d", mediaItem.selectionCount ));

		glideManager.load(mediaItem.imagePath).into(viewHolder.image);

		// Selected items get a translucent black label background (alpha 0x50, about 31%);
		// unselected ones stay clear.
		viewHolder.title.setBackgroundColor(mediaItem.selectionCount == 0 ? Color.TRANSPARENT
				: 0x50000000);

		viewHolder.clickArea.setOnClickListener(new FolderItemClickListener(this,viewHolder,mediaItem,position ));
	}

	@Override
	public final int getItemCount() {
		return app.getImagesByFolder(app.selectedFolderId).size();
	}

	public FolderAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		glideManager = Glide.with(context);
	}

}
