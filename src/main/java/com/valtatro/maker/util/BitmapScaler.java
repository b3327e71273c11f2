/*
 * Scales a bitmap by one factor on both axes so that it fits inside maxWidth by maxHeight and
 * keeps its aspect ratio.
 */
package com.valtatro.maker.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        float widthScale = (maxWidth + 0.0f) / originalWidth;
        float heightScale = (maxHeight + 0.0f) / originalHeight;
        // The smaller factor wins. For a 400x200 bitmap fitted into 100x100 the factors are 0.25
        // and 0.5, so the result is 100x50. Larger limits scale the bitmap up.
        float scale = widthScale > heightScale ? heightScale : widthScale;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight,
                matrix, true);
    }
}
