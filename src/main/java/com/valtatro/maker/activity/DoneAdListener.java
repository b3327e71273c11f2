/*
 * Resumes the pending action once an interstitial ad closes: if the remembered menu item was Done,
 * the activity carries on with its done handler.
 */
package com.valtatro.maker.activity;

import com.google.android.gms.ads.AdListener;
import com.videoslideshow.videomaker.photovideomaker.R;

final class DoneAdListener extends AdListener {

    final ActivityTittleSlide activity;

    DoneAdListener(ActivityTittleSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        if (activity.menuItemId == R.id.action_done) {
            activity.onDoneClicked();
        }
        // Requested on every close, whether or not the done branch ran.
        ActivityTittleSlide.requestNewInterstitial(activity);
    }
}
