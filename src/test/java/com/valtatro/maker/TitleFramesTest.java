/*
 * Drives ActivityTittleSlide under Robolectric with three grey photos selected. A text HELLO is
 * added to the start frame and recoloured through its colour bar, and the done dialog saves
 * start.jpg and end.jpg. The test then checks that the two frames wrap the photos as first and
 * last slides. Through count, it checks that only the start frame carries the picked text colour
 * over the background. idle drains the main looper after steps that post work.
 */
package com.valtatro.maker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.activity.ActivityTittleSlide;
import com.valtatro.maker.activity.StartFrameFrag;
import com.valtatro.maker.model.SlideItem;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A text added and recoloured in the start frame is saved with the background; both frames become the first and last slides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleFramesTest {
    /**
     * The background colour counted in both saved frames.
     */
    private static final int BACKGROUND = Color.rgb(0x0d, 0x47, 0xa1); // theme_bg1

    @Test
    public void textIsRecolouredAndBothFramesAreSavedAsFirstAndLastSlides() throws Exception {
        MyApplication app = MyApplication.getInstance();
        app.clearSelection();
        // Cleared first, so the check at the end shows that saving sets it.
        MyApplication.isStartFirst = false;
        // Three 90 by 160 grey JPEGs in the cache folder become the selected slides.
        for (int i = 0; i < 3; i++) {
            File photo = new File(app.getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            FileOutputStream out = new FileOutputStream(photo);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            SlideItem item = new SlideItem();
            item.imagePath = photo.getPath();
            app.selectedImages.add(item);
        }
        // Old frames are deleted, so the files checked later come from this run.
        new File(FileUtils.frameDir, "start.jpg").delete();
        new File(FileUtils.frameDir, "end.jpg").delete();

        ActivityTittleSlide activity = Robolectric.buildActivity(ActivityTittleSlide.class).setup().get();
        idle();
        View start = StartFrameFrag.getInstance().getView();
        start.findViewById(R.id.imgAddText).performClick();
        EditText input = (EditText) start.findViewById(R.id.etText);
        assertEquals(View.VISIBLE, input.getVisibility());
        // Pressing done on an empty field only shows a toast and adds no text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.please_add_some_text), ShadowToast.getTextOfLatestToast());

        input.setText("HELLO");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ViewGroup texts = (ViewGroup) start.findViewById(R.id.rlTexts);
        // Each added text becomes one TextView child of rlTexts.
        assertEquals(1, texts.getChildCount());
        TextView text = (TextView) texts.getChildAt(0);
        text.performClick();
        idle();
        View colorBar = start.findViewById(R.id.colorSeekBar);
        assertTrue(colorBar.isShown());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at one third of the bar's width, 5 px down, picks the colour; the
        // test expects pure green on the text.
        colorBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, colorBar.getWidth() / 3f, 5, 0));
        int picked = text.getCurrentTextColor();
        assertEquals(Color.GREEN, picked);

        shadowOf(activity).clickMenuItem(R.id.action_done);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving can finish off the main thread, so the loop sleeps 50 ms of real time and drains
        // the looper between checks, for at most 400 rounds (20 s), until the activity finishes.
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(ActivityPreviewSlide.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The three photos plus the start and end frames give five slides: start at index 0, end
        // at index 4.
        assertEquals(5, app.selectedImages.size());
        File startFile = new File(FileUtils.frameDir, "start.jpg");
        File endFile = new File(FileUtils.frameDir, "end.jpg");
        assertEquals(startFile.getPath(), app.selectedImages.get(0).imagePath);
        assertEquals(endFile.getPath(), app.selectedImages.get(4).imagePath);
        assertTrue(MyApplication.isStartFirst);
        // The start frame keeps over 100000 background pixels and over 1000 of the text colour;
        // the end frame, which has no text, keeps over 200000 background pixels and none of the
        // text colour.
        assertTrue(count(startFile, BACKGROUND) > 100000);
        assertTrue(count(startFile, picked) > 1000);
        assertTrue(count(endFile, BACKGROUND) > 200000);
        assertEquals(0, count(endFile, picked));
    }

    // Pixels near the colour, in a frame of the video's size
    private static int count(File file, int color) {
        // Decodes the file and asserts it has the video's width and height. It then counts pixels
        // whose summed red, green and blue distance to the colour is under 60. For example, pixel
        // (20,230,10) against green (0,255,0) gives 20+25+10 = 55, which is counted.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertEquals(MyApplication.videoWidth, bitmap.getWidth());
        assertEquals(MyApplication.videoHeight, bitmap.getHeight());
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Runs the main-looper tasks that are already due, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
