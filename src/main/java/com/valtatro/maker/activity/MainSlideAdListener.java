package com.valtatro.maker.activity;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h;

final class MainSlideAdListener extends a_2 {

    final ActivityMainSlide activity;
    final h interstitial;

    MainSlideAdListener(ActivityMainSlide activity, h interstitial) {
        this.activity = activity;
        this.interstitial = interstitial;
    }

    @Override
    public final void c() {
        activity.continueAfterAd();
        interstitial.a(new e().a());
    }
}
