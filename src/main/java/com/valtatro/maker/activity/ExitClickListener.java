package com.valtatro.maker.activity;

import android.view.View;

import com.videoslideshow.videomaker.photovideomaker.R;

final class ExitClickListener implements View.OnClickListener {

    final ActivityPro activity;
    final ActivityPro host;

    ExitClickListener(ActivityPro activity_, ActivityPro a) {
        activity = activity_;
        host = a;
    }

    @Override
    public final void onClick(View v) {
        android.support.v7.app.o alertDialogBuilder = new android.support.v7.app.o(host);
        alertDialogBuilder.a(R.string.are_you_sure).a(host.getString(R.string.st_yes), new ExitConfirmListener(this, this)).b(host.getString(R.string.st_no), null).a().show();
    }
}
