/*
 * Reacts to a tab change on the title screen: leaves edit mode, shows the matching pager page,
 * records the tab, resets the tool to gallery and returns the chosen frame editor to its first
 * option with its container hidden.
 */
package com.valtatro.maker.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.videoslideshow.videomaker.photovideomaker.R;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final ActivityTittleSlide activity;

    TabSelectedListener(ActivityTittleSlide activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.isEditMode = false;
        activity.viewPager.setCurrentItem(tab.getPosition());
        activity.selectedTab = tab.getPosition();
        ActivityTittleSlide.setSelectedTool(R.id.imgEditGallery);
        // Tab 0 is the start frame; any other position goes to the end frame, matching the two
        // pages of FramePagerAdapter.
        if (activity.selectedTab == 0) {
            if (StartFrameFrag.container.getVisibility() == View.VISIBLE) {
                StartFrameFrag.container.setVisibility(View.GONE);
            }
            // The fragments are reached through static getInstance and container, so those must be
            // set before a tab is selected.
            StartFrameFrag.getInstance().selectOption(0);
        } else {
            if (EndFrameFrag.container.getVisibility() == View.VISIBLE) {
                EndFrameFrag.container.setVisibility(View.GONE);
            }
            EndFrameFrag.getInstance().selectOption(0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
