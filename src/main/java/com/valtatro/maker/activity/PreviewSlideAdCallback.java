package com.valtatro.maker.activity;

import com.google.android.gms.ads.AdListener;

final class PreviewSlideAdCallback extends AdListener {

    final ActivityPreviewSlide activity;

    PreviewSlideAdCallback(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // Video creation starts only when retryCount is 101; an ad is reloaded in every case.
        if (activity.retryCount == 101) {
            ActivityPreviewSlide.startVideoCreation(activity);
        }
        ActivityPreviewSlide.loadFullAd(activity);
    }
}
