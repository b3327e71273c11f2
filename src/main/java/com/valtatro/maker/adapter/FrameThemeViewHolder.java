/*
 * Holds the views of one frame choice: check box, frame preview, background image, name label and
 * clickable overlay, each found by id from the item layout. The adapter loads the frame into
 * preview over a shared background image and toggles the check box to mark the current frame.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class FrameThemeViewHolder extends RecyclerView.ViewHolder {
	final FrameThemeAdapter owner;
	CheckBox checkBox;
	ImageView preview;
	ImageView background;
	private TextView title;
	View clickArea;
	private View root;

	public FrameThemeViewHolder(FrameThemeAdapter o, View itemView) {
		super(itemView);
		owner = o;
		checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
		preview = (ImageView) itemView.findViewById(R.id.ivThumb);
		title = (TextView) itemView.findViewById(R.id.tvThemeName);
		clickArea = itemView.findViewById(R.id.clickableView);
		background = (ImageView) itemView.findViewById(R.id.ivbg);
		root = itemView;
	}
}
