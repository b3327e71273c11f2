/*
 * When the dialog's button is pressed, marks the start frame as unsaved, moves the title screen to
 * the second tab and refreshes shared state before closing the dialog.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;

import com.valtatro.maker.MyApplication;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    final ActivityTittleSlide activity;

    DialogCancelListener(ActivityTittleSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.isStartFrameSaved = false;
        activity.selectedTab = 1;
        // The tab listener is detached while the tab is selected in code, so TabSelectedListener
        // does not run and reset the page; it is restored right after.
        activity.tabLayout.setOnTabSelectedListener(null);
        activity.viewPager.setCurrentItem(activity.selectedTab);
        activity.tabLayout.getTabAt(activity.selectedTab).select();
        activity.tabLayout.setOnTabSelectedListener(activity.tabListener);
        ActivityTittleSlide.refreshState();
        dialog.dismiss();
    }
}
