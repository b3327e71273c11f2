/*
 * After a dialog closes, puts the tab strip back on the activity's selectedTab.
 */
package com.valtatro.maker.activity;

import android.content.DialogInterface;

final class TabDismissListener implements DialogInterface.OnDismissListener {

    final ActivityTittleSlide activity;

    TabDismissListener(ActivityTittleSlide activity_) {
        activity = activity_;
    }

    // Reselects the current tab without triggering the tab listener.
    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.tabLayout.setOnTabSelectedListener(null);
        // selectedTab must be a valid tab index, since getTabAt returns null otherwise and select
        // would throw.
        activity.tabLayout.getTabAt(activity.selectedTab).select();
        activity.tabLayout.setOnTabSelectedListener(activity.tabListener);
    }
}
