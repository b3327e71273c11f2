/*
 * Shows the images in MyApplication.selectedImages as a grid of thumbnails, each with remove, edit
 * and open controls. The item count and each bound item come from the shared application list, so
 * changes made elsewhere to that list appear after a notify call. Each bind attaches fresh
 * listeners that carry the bound position. TrimClickListener removes the image, while
 * EditClickListener and OpenImageClickListener both open the editor for it. Those listeners read
 * the package-visible context, app and isProcessing fields.
 */
package com.valtatro.maker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

public final class EditPhotoAdapter extends RecyclerView.Adapter<EditPhotoViewHolder> {

	  final int typeSelected = 1;
	  final int typeNormal=0;
	  public OnItemClickListener listener;
	 public MyApplication app;
	  private RequestManager glideManager;
	  private LayoutInflater inflater;
	  Context context;
	ArrayList<SlideItem> images;
	  /**
	   * When true, edit and open taps show a wait message instead of opening the editor; remove
	   * taps do not check it.
	   */
	  boolean isProcessing=false;
	  public EditPhotoAdapter(Context ctx) 
	  {
		context=ctx;
		app = MyApplication.getInstance();
		inflater = LayoutInflater.from(ctx);
		glideManager = Glide.with(ctx);
		// At construction this refers to the same list object as app.selectedImages.
		images = app.selectedImages;
		
	  }

	 public final EditPhotoViewHolder onCreateViewHolder(ViewGroup ctx, int type) 
	 {
		View v=inflater.inflate(R.layout.item_grid_selected, ctx ,false);
		EditPhotoViewHolder holder=new EditPhotoViewHolder(this, v);
		
		if(getItemViewType(type)==typeSelected){
			v.setVisibility(View.INVISIBLE);
		}else{
			v.setVisibility(View.VISIBLE);
		}
		return holder;
	 }

	@Override
	public final void onBindViewHolder(EditPhotoViewHolder holder, int pos) 
	{
		
		holder.root.setVisibility(View.VISIBLE);
		SlideItem _item;
		// A position beyond images falls back to an empty SlideItem instead of throwing.
		if (images.size() <= pos) {
			_item=new SlideItem();
		}else{
			_item=images.get(pos);
		}
		final int position = pos;
		
		glideManager.load(_item.imagePath).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.thumb);
		
		// Removal is hidden so the list keeps a minimum size. With isStartFirst, 4 items show no
		// remove buttons, and 5 items show them only at positions 1 to 3. Otherwise, 3 or fewer
		// items show none.
		if(MyApplication.isStartFirst){
			// first and last items cannot be removed in this mode
			if(pos==0 || pos== getItemCount()-1){
				holder.removeButton.setVisibility(View.GONE);
			}else if(getItemCount() <= 4){
				holder.removeButton.setVisibility(View.GONE);
			}else{
				holder.removeButton.setVisibility(View.VISIBLE);
			}
		}else{
			if(getItemCount() <= 3){
				holder.removeButton.setVisibility(View.GONE);
			}else{
				holder.removeButton.setVisibility(View.VISIBLE);
			}
			
		}
		
		
		// This is only ever shown, never hidden, here, so a recycled holder keeps whatever
		// visibility its layout or an earlier bind gave it.
		if(app.isEditEnabled){
			holder.editButton.setVisibility(View.VISIBLE);
		}
		holder.removeButton.setOnClickListener(new TrimClickListener(this,holder,position,_item));
		
		holder.editButton.setOnClickListener(new EditClickListener(this,holder,position));
		
		holder.clickArea.setOnClickListener(new OpenImageClickListener(this,holder,position));
		  
	  }
	 
	  @Override
	 public final int getItemCount() 
	 {
		return app.selectedImages.size();
	 }

	
}
