package com.valtatro.maker.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that puts the loaded bitmap straight into the preview view, ignoring the animation.
 */
final class PreviewImageTarget extends SimpleTarget<Bitmap> {

    final ActivityPreviewSlide activity;

    @Override
    public final void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        activity.previewImage.setImageBitmap(bitmap);
    }

    PreviewImageTarget(ActivityPreviewSlide activity) {
        this.activity = activity;
    }
}
