/*
 * Runs the slide-rendering service on three solid-colour photos and checks the frame files it
 * writes, then checks the Roll3DView animation. setUp writes a wide red, a tall green and a square
 * blue JPEG and installs a sink that keeps the last reported progress. render selects a theme,
 * starts SerCreatorIma with it and waits on the static imagesDone flag. It then returns the frame
 * paths left in app.videoImages. Native graphics mode makes bitmaps really decode and draw, so
 * pixels can be read.
 */
package com.valtatro.maker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.slideshow.themes.model.SlideTheme;
import com.valtatro.maker.mask.Roll3DView;
import com.valtatro.maker.model.SlideItem;
import com.valtatro.maker.service.SerCreatorIma;
import com.valtatro.maker.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SerCreatorIma renders the slides' stills and transition frames per theme; Roll3DView rolls on next()/previous(). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameRenderTest {
    private MyApplication app;
    private float lastProgress;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.selectedImages.clear();
        PrefStore.getInstance().put("STOP", false);
        // A wide red, a tall green and a square blue photo
        app.selectedImages.add(photo("red.jpg", 160, 90, Color.RED));
        app.selectedImages.add(photo("green.jpg", 90, 160, Color.GREEN));
        app.selectedImages.add(photo("blue.jpg", 100, 100, Color.BLUE));
        app.progressSink = new ProgressSink() {
            @Override
            public void onProgress(float progress) {
                lastProgress = progress;
            }
        };
    }

    private SlideItem photo(String name, int w, int h, int colour) throws Exception {
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        solid(w, h, colour).compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        SlideItem item = new SlideItem();
        item.imagePath = file.getPath();
        return item;
    }

    private static Bitmap solid(int w, int h, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private ArrayList<String> render(SlideTheme theme) throws Exception {
        app.selectedTheme = theme;
        // Reset before each run, because the static flag stays true after an earlier render.
        SerCreatorIma.imagesDone = false;
        Intent intent = new Intent(app, SerCreatorIma.class).putExtra("selected_theme", app.getSelectedTheme());
        ServiceController<SerCreatorIma> service = Robolectric.buildService(SerCreatorIma.class, intent).create();
        service.startCommand(0, 1);
        long end = System.currentTimeMillis() + 60000;
        // The service renders off the test thread; this waits up to 60 seconds, and the assert
        // below fails if it never finished.
        while (!SerCreatorIma.imagesDone && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(SerCreatorIma.imagesDone);
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        // Copies the paths so the caller keeps this run's list.
        return new ArrayList<String>(app.videoImages);
    }

    /**
     * True when the red, green and blue channels each differ by less than 40, which allows for
     * JPEG loss.
     */
    private static boolean near(int colour, int expected) {
        return Math.abs(Color.red(colour) - Color.red(expected)) < 40 && Math.abs(Color.green(colour) - Color.green(expected)) < 40
                && Math.abs(Color.blue(colour) - Color.blue(expected)) < 40;
    }

    @Test
    public void framesAreJpegsOfTheVideoSizeInOrderPerTheme() throws Exception {
        ArrayList<String> frames = render(SlideTheme.Shine);
        // Three photos give 45 frames: 22 for each of the first two photos and one for the last.
        assertEquals(22 * 2 + 1, frames.size());
        assertEquals(100f, lastProgress, 0.01f);
        for (int i = 0; i < frames.size(); i++) {
            // Frame i lies in folder i / 22 as img(i % 22). For example, frame 23 must end in
            // "/1/img01.jpg" and frame 44 in "/2/img00.jpg".
            assertTrue(frames.get(i), frames.get(i).endsWith(String.format(Locale.US, "/%d/img%02d.jpg", i / 22, i % 22)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the type and size without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(frames.get(i), options);
            assertEquals("image/jpeg", options.outMimeType);
            assertEquals(MyApplication.videoWidth, options.outWidth);
            assertEquals(MyApplication.videoHeight, options.outHeight);
        }
        // Each still shows its photo, fitted into the video size
        Bitmap first = BitmapFactory.decodeFile(frames.get(0));
        // The wide red photo is fitted into the frame, so the sample point is red while the point
        // 20 pixels from the top is black.
        assertTrue(near(first.getPixel(180, 320), Color.RED));
        assertTrue(near(first.getPixel(180, 20), Color.BLACK));
        assertTrue(near(BitmapFactory.decodeFile(frames.get(22)).getPixel(180, 320), Color.GREEN));
        assertTrue(near(BitmapFactory.decodeFile(frames.get(44)).getPixel(180, 320), Color.BLUE));

        // Frame 11 lies between the first two stills. Rendered with Blinds it must differ from the
        // Shine frame, and it must also differ from the first still.
        Bitmap cube = BitmapFactory.decodeFile(frames.get(11));
        Bitmap blinds = BitmapFactory.decodeFile(render(SlideTheme.Blinds).get(11));
        assertFalse(cube.sameAs(blinds));
        assertFalse(cube.sameAs(first));
    }

    @Test
    public void nextAndPreviousRollToTheNeighbourImage() {
        Roll3DView view = new Roll3DView(app);
        // The view needs a size before it can draw; 40x40 matches the bitmaps.
        view.layout(0, 0, 40, 40);
        view.setImages(solid(40, 40, Color.RED), solid(40, 40, Color.GREEN), solid(40, 40, Color.BLUE));
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);

        view.next();
        // Two seconds of main-looper time let the roll run to its end before drawing. The middle
        // pixel then shows the next image, green, and after previous the red one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.draw(new Canvas(shown));
        assertTrue(near(shown.getPixel(20, 20), Color.GREEN));

        view.previous();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.draw(new Canvas(shown));
        assertTrue(near(shown.getPixel(20, 20), Color.RED));
    }
}
