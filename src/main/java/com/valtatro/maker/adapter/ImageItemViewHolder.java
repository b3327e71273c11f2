/*
 * Holds the views of one album entry (image, title, check box, clickable overlay and root), found
 * once by id from the layout passed in, along with the AlbumAdapter that created it.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

final public class ImageItemViewHolder extends RecyclerView.ViewHolder {
	  ImageView image;
	  TextView title;
	  View clickArea;
	  CheckBox checkBox;
	  View root;
	  final AlbumAdapter owner;
	  public ImageItemViewHolder(AlbumAdapter o,View view) {
		super(view);
		owner =o;
		root = view;
		
		checkBox=(CheckBox)view.findViewById(R.id.cbSelect);
		image = (ImageView) view.findViewById(R.id.imageView1);
		title = (TextView) view.findViewById(R.id.textView1);
		clickArea = view.findViewById(R.id.clickableView);
	  }
  }
