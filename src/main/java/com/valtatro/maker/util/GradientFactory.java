/*
 * Builds shaders that span a screen-sized area: a clamped radial gradient centred on the area, and
 * a clamped linear gradient whose endpoints depend on an angle in degrees.
 */
package com.valtatro.maker.util;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class GradientFactory {
    public static Shader createRadialGradient(float screenWidth, float screenHeight, int startColor, int endColor) {
        // The radius is half the longer side. For 1080x1920 the centre is (540, 960) and the
        // radius is 960.
        return new RadialGradient(screenWidth / 2.0f, screenHeight / 2.0f,
                Math.max(screenWidth, screenHeight) / 2.0f, startColor,
                endColor, Shader.TileMode.CLAMP);
    }

    public static Shader createLinearGradient(int angle, float screenWidth,
                                              float screenHeight, int startColor, int endColor) {
        float y1 = 0.0f;
        // x1 is the height divided by the tangent of the angle. It is near 0 close to 90 degrees
        // and grows very large close to 0 or 180.
        float x1 = (float) (screenHeight / Math.tan(Math.toRadians(angle)));
        float y0;
        // Example with angle 45, width 500 and height 1000: this reaches the else branch, so the
        // line runs from (0, 1000) to about (1000, 0).
        if (angle <= 180) {
            if (angle > 90) {
                y0 = screenHeight;
            } else {
                y0 = screenHeight;
                screenWidth = 0.0f;
            }
        } else if (angle <= 360) {
            if (angle <= 270) {
                y0 = 0.0f;
                y1 = screenHeight;
            } else {
                y0 = 0.0f;
                screenWidth = 0.0f;
                y1 = screenHeight;
            }
        } else {
            y0 = 0.0f;
            screenWidth = 0.0f;
        }
        return new LinearGradient(screenWidth, y0, x1, y1, startColor,
                endColor, Shader.TileMode.CLAMP);
    }
}
