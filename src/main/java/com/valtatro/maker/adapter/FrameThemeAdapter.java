/*
 * Offers a fixed row of frame overlays for the slide preview, one per drawable in frameIds, with a
 * check mark on the frame matching app.frameResId. The item count is the array length, 14, and
 * each position indexes the array directly. Taps go to FrameThemeClickListener, which applies the
 * frame, writes its scaled image to the frame file and refreshes this list.
 */
package com.valtatro.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.videoslideshow.videomaker.photovideomaker.R;

public final class FrameThemeAdapter extends
		RecyclerView.Adapter<FrameThemeViewHolder> {
	int selected = 0;

	private MyApplication app;
	private LayoutInflater inflater;
	private RequestManager glideManager;
	ActivityPreviewSlide activity;
	/**
	 * Position 0 is the transparent entry; an app.frameResId of 0 is treated as choosing it.
	 */
	private int frameIds[] = { R.drawable.ic_trans, R.drawable.frame1,
			R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
			R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
			R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
			R.drawable.frame11, R.drawable.frame14, R.drawable.frame15 };

	@Override
	public final FrameThemeViewHolder onCreateViewHolder(ViewGroup parent,
			int type) {
		View itemView = inflater.inflate(R.layout.item_theme, parent, false);
		return new FrameThemeViewHolder(this, itemView);
	}

	@Override
	public final void onBindViewHolder(FrameThemeViewHolder viewHolder, int position) {
		int frameid = frameIds[position];
		viewHolder.preview.setScaleType(ImageView.ScaleType.FIT_XY);

		// Boxing to Integer selects Glide's resource-id load for the drawable.
		Glide.with(this.app).load((Integer) frameid).into(viewHolder.preview);

		Glide.with(this.app).load((Integer) R.drawable.img_bg_frame)
				.into(viewHolder.background);
		// With no frame chosen (frameResId 0), only position 0 is checked. Otherwise the row whose
		// drawable equals frameResId is checked, and every bind of such a row reapplies that frame
		// to the activity.
		if (activity.app.frameResId == 0 && position == 0) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(frameid == activity.app.frameResId);
			if (app.frameResId != 0) {
				activity.setFrameResource(app.frameResId);
			}
		}

		// Unchecked rows hide the check box entirely rather than showing it empty.
		if (viewHolder.checkBox.isChecked()) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		viewHolder.clickArea.setOnClickListener(new FrameThemeClickListener(
				this, frameid, position));
	}

	@Override
	public final int getItemCount() {
		return this.frameIds.length;
	}

	public FrameThemeAdapter(ActivityPreviewSlide activity) {
		this.activity = activity;
		app = MyApplication.getInstance();
		inflater = LayoutInflater.from(activity);
		glideManager = Glide.with(activity);
	}

}
