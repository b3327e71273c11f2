package com.valtatro.maker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.videoslideshow.videomaker.photovideomaker.R;

public class ProportionalLinearLayout extends LinearLayout {

	private float aspectRatio;

	@SuppressLint("Recycle")
    public ProportionalLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
        aspectRatio = context.obtainStyledAttributes(attrs, R.styleable.ProportionalRelativeLayout).getFloat(0, 1f);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int witdh = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int ver = MeasureSpec.makeMeasureSpec((int) Math.ceil(witdh * aspectRatio), MeasureSpec.getMode(heightMeasureSpec));
        if (height != 0) {
            int hor = MeasureSpec.makeMeasureSpec((int) Math.ceil(height / aspectRatio), MeasureSpec.getMode(heightMeasureSpec));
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
