/*
 * Sizes a RelativeLayout so that its box keeps a fixed width-to-height ratio, with the ratio
 * coming from XML attributes read when the view is built. The constructors that receive an
 * AttributeSet load designWidth and designHeight through readAttributes. onMeasure later uses
 * those two fields to shrink one side of the available space, then hands exact sizes to
 * RelativeLayout's own measuring.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.videoslideshow.videomaker.photovideomaker.R;
import com.valtatro.maker.MyApplication;

public class ScaleRelativeLayout extends RelativeLayout
{

    /**
     * These field values apply only when the view is built from code with the one-argument
     * constructor, because the other constructors overwrite both through readAttributes.
     */
    public int designHeight = 640;
    public int designWidth = 360;

    public ScaleRelativeLayout(Context paramContext)
    {
        super(paramContext);
    }

    public ScaleRelativeLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        readAttributes(paramContext, paramAttributeSet);
    }

    public ScaleRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        readAttributes(paramContext, paramAttributeSet);
    }

    private void readAttributes(Context paramContext, AttributeSet paramAttributeSet)
    {
        // Attributes left out of the XML fall back to the application-wide defaults. The
        // TypedArray is recycled once both values are read, so it must not be used after that.
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.ScaleRelativeLayout);
        designHeight = localTypedArray.getInt(R.styleable.ScaleRelativeLayout_designHeight, MyApplication.defaultDesignHeight);
        designWidth = localTypedArray.getInt(R.styleable.ScaleRelativeLayout_designWidth, MyApplication.defaultDesignWidth);
        localTypedArray.recycle();
    }

    // Fits the layout into the available space, keeping the designWidth:designHeight ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if(designWidth == designHeight)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For example, with a 360x640 design and 720x1000 of space, scaledHeight = 640*720/360 =
        // 1280, which is too tall, so width becomes 360*1000/640 = 562 (truncated) and height
        // stays 1000. With 1500 of height available, height becomes 1280 instead.
        int scaledHeight = (int) ((float) (designHeight * width) / designWidth);
        if(scaledHeight > height)
            width = (int) ((float) (designWidth * height) / designHeight);
        else
            height = scaledHeight;
        // Both specs are EXACTLY, so the children are laid out against the computed box whatever
        // mode the parent first passed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
