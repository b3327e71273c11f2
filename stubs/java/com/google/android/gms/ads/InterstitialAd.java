// Stand-in for Google Mobile Ads: an interstitial that never loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Never loads; the listener is never called.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always false here; the real one turns true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Never loaded, so nothing to show.
    }
}
