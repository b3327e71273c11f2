package com.valtatro.maker.activity;

import com.google.android.gms.ads.a_2;

final class PreviewSlideAdCallback extends a_2 {

    final ActivityPreviewSlide activity;

    PreviewSlideAdCallback(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
        if (activity.retryCount == 101) {
            activity.performPendingAction();
        }
        activity.requestNewInterstitial();
    }
}
