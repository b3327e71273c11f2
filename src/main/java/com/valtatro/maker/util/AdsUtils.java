/*
 * Helpers that build and load ads through the Google Mobile Ads SDK. setupAdView works on an
 * AdView that already exists. The two static methods create a banner or an interstitial for a
 * given ad unit id and start loading it at once with a default request.
 */
package com.valtatro.maker.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtils extends AppCompatActivity {
    private Context mContext;

    public AdsUtils(Context context) {
        mContext = context;
    }

    public final void setupAdView(final AdView adView) {
        // The banner stays hidden until AdViewListener sees a successful load.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdViewListener(this, adView));
    }

    public static com.google.android.gms.ads.AdView createBannerAd(Context context, String id, AdListener listener) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(listener);
        return adView;
    }

    public static InterstitialAd createInterstitialAd(Context context, String id) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Returned as soon as loading starts, so the ad may not be ready to show yet.
        return interstitialAd;
    }
}
