/*
 * A plain View that can be made from code, from XML, or with a style attribute, each constructor
 * only passing its arguments to View. It implements OnClickListener with an empty onClick, so
 * clicks routed to it do nothing.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SlideShowView extends View
    implements android.view.View.OnClickListener
{

    public SlideShowView(Context paramContext)
    {
        super(paramContext);
    }

    public SlideShowView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public SlideShowView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    public void onClick(View paramView)
    {

    }
}
