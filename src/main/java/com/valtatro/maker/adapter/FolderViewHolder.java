/*
 * Caches the thumbnail, count label, clickable overlay and root of one folder image item, found
 * once by id so binding avoids repeated lookups.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final  class FolderViewHolder extends RecyclerView.ViewHolder{

	  ImageView image;
	  TextView title;
	  View clickArea;
	  View root;
	final FolderAdapter owner;
	  public FolderViewHolder(FolderAdapter o,View view) {
		super(view);
		owner = o;
		root = view;
		image = (ImageView) view.findViewById(R.id.imageView1);
		title = (TextView) view.findViewById(R.id.textView1);
		clickArea = view.findViewById(R.id.clickableView);
	  }
}
