package com.valtatro.maker.activity;

import android.view.View;

final class PlayVideoAdClickListener implements View.OnClickListener {

    final ActivityPlayVideo activity;

    PlayVideoAdClickListener(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shows the ad only after it has loaded; earlier taps do nothing.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
