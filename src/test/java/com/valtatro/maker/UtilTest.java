package com.valtatro.maker;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.util.ActivityLauncher;
import com.valtatro.maker.util.GradientFactory;
import com.valtatro.maker.view.ScaleRelativeLayout;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The helpers and views the screens rest on: a screen started with no source view, a linear gradient by its angle, the scaled preview card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    @Test
    public void aScreenStartsWithoutASourceView() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting with a null source view must still start the screen and return true.
        assertTrue(ActivityLauncher.startActivitySafely(null, new Intent(app, ActivityPreviewSlide.class)));
        assertEquals(ActivityPreviewSlide.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linearGradientAngleIsInDegrees() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(GradientFactory.createLinearGradient(90, 100, 100, Color.RED, Color.BLUE));
        new Canvas(bitmap).drawPaint(paint);
        // 90 degrees runs straight up: each row one colour, the start colour at the bottom, the end colour at the top
        assertEquals(bitmap.getPixel(0, 50), bitmap.getPixel(99, 50));
        assertTrue(Color.red(bitmap.getPixel(50, 99)) > 200);
        assertTrue(Color.blue(bitmap.getPixel(50, 0)) > 200);
    }

    /**
     * Measure spec that forces exactly this size.
     */
    static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void scaleLayoutKeepsItsOwnDesignRatio() {
        Application app = RuntimeEnvironment.getApplication();
        // With no design attributes the layout keeps the video's 360:640 ratio.
        ScaleRelativeLayout portrait = new ScaleRelativeLayout(app, Robolectric.buildAttributeSet().build());
        ScaleRelativeLayout square = new ScaleRelativeLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.designWidth, "100").addAttribute(R.attr.designHeight, "100").build());
        // the video's 360:640 fills the width when there is height enough, else the height
        portrait.measure(exactly(720), exactly(2000));
        // 720 wide at 360:640 needs 1280 high, which fits in 2000.
        assertEquals(1280, portrait.getMeasuredHeight());
        portrait.measure(exactly(720), exactly(640));
        // Only 640 high is available, so the width becomes 640 * 360 / 640 = 360.
        assertEquals(360, portrait.getMeasuredWidth());
        square.measure(exactly(720), exactly(2000));
        // The 100:100 design gives 720 by 720.
        assertEquals(720, square.getMeasuredHeight());
    }
}
