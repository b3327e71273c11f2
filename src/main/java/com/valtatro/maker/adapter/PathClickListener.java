/*
 * Switches the shown album to the tapped folder by setting app.selectedFolderId, tells the
 * adapter's listener if one is set, then redraws the whole album list.
 */
package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.valtatro.maker.model.SlideItem;

final class PathClickListener implements OnClickListener{

	  final SlideItem item;
	  final AlbumAdapter owner;
	  final String folder;
	  PathClickListener(AlbumAdapter adapter,String folder,SlideItem item){
		owner = adapter;
		this.folder = folder;
		this.item = item;
		  
	  }
	@Override
	public void onClick(View v) {
		owner.app.selectedFolderId = folder;
		if(owner.listener!=null){
			owner.listener.onItemClick(v);
		}
		owner.notifyDataSetChanged();
	}
	  
  }
