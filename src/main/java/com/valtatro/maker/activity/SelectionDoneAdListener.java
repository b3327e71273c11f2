/*
 * Resumes the pending action once an interstitial ad closes: if the remembered menu item was Done,
 * the photo selection screen carries on with its done handler.
 */
package com.valtatro.maker.activity;

import com.google.android.gms.ads.AdListener;
import com.videoslideshow.videomaker.photovideomaker.R;

final class SelectionDoneAdListener extends AdListener {

    final ActivitySelectionPhoto activity;

    SelectionDoneAdListener(ActivitySelectionPhoto activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onAdClosed() {
        if (activity.menuItemId == R.id.menu_done) {
            activity.onDoneClicked();
        }
        // Requested on every close, whether or not the done branch ran.
        ActivitySelectionPhoto.requestNewInterstitial(activity);
    }
}
