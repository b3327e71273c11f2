package com.valtatro.maker.activity;

import android.content.Context;

import com.bumptech.glide.h_2;

public final class GlideCacheClearer extends Thread {

    final ActivityPreviewSlide activity;

    public GlideCacheClearer(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        h_2.a((Context) activity).b();
    }
}
