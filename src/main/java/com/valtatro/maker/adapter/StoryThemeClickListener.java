/*
 * Records the tapped frame for the start or end slide and refreshes its preview. It writes the
 * shared ActivityTittleSlide.selectedPosition and stores the chosen id in app.startFrameId or
 * app.endFrameId. It then updates the owning fragment's framePreview, calls its updateFrame and
 * sets ActivityTittleSlide.isFrameChanged. A start-side choice also has EndFrameFrag refresh its
 * frames, and both sides finish by redrawing this list.
 */
package com.valtatro.maker.adapter;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityTittleSlide;
import com.valtatro.maker.activity.EndFrameFrag;
import com.valtatro.maker.activity.StartFrameFrag;

final class StoryThemeClickListener implements OnClickListener {
	 final int position;
	 final StoryThemeAdapter owner;
	StoryThemeClickListener(StoryThemeAdapter adapter,int position){
		owner = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		
		ActivityTittleSlide.selectedPosition=position;
		if(owner.isStart){
			if(MyApplication.isStartFirst){
				// With isStartFirst, position 1 stands for the first selected image rather than a
				// drawable, so the frame id is stored as 0.
				if(position==1){
			owner.app.startFrameId=0;
				}else{
					owner.app.startFrameId=owner.items.get(position);
				}
				
			}else{
			owner.app.startFrameId=owner.items.get(position);
			}
			// This cast holds only if the adapter was built with isStart true and a
			// StartFrameFrag.
			StartFrameFrag frag=(StartFrameFrag)owner.fragment;
			if(MyApplication.isStartFirst&& ActivityTittleSlide.selectedPosition==1 ){
				frag.framePreview.setImageURI(Uri.parse( frag.app.selectedImages.get(0).imagePath ));
			}else{
				// The preview image comes from the fragment's own frameList at the same index, not
				// from owner.items.
				frag.framePreview.setImageResource( frag.frameList.get(ActivityTittleSlide.selectedPosition));
			}
			frag.updateFrame();
			ActivityTittleSlide.isFrameChanged=true;
			EndFrameFrag.getInstance().refreshFrames();
		}else{
			
			if(MyApplication.isStartFirst){
				if(position==1){
			// As on the start side, 0 marks that the last selected image is used.
			owner.app.endFrameId=0;
				}else{
					owner.app.endFrameId=owner.items.get(position);
				}
				
			}else{
				owner.app.endFrameId=owner.items.get(position);
			}
			EndFrameFrag frag=(EndFrameFrag)owner.fragment;
			if(MyApplication.isStartFirst && ActivityTittleSlide.selectedPosition==1 ){
				frag.framePreview.setImageURI( Uri.parse( (frag.app.selectedImages.get(frag.app.selectedImages.size()-1 )).imagePath ));
			}else{
				frag.framePreview.setImageResource(frag.frameList.get(ActivityTittleSlide.selectedPosition));
			}
			
			frag.updateFrame();
			ActivityTittleSlide.isFrameChanged=true;	
		}
		
		
		// Rebinds every item so the check and the background move to the new choice.
		owner.notifyDataSetChanged();
	}

	
}
