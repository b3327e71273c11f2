package com.valtatro.maker.mask;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/** Rolls images[currentIndex] into the next (or previous) image; the MaskType says how, the degree 0..90 how far. */
public class Roll3DView extends View {
    ArrayList<Bitmap> images = new ArrayList<Bitmap>();
    int currentIndex = 0;
    private MaskType maskType = MaskType.Whole3D;
    private float rotateDegree = 0;
    /**
     * When false, onDraw rolls strips 0 into 1 instead of 1 into 2.
     */
    private boolean forward = true;
    /**
     * True while an animation runs. next() and previous() ignore calls until endRoll clears it.
     */
    private boolean rolling = false;
    /**
     * The length of one roll in milliseconds.
     */
    private int rollDuration = 1000;
    // How far the eye is from the screen, as android.graphics.Camera puts it (8 inches)
    private static final float CAMERA_DISTANCE = 576;
    // Previous, current and next image, scaled to the view and cut into strips
    private Bitmap[][] strips;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public Roll3DView(Context context) {
        super(context);
    }

    /**
     * Clears the busy flag, so the next call to next() or previous() starts a roll.
     */
    static void endRoll(Roll3DView view) {
        view.rolling = false;
    }

    /**
     * The resting state: forward at 0 degrees shows strips[1] unturned.
     */
    static void resetDegree(Roll3DView view) {
        view.forward = true;
        view.rotateDegree = 0;
    }

    public void setImages(Bitmap... bitmaps) {
        // The arguments go into a new list, and the roll restarts at the first image.
        images = new ArrayList<Bitmap>(Arrays.asList(bitmaps));
        currentIndex = 0;
        refreshImages();
    }

    public void setMaskType(MaskType type) {
        maskType = type;
        refreshImages();
    }

    void refreshImages() {
        // Before layout the width is 0 and nothing can be cut. onSizeChanged calls this again once
        // the view has a size.
        if (images.isEmpty() || getWidth() == 0) {
            return;
        }
        int size = images.size();
        // The indices wrap. With 3 images and currentIndex 0, the strips come from images 2, 0 and
        // 1. With a single image, all three are the same image.
        strips = new Bitmap[][]{cut(images.get((currentIndex + size - 1) % size)),
                cut(images.get(currentIndex)), cut(images.get((currentIndex + 1) % size))};
        invalidate();
    }

