package com.valtatro.maker.activity;

import android.view.View;

final class PreviewSlideClickListener implements View.OnClickListener {

    final ActivityPreviewSlide activity;

    PreviewSlideClickListener(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shows the ad only once it has loaded; otherwise the tap does nothing.
        if (activity.giftAd != null && activity.giftAd.isLoaded()) {
            activity.giftAd.show();
        }
    }
}
