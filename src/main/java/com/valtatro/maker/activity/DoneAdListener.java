package com.valtatro.maker.activity;

import com.google.android.gms.ads.a_2;
import com.videoslideshow.videomaker.photovideomaker.R;

final class DoneAdListener extends a_2 {

    final ActivityTittleSlide activity;

    DoneAdListener(ActivityTittleSlide activity_) {
        this.activity = activity_;
    }

    @Override
    public final void c() {
        if (activity.menuItemId == R.id.action_done) {
            activity.onDoneClicked();
        }
        ActivityTittleSlide.access$2100(activity);
    }
}
