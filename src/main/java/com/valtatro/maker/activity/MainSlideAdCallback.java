package com.valtatro.maker.activity;

import com.google.android.gms.ads.AdListener;
import com.videoslideshow.videomaker.photovideomaker.R;

final class MainSlideAdCallback extends AdListener {

    final ActivityMainSlide activity;

    MainSlideAdCallback(ActivityMainSlide activity) {
        this.activity = activity;
    }

    /**
     * After the interstitial closes, open the screen for whichever button was tapped.
     */
    @Override
    public final void onAdClosed() {
        switch (activity.clickedButtonId) {
            case R.id.btnCreateVideo:
                activity.openCreateVideo();
                break;
            case R.id.btnViewVideo:
                activity.openMyVideos();
                break;
        }
        // This runs for every id, including ones the switch ignores.
        activity.requestNewInterstitial();
    }
}
