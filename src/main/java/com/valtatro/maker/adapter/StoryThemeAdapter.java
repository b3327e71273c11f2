/*
 * Lists frame drawables from a given list of resource ids for either the start or the end title
 * slide, chosen by isStart. It marks the entry matching app.startFrameId or app.endFrameId with a
 * check and a theme-colored background. When MyApplication.isStartFirst is set, position 1 instead
 * shows the first selected image for the start list, or the last one for the end list. Taps go to
 * StoryThemeClickListener, which needs fragment to be the matching StartFrameFrag or EndFrameFrag.
 */
package com.valtatro.maker.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valtatro.maker.MyApplication;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

public final class StoryThemeAdapter extends
		RecyclerView.Adapter<StoryThemeViewHolder> {
	/**
	 * Drawable resource ids; each position indexes this list directly.
	 */
	ArrayList<Integer> items;
	
	boolean isStart;
	Fragment fragment;
	private Context context;
	MyApplication app;
	private RequestManager glideManager;

	@Override
	public final StoryThemeViewHolder onCreateViewHolder(ViewGroup parent,
			int type) {
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.story_theme_item, parent, false);
		return new StoryThemeViewHolder(this, itemView);
	}

	@Override
	public final void onBindViewHolder(StoryThemeViewHolder viewHolder, int position) {
		// Item 1 shows the first (start) or last (end) selected image when that is used as a frame
		if(position == 1){
			if(isStart){
				if(MyApplication.isStartFirst){	
					// Loaded straight from the path with setImageURI rather than through Glide; at
					// least one image must be selected.
					viewHolder.thumbImage.setImageURI(Uri.parse(app.selectedImages.get(0).imagePath));
				}else{
					glideManager.load(items.get(position)).into(viewHolder.thumbImage);
				}
			}else{
				if(MyApplication.isStartFirst){
					// size()-1 picks the last selected image, e.g. index 4 of five.
					viewHolder.thumbImage.setImageURI(Uri.parse((app.selectedImages.get( app.selectedImages.size()-1 )).imagePath));
				}else{
					glideManager.load(items.get(position)).into(viewHolder.thumbImage);
				}
			}
		}else
		glideManager.load(items.get(position)).into(viewHolder.thumbImage);
		
		viewHolder.themeName.setVisibility(View.INVISIBLE);
		if (isStart) {
			viewHolder.checkBox.setChecked(items.get(position) == app.startFrameId);
		} else {
			viewHolder.checkBox.setChecked(items.get(position) == app.endFrameId);
		}

		// The background color, not the check box, shows the selection, and the theme name is
		// always hidden.
		if (viewHolder.checkBox.isChecked()) {
			viewHolder.itemParent.setBackgroundColor(context.getResources().getColor(R.color.app_theme_color));
		} else {
			viewHolder.itemParent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}
		viewHolder. clickArea.setOnClickListener(new StoryThemeClickListener(this, position));
	}
	
	
	
	@Override
	public final int getItemCount() {
		return items.size();
	}

	public StoryThemeAdapter(ArrayList<Integer> list,Fragment frag,boolean start) {
		app = MyApplication.getInstance();
		items = list;
		// The fragment must already be attached, since its activity supplies the context and the
		// Glide request manager.
		context = frag.getActivity();
		isStart=start;
		fragment=frag;
		glideManager = Glide.with(context);
	}

}
