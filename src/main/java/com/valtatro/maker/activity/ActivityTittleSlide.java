package com.valtatro.maker.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ActivityTittleSlide extends AppCompatActivity {
    public static int selectedPosition = 0;
    public static boolean isFrameChanged = false;
    TabLayout tabLayout;
    TabSelectedListener tabListener;
    ViewPager viewPager;
    int selectedTab = 0;
    boolean isEditMode = false;
    int menuItemId;
    View launchContext;

    static void refreshState() {
    }

    static void setSelectedTool(int id) {
    }

    static void openPreview(ActivityTittleSlide a) {
    }

    static void requestNewInterstitial(ActivityTittleSlide a) {
    }

    void onDoneClicked() {
    }
}
