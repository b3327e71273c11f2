package com.valtatro.maker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.videoslideshow.videomaker.photovideomaker.R;
import com.valtatro.maker.MyApplication;

public class ScaleRelativeLayout extends RelativeLayout
{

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
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.ScaleRelativeLayout);
        designHeight = localTypedArray.getInt(0, MyApplication.defaultDesignHeight);
        designWidth = localTypedArray.getInt(1, MyApplication.defaultDesignWidth);
        localTypedArray.recycle();
    }

    // Fits the layout into the available space, keeping the designWidth:designHeight ratio
    @Override
    protected void onMeasure(int i, int j)
    {
        if(designWidth == designHeight)
            super.onMeasure(i, i);
        int k = MeasureSpec.getSize(i);
        int l = MeasureSpec.getSize(j);
        int i1 = (int) ((float) (designHeight * k) / designWidth);
        if(i1 > l)
            k = (int) ((float) (designWidth * l) / designHeight);
        else
            l = i1;
        super.onMeasure(MeasureSpec.makeMeasureSpec(k, 0x40000000), MeasureSpec.makeMeasureSpec(l, 0x40000000));
    }
}
