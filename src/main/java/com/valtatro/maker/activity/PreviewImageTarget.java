package com.valtatro.maker.activity;

import android.graphics.Bitmap;

final class PreviewImageTarget extends com.bumptech.glide.g.b.g {

    final ActivityPreviewSlide activity;

    @Override
    public final void a(Object obj, com.bumptech.glide.g.a.d dVar) {
        Bitmap bitmap = (Bitmap) obj;
        activity.previewImage.setImageBitmap(bitmap);
    }

    PreviewImageTarget(ActivityPreviewSlide activity) {
        this.activity = activity;
    }
}
