/*
 * Supplies the two pages of the title screen: position 0 is the start frame editor and position 1
 * the end frame editor.
 */
package com.valtatro.maker.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class FramePagerAdapter extends FragmentStatePagerAdapter {

    final ActivityTittleSlide activity;

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        // A new fragment is built on each call because the state pager adapter can destroy pages
        // and ask for them again; positions beyond 1 would yield null, but getCount keeps the
        // pager to 0 and 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StartFrameFrag();
                break;
            case 1:
                fragment = new EndFrameFrag();
                break;
        }
        return fragment;
    }

    public FramePagerAdapter(ActivityTittleSlide activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }
}
