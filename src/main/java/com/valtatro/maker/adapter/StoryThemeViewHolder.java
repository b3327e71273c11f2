/*
 * Holds the views of one start or end frame choice: check box, thumbnail, theme name label, parent
 * layout and clickable overlay, each found by id once. The adapter colors itemParent and sets
 * checkBox to mark the chosen frame, and it hides themeName.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.videoslideshow.videomaker.photovideomaker.R;

public final class StoryThemeViewHolder extends RecyclerView.ViewHolder {
	final StoryThemeAdapter adapter;
	  CheckBox checkBox;
	  ImageView thumbImage;
	  TextView themeName;
	  RelativeLayout itemParent;
	  View clickArea;
	  public StoryThemeViewHolder(StoryThemeAdapter s,View itemView) 
	  {
		  super(itemView);
		adapter=s;
		checkBox = (CheckBox)itemView.findViewById(R.id.cbSelect); 
		thumbImage = (ImageView)itemView.findViewById(R.id.ivThumb);
		themeName = (TextView)itemView.findViewById(R.id.tvThemeName);
		clickArea = itemView.findViewById(R.id.clickableView); 
		itemParent=(RelativeLayout)itemView.findViewById(R.id.rlItemParent);
		
	  }
}
