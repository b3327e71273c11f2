/*
 * Sizes a LinearLayout so its height stays a fixed multiple of its width. The ratio comes from
 * layout XML and defaults to 1, a square. onMeasure rewrites one of the two measure specs, then
 * leaves the rest to normal LinearLayout measuring.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.videoslideshow.videomaker.photovideomaker.R;

public class ProportionalLinearLayout extends LinearLayout {

	/**
	 * Height divided by width: width times it gives a height, and height divided by it gives a
	 * width.
	 */
	private float aspectRatio;

    public ProportionalLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProportionalRelativeLayout);
        aspectRatio = attributes.getFloat(R.styleable.ProportionalRelativeLayout_aspectRatio, 1f);
        attributes.recycle();
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With width 1000 and ratio 0.5, this spec has size 500. Math.ceil rounds a fractional
        // size up, and the incoming height mode is kept.
        int ver = MeasureSpec.makeMeasureSpec((int) Math.ceil(width * aspectRatio), MeasureSpec.getMode(heightMeasureSpec));
        if (height != 0) {
            int hor = MeasureSpec.makeMeasureSpec((int) Math.ceil(height / aspectRatio), MeasureSpec.getMode(widthMeasureSpec));
            if (heightMeasureSpec > ver) {
                super.onMeasure(widthMeasureSpec, ver);
            } else {
                super.onMeasure(hor, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, ver);
        }
    }
}
