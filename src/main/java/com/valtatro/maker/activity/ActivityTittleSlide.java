/*
 * Hosts the start and end title frames in a ViewPager with two tabs and ties them together through
 * static state: selectedPosition, isFrameChanged and each fragment's needsRefresh flag, which
 * refreshState resets. setSelectedTool keeps the same tool highlighted in both fragments. The done
 * item shows a loaded interstitial or otherwise calls onDoneClicked, which opens a dialog asking
 * whether to save the frames. The dialog's buttons and its dismissal are handled by listener
 * objects that hold this activity.
 */
package com.valtatro.maker.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valtatro.maker.util.AdsUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

public class ActivityTittleSlide extends AppCompatActivity {
    /**
     * Static, so it keeps its value across instances; onCreate sets it back to 0.
     */
    public static int selectedPosition = 0;
    public static boolean isFrameChanged = false;
    TabLayout tabLayout;
    TabSelectedListener tabListener;
    ViewPager viewPager;
    int selectedTab = 0;
    boolean isEditMode = false;
    int menuItemId;
    View launchView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tittle_slide);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        launchView = findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Gets the support fragment manager, so the pages are support fragments.
        viewPager.setAdapter(new FramePagerAdapter(this, getSupportFragmentManager()));
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.start_frame));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.end_frame));
        tabListener = new TabSelectedListener(this);
        // The listener is kept in a field as well as being registered on the tabs.
        tabLayout.setOnTabSelectedListener(tabListener);
        interstitialAd = AdsUtils.createInterstitialAd(this, getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new DoneAdListener(this));
        // Reset here because static fields still hold values from an earlier visit to this screen.
        selectedPosition = 0;
        refreshState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        menuItemId = item.getItemId();
        if (menuItemId != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            onDoneClicked();
        }
        return true;
    }

    /**
     * Clears the change flag and both fragments' refresh flags; static, so it can be called
     * without an instance.
     */
    static void refreshState() {
        isFrameChanged = false;
        StartFrameFrag.needsRefresh = false;
        EndFrameFrag.needsRefresh = false;
    }

    // Marks the chosen tool of both frames
    static void setSelectedTool(int id) {
        // Both fragments must already have created their views, since each root is reached through
        // getInstance().getView().
        markTool(StartFrameFrag.getInstance().getView(), id);
        markTool(EndFrameFrag.getInstance().getView(), id);
    }

    private static void markTool(View root, int id) {
        // Example: the id imgAddText selects the text tool and deselects the gallery tool; an id
        // matching neither deselects both.
        root.findViewById(R.id.imgEditGallery).setSelected(id == R.id.imgEditGallery);
        root.findViewById(R.id.imgAddText).setSelected(id == R.id.imgAddText);
    }

    static void openPreview(ActivityTittleSlide activity) {
        // Runs OpenPreviewRunnable on the UI thread, so it can be called from any thread.
        activity.runOnUiThread(new OpenPreviewRunnable(activity));
    }

    static void requestNewInterstitial(ActivityTittleSlide activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void onDoneClicked() {
        // Uses the app's alert theme. Yes and no go to listeners that hold this activity, and
        // TabDismissListener runs on every dismissal, whichever way the dialog closed.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_MovieMaker_AlertDialog)
                .setMessage(R.string.save_frames)
                .setPositiveButton(R.string.st_yes, new PreviewDialogClickListener(this))
                .setNegativeButton(R.string.st_no, new DialogCancelListener(this))
                .create();
        dialog.setOnDismissListener(new TabDismissListener(this));
        dialog.show();
    }
}
