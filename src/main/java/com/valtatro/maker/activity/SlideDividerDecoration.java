package com.valtatro.maker.activity;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SlideDividerDecoration extends RecyclerView.ItemDecoration {

    final ActivityPreviewSlide activity;
    private Drawable divider;

    public SlideDividerDecoration(ActivityPreviewSlide activity, Drawable divider) {
        this.activity = activity;
        this.divider = divider;
    }

    /**
     * Draws a divider under each child on screen, spanning the width inside the padding.
     */
    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child bottom of 200 with bottomMargin 8 and a 2 px divider gives
            // bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