    private Bitmap[] cut(Bitmap bitmap) {
        int w = getWidth();
        int h = getHeight();
        // Roll2D and Whole3D move the image whole. Every other mask cuts 5 strips.
        int count = maskType == MaskType.Roll2D || maskType == MaskType.Whole3D ? 1 : 5;
        // The image is stretched to the view's exact size, and its aspect ratio is not kept.
        Bitmap whole = Bitmap.createScaledBitmap(bitmap, w, h, true);
        Bitmap[] parts = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            if (maskType == MaskType.Jalousie) {
                // Edges at h*i/count leave no gap and no overlap. For h = 1080 they fall at 0,
                // 216, 432, 648, 864 and 1080.
                parts[i] = Bitmap.createBitmap(whole, 0, h * i / count, w, h * (i + 1) / count - h * i / count);
            } else {
                parts[i] = Bitmap.createBitmap(whole, w * i / count, 0, w * (i + 1) / count - w * i / count, h);
            }
        }
        return parts;
    }

    public void setRotateDegree(float degree) {
        rotateDegree = degree;
        invalidate();
    }

    public void next() {
        if (rolling) {
            return;
        }
        rolling = true;
        forward = true;
        // Forward runs 0 to 90: the current image turns away and the next one arrives.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 90);
        animator.setDuration(rollDuration);
        animator.addUpdateListener(new RotateUpdateListener(this));
        animator.addListener(new NextSlideListener(this));
        animator.start();
    }

    public void previous() {
        if (rolling) {
            return;
        }
        rolling = true;
        forward = false;
        // Backward runs 90 down to 0 over strips 0 and 1, so it ends with the previous image
        // upright.
        ValueAnimator animator = ValueAnimator.ofFloat(90, 0);
        animator.setDuration(rollDuration);
        animator.addUpdateListener(new RotateUpdateListener(this));
        animator.addListener(new PreviousSlideListener(this));
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshImages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strips == null) {
            return;
        }
        // Going back rolls the previous image into the current one, from 90 down to 0
        Bitmap[] from = strips[forward ? 1 : 0];
        Bitmap[] to = strips[forward ? 2 : 1];
        int w = getWidth();
        int h = getHeight();
        int count = from.length;
        if (maskType == MaskType.Roll2D) {
            // The next image grows down from the top. At 45 degrees the seam is at mid-height.
            float axis = h * rotateDegree / 90;
            canvas.drawBitmap(to[0], null, new RectF(0, 0, w, axis), paint);
            canvas.drawBitmap(from[0], null, new RectF(0, axis, w, h), paint);
        } else if (maskType == MaskType.Jalousie) {
            // Each blind turns about its middle: the first half shows the old image, the second the new one
            for (int i = 0; i < count; i++) {
                float half = from[i].getHeight() / 2f;
                // At 45 degrees every blind is edge on. Degrees 0..45 turn the old image 0..90,
                // and 45..90 turn the new one -90..0.
                if (rotateDegree < 45) {
                    rotateX(canvas, from[i], w / 2f, h * i / count + half, rotateDegree * 2, half);
                } else {
                    rotateX(canvas, to[i], w / 2f, h * i / count + half, rotateDegree * 2 - 180, half);
                }
            }
        } else {
            // Whole3D: one cube; SepartConbine: every other strip rolls up, the rest down; RollInTurn: strips roll one after another
            for (int i = 0; i < count; i++) {
                float degree = rotateDegree;
                if (maskType == MaskType.RollInTurn) {
                    // Strip i starts 90*i/4 later on the doubled scale. At degree 45, strip 0 has
                    // finished and strip 4 is just starting. The clamp holds each strip in 0..90.
                    // RollInTurn always cuts 5 strips, so count - 1 is never 0.
                    degree = Math.max(0, Math.min(90, rotateDegree * 2 - 90f * i / (count - 1)));
                }
                // A strip rolls up only for SepartConbine, and only when its index is odd.
                drawCube(canvas, from[i], to[i], w * i / count, degree, maskType != MaskType.SepartConbine || i % 2 == 0);
            }
        }
    }

    private void drawCube(Canvas canvas, Bitmap from, Bitmap to, float left, float degree, boolean down) {
        float x = left + from.getWidth() / 2f;
        int h = from.getHeight();
        // The seam between the faces. Rolling down, it moves from 0 to h as the degree grows;
        // rolling up, it moves from h to 0.
        float axis = (down ? degree : 90 - degree) / 90 * h;
        if (down) {
            rotateX(canvas, from, x, axis, degree, 0);
            // The new face hangs with its bottom edge on the seam. At degree 0 it is turned -90,
            // so it is edge on.
            rotateX(canvas, to, x, axis, degree - 90, h);
        } else {
            rotateX(canvas, from, x, axis, -degree, h);
            rotateX(canvas, to, x, axis, 90 - degree, 0);
        }
    }

    // Draws the bitmap turned about its horizontal line pivotY (positive degrees take the part below it away from
    // the eye), that line placed at (x, y): the corners are projected and the Matrix maps the bitmap onto them
    private void rotateX(Canvas canvas, Bitmap bitmap, float x, float y, float degree, float pivotY) {
        float w = bitmap.getWidth();
        // The corners run clockwise from the top left, and dst keeps the same order.
        float[] src = {0, 0, w, 0, w, bitmap.getHeight(), 0, bitmap.getHeight()};
        float[] dst = new float[8];
        double angle = Math.toRadians(degree);
        for (int i = 0; i < 8; i += 2) {
            float dy = src[i + 1] - pivotY;
            // A point dy from the pivot moves dy*sin away from the eye, and the scale shrinks it.
            // A depth of 576 halves its size.
            float scale = (float) (CAMERA_DISTANCE / (CAMERA_DISTANCE + dy * Math.sin(angle)));
            dst[i] = x + (src[i] - w / 2) * scale;
            dst[i + 1] = y + (float) (dy * Math.cos(angle)) * scale;
        }
        // Edge on, nothing shows
        if (matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
