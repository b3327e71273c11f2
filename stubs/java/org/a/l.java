// Stand-in for GPUImage: the base filter, a plain colour matrix applied with android.graphics.
package org.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class l {
    protected final ColorMatrix matrix = new ColorMatrix();

    public l() {
    }

    /**
     * Runs on the CPU through Canvas, unlike GPUImage's OpenGL shaders; output is ARGB_8888.
     */
    public Bitmap apply(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
