package com.valtatro.maker.activity;

import android.view.View;

import com.videoslideshow.videomaker.photovideomaker.R;

final class TabSelectedListener implements android.support.design.widget.ck {

    final ActivityTittleSlide activity;

    TabSelectedListener(ActivityTittleSlide activity_) {
        this.activity = activity_;
    }

    @Override
    public final void a(android.support.design.widget.cp tab) {
        activity.isEditMode = false;
        activity.viewPager.setCurrentItem(tab.e);
        activity.selectedTab = tab.e;
        ActivityTittleSlide.setSelectedTool(R.id.imgEditGallery);
        if (activity.selectedTab == 0) {
            if (StartFrameFrag.container.getVisibility() == View.VISIBLE) {
                StartFrameFrag.container.setVisibility(View.GONE);
            }
            StartFrameFrag.getInstance().selectOption(0);
        } else {
            if (EndFrameFrag.container.getVisibility() == View.VISIBLE) {
                EndFrameFrag.container.setVisibility(View.GONE);
            }
            EndFrameFrag.getInstance().selectOption(0);
        }
    }
}
