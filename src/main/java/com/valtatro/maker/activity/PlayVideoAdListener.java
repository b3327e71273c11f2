package com.valtatro.maker.activity;

import android.view.View;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e;

final class PlayVideoAdListener extends a_2 {

    final ActivityPlayVideo activity;

    PlayVideoAdListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.adsImage.setVisibility(View.VISIBLE);
        super.a();
    }

    @Override
    public final void c() {
        activity.adsImage.setVisibility(View.GONE);
        activity.interstitialAd.a(new e().a());
    }

    @Override
    public final void a(int i) {
        activity.adsImage.setVisibility(View.GONE);
    }
}
