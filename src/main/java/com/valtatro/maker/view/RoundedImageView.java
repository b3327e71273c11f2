/*
 * Draws the image as ImageView does, then strokes a 6-pixel rounded rectangle with 12-pixel corner
 * radii over it in the border colour. setBorderColor changes that colour and redraws.
 */
package com.valtatro.maker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView with a rounded coloured border (transparent: no border). */
public class RoundedImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: a 100×100 view gets bounds from 3 to 97.
        float half = borderPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // Drawn after super.onDraw so the border lies over the image.
        canvas.drawRoundRect(bounds, 12f, 12f, borderPaint);
    }
}
