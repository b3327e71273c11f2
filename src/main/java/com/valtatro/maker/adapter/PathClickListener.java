package com.valtatro.maker.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.valtatro.maker.model.SlideItem;

final class PathClickListener implements OnClickListener{

	  final SlideItem item;
	  final AlbumAdapter owner;
	  final String path;
	  PathClickListener(AlbumAdapter fda,String dayitem,SlideItem item2){
		owner = fda;
		path = dayitem;
		item = item2;
		  
	  }
	@Override
	public void onClick(View v) {
		owner.app.selectedFolderId = path;
		if(owner.listener!=null){
			owner.listener.onItemClick(v);
		}
		owner.notifyDataSetChanged();
	}
	  
  }
