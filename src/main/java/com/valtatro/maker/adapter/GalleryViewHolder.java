/*
 * Keeps the rounded preview image of one filter item and the adapter it belongs to, which the bind
 * code reads back for its selection index and context.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtatro.maker.view.RoundedImageView;
import com.videoslideshow.videomaker.photovideomaker.R;

final class GalleryViewHolder extends RecyclerView.ViewHolder
	{
	  public RoundedImageView preview;
	   final GalleryAdapter owner;
	  
	  public GalleryViewHolder(GalleryAdapter o,View view) 
	  {
		super(view);
		owner=o;
		preview = (RoundedImageView) view.findViewById(R.id.gallery_image_preview_item);
	  }
}
