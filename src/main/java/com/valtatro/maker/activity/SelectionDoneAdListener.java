package com.valtatro.maker.activity;

import com.google.android.gms.ads.a_2;
import com.videoslideshow.videomaker.photovideomaker.R;

final class SelectionDoneAdListener extends a_2 {

    final ActivitySelectionPhoto activity;

    SelectionDoneAdListener(ActivitySelectionPhoto activity_) {
        this.activity = activity_;
    }

    @Override
    public final void c() {
        if (activity.menuItemId == R.id.menu_done) {
            activity.onDoneClicked();
        }
        ActivitySelectionPhoto.access$2000(activity);
    }
}
