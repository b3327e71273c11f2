package com.valtatro.maker.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class MainSlideAdListener extends AdListener {

    final ActivityMainSlide activity;
    final InterstitialAd interstitial;

    MainSlideAdListener(ActivityMainSlide activity, InterstitialAd interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    /**
     * Resumes the flow the ad interrupted, then loads the next interstitial.
     */
    @Override
    public final void onAdClosed() {
        activity.continueAfterAd();
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
