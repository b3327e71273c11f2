/*
 * Lets a ViewPager's swiping be turned off. While canScroll is false, both touch callbacks return
 * false without reaching ViewPager, so the pager neither takes gestures from its children nor
 * handles drags itself. Swiping is on by default.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollableViewPager extends ViewPager
{

    private boolean canScroll = true;

    public ScrollableViewPager(Context paramContext)
    {
        super(paramContext);
    }

    public ScrollableViewPager(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
    {
        if(canScroll)
            return super.onInterceptTouchEvent(paramMotionEvent);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
        if(canScroll)
            return super.onTouchEvent(paramMotionEvent);
        else
            return false;
    }

    /**
     * The change applies from the next touch event that is delivered.
     */
    public void setCanScroll(boolean paramBoolean)
    {
        canScroll = paramBoolean;
    }
}
