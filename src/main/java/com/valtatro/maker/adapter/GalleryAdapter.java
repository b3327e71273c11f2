/*
 * Shows a fixed strip of twelve filter previews from ActivityEditorPhoto.previewBitmaps, outlining
 * the entry at index selected in the app theme color. Each bind attaches a FilterClickListener
 * holding this adapter and the position.
 */
package com.valtatro.maker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtatro.maker.activity.ActivityEditorPhoto;
import com.videoslideshow.videomaker.photovideomaker.R;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
	  LayoutInflater inflater;
	  Context context;
	  public int selected = 0;

	  public GalleryAdapter(Context mContext) 
	  {
		inflater = LayoutInflater.from(mContext);
		context=mContext;
	  }

	  @Override
	  public final GalleryViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) 
	  {
		return new GalleryViewHolder(this, inflater.inflate(R.layout.image_gallery, viewgroup, false));
	  }

	  @Override
	  public final void onBindViewHolder(GalleryViewHolder holder, int i) 
	  {
		// Positions not yet covered by previewBitmaps get no image set; the count stays at 12
		// either way.
		if(i<ActivityEditorPhoto.previewBitmaps.size()){
			holder.preview.setImageBitmap(ActivityEditorPhoto.previewBitmaps.get(i));
		}
		
		// holder.owner is this adapter, so this compares against its selected index; e.g. selected
		// 3 outlines only the fourth item.
		if(holder.owner.selected==i){
			holder.preview.setBorderColor(holder.owner.context.getResources().getColor(R.color.app_theme_color));
		}else{
			holder.preview.setBorderColor(Color.TRANSPARENT);
			
		}
		holder.preview.setOnClickListener(new FilterClickListener(holder.owner, i));
	}

	  @Override
	  public final int getItemCount() {
		return 12;
	  }
	}
