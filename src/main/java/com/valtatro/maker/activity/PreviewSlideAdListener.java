package com.valtatro.maker.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class PreviewSlideAdListener extends AdListener {

    final ActivityPreviewSlide activity;

    PreviewSlideAdListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // The ad icon is visible only while a loaded ad is waiting to be shown.
        activity.adsImage.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public final void onAdClosed() {
        activity.adsImage.setVisibility(View.GONE);
        // Loads the next ad; the icon returns in onAdLoaded.
        activity.giftAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        activity.adsImage.setVisibility(View.GONE);
    }
}
