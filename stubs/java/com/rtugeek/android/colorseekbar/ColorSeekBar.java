// Stand-in for the ColorSeekBar library: a plain horizontal hue bar that reports the touched colour.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] HUES = {
        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a listener;
    private int color = Color.RED;

    public ColorSeekBar(Context context) {
        super(context);
    }

    /**
     * Attributes reach only View here, so unlike the library no bar attributes such as custom
     * colour seeds are read, and the fixed rainbow is always used.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(a listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    int colorAt(float x) {
        int width = getWidth();
        float fraction = width > 0 ? x / width : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        float hue = 360f * fraction;
        if (hue >= 360f) {
            hue = 0f;
        }
        return Color.HSVToColor(new float[] {hue, 1f, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, w), 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                color = colorAt(event.getX());
                invalidate();
                if (listener != null) {
                    listener.a(color);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
