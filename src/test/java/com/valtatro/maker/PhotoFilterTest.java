/*
 * Runs a filter edit through the edit screen and the filter editor, then checks the pixels and the
 * slide list. Three solid 64x48 JPEGs, reddish, greenish and bluish, are added to the selection.
 * The second one's edit button starts ActivityEditorPhoto for a result, where grayscale is picked
 * and saved. The result is then delivered back to the edit screen. Native graphics mode lets the
 * filter really run on pixels.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.valtatro.maker.activity.ActivityEditPhoto;
import com.valtatro.maker.activity.ActivityEditorPhoto;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo edited with a filter from the edit screen comes back filtered and takes its slide's place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFilterTest {
    /**
     * Adapter position of the grayscale preview in the editor's filter list.
     */
    static final int GRAYSCALE = 7;

    @Test
    public void grayscaleEditReplacesTheSlidePhoto() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Static flags are set to a known state before the screens start.
        MyApplication.isExitRequested = false;
        MyApplication.isEditingImages = false;
        int[] colours = {Color.rgb(220, 40, 30), Color.rgb(30, 200, 60), Color.rgb(20, 50, 230)};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(app.getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            SlideItem item = new SlideItem();
            item.imagePath = file.getPath();
            app.selectedImages.add(item);
        }
        String source = app.selectedImages.get(1).imagePath;

        // The edit button of the second photo opens the editor for it
        ActivityEditPhoto edit = Robolectric.buildActivity(ActivityEditPhoto.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) edit.findViewById(R.id.rvEditPhotos);
        grid.getChildAt(1).findViewById(R.id.ivEdit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The request carries code 1111 and the slide's path as IMAGE_SOURCE; the same intent is
        // used below to deliver the result.
        assertEquals(1111, request.requestCode);
        assertEquals(ActivityEditorPhoto.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(source, request.intent.getStringExtra("IMAGE_SOURCE"));

        // The editor shows the 12 previews; a tap on the grayscale one picks it; save returns the file
        ActivityEditorPhoto editor = Robolectric.buildActivity(ActivityEditorPhoto.class, request.intent).setup().get();
        // previewBitmaps is static on the editor and holds 12 previews after setup.
        assertEquals(12, ActivityEditorPhoto.previewBitmaps.size());
        RecyclerView gallery = (RecyclerView) editor.findViewById(R.id.rvFilters);
        // Scrolling and idling let the list bind position 7, which may start off screen, so its
        // view holder exists to click.
        gallery.scrollToPosition(GRAYSCALE);
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewHolderForAdapterPosition(GRAYSCALE).itemView.performClick();
        assertTrue(shadowOf(editor).clickMenuItem(R.id.item_save));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        String edited = result.getStringExtra("IMAGE_SOURCE");

        // Pixels: the source is green; the edited file is its grey (r == g == b at the source's luminance)
        Bitmap before = BitmapFactory.decodeFile(source);
        Bitmap after = BitmapFactory.decodeFile(edited);
        assertEquals(before.getWidth(), after.getWidth());
        int was = before.getPixel(32, 24);
        int now = after.getPixel(32, 24);
        assertTrue(Color.green(was) - Color.red(was) > 100);
        // Grey means the three channels agree within 2, which allows for JPEG rounding.
        assertTrue(Math.abs(Color.red(now) - Color.green(now)) <= 2 && Math.abs(Color.green(now) - Color.blue(now)) <= 2);
        // Weighted luminance of the source pixel. For the nominal rgb(30, 200, 60) it is 0.213*30
        // + 0.715*200 + 0.072*60 ≈ 154. The grey must be within 4 of the decoded source's value.
        int luminance = Math.round(0.213f * Color.red(was) + 0.715f * Color.green(was) + 0.072f * Color.blue(was));
        assertTrue(Math.abs(Color.green(now) - luminance) <= 4);

        // The result, delivered as the OS would, puts the edited file in place of slide 1 only
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Once the edit screen receives the result for the original request, only slide 1 changes:
        // the list keeps three items and the outer two keep their files.
        assertEquals(edited, app.selectedImages.get(1).imagePath);
        assertNotEquals(source, edited);
        assertEquals(3, app.selectedImages.size());
        assertTrue(app.selectedImages.get(0).imagePath.endsWith("photo0.jpg"));
        assertTrue(app.selectedImages.get(2).imagePath.endsWith("photo2.jpg"));
    }
}
