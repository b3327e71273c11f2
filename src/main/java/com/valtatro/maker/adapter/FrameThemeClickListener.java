/*
 * Applies a tapped frame if it differs from app.frameResId. It sets the frame on the preview
 * activity and replaces FileUtils.frameFile with a PNG of the frame scaled to
 * MyApplication.videoWidth by videoHeight. It then frees the bitmap and redraws the list so the
 * check mark moves.
 */
package com.valtatro.maker.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.View.OnClickListener;

import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.MyApplication;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class FrameThemeClickListener implements OnClickListener {
	final int frameId;
	final FrameThemeAdapter owner;
	final int index;

	FrameThemeClickListener(FrameThemeAdapter adapter, int frameid, int position) {
		owner = adapter;
		frameId = frameid;
		index = position;
	}

	@Override
	public final void onClick(View v) {
		// Tapping the current frame does nothing, and a frameId of -1 is also ignored.
		if (this.frameId != this.owner.activity.app.frameResId && this.frameId != -1) {
			this.owner.activity.setFrameResource(this.frameId);
			FileOutputStream out = null;
			Bitmap scaleImage;
			// Replace the frame file with the chosen frame scaled to the video size
			FileUtils.deleteFile(FileUtils.frameFile);
			// Position 0 decodes the transparent drawable, which is the same resource frameIds
			// holds there.
			if (index == 0) {
				scaleImage = Bitmap.createScaledBitmap(BitmapFactory
						.decodeResource(this.owner.activity.getResources(),
								R.drawable.ic_trans), MyApplication.videoWidth,
						MyApplication.videoHeight, false);
			} else {
				// Scales without filtering to exactly the video size, ignoring aspect ratio; e.g.
				// a 500×500 frame becomes 720×1280 when those are the video dimensions.
				scaleImage = Bitmap.createScaledBitmap(BitmapFactory
						.decodeResource(this.owner.activity.getResources(),
								this.frameId), MyApplication.videoWidth,
						MyApplication.videoHeight, false);
			}

			try {
				out = new FileOutputStream(
						FileUtils.frameFile);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}

			// PNG keeps the frame's transparency; the quality value 100 has no effect, since PNG
			// is lossless.
			scaleImage.compress(Bitmap.CompressFormat.PNG, 100, out);

			try {
				out.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				out.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// Recycling releases the bitmap's pixel memory at once, so the bitmap must not be used
			// afterwards.
			scaleImage.recycle();
			System.gc();

			this.owner.notifyDataSetChanged();
		}

	}

}
