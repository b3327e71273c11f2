/*
 * Holds the views of one item in the selected-images grid: the root, a loading spinner, the
 * thumbnail, remove and edit icons, and a clickable area, each looked up once from the item
 * layout. The click listeners read the loader's visibility to refuse taps while an image is still
 * loading.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class EditPhotoViewHolder extends RecyclerView.ViewHolder {
	
	final EditPhotoAdapter owner;
	View root;
	 public ProgressBar loader;
	  ImageView thumb;
	  ImageView removeButton;
	  ImageView editButton;
	  View clickArea;
	  public EditPhotoViewHolder(EditPhotoAdapter o,View view) 
	  {
		  super(view);
		  owner = o;
		  root = view;
		loader=(ProgressBar)view.findViewById(R.id.pbImageLoading);
		thumb=(ImageView)view.findViewById(R.id.ivThumb);
		removeButton=(ImageView)view.findViewById(R.id.ivRemove);
		editButton = (ImageView) view.findViewById(R.id.ivEdit);
		clickArea = view.findViewById(R.id.clickableView);
	  }
	  
}
