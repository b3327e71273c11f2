/*
 * Listens to a banner that AdsUtils.setupAdView hides before loading it. The only event it acts on
 * is a successful load, which makes the banner visible, so a failed load leaves it gone.
 */
package com.valtatro.maker.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class AdViewListener extends AdListener {
    final AdView adView;

    final AdsUtils utils;

    AdViewListener(AdsUtils utils, AdView adView) {
        this.utils = utils;
        this.adView = adView;
    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdLeftApplication() {

    }
}
