/*
 * Checks picking photos on the selection screen and carrying them through the edit screen to the
 * title screen. setUp writes five small JPEGs in two folders, beach with three and Alps with two,
 * and serves them through PhotoProvider as the device's photo table. Helpers open a folder and
 * wait for its thumbnails, tap a cell, and list the selected file names in tap order. The first
 * test picks four photos across both folders, removes one from the tray and follows Done through
 * two confirm dialogs. The second checks that two photos are not enough.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatro.maker.activity.ActivityEditPhoto;
import com.valtatro.maker.activity.ActivitySelectionPhoto;
import com.valtatro.maker.activity.ActivityTittleSlide;
import com.valtatro.maker.model.SlideItem;
import com.valtatro.maker.util.AppSettings;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos are picked by folder into the tray, then arranged on the edit screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectionTest {
    /** MediaStore's photo table: _data and bucket_display_name. */
    public static class PhotoProvider extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider; setUp clears it
         * so rows don't pile up across tests.
         */
        static List<String[]> rows = new ArrayList<String[]>();

        /**
         * Ignores projection, selection and sort and returns every row with its path and folder
         * name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    MyApplication app;

    @Before
    public void setUp() throws Exception {
        // Granted first so the screens find storage permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettings.permissions);
        app = MyApplication.getInstance();
        MyApplication.isExitRequested = false;
        MyApplication.isEditingImages = false;
        PhotoProvider.rows.clear();
        int colour = 0;
        for (String path : new String[]{"beach/b0.jpg", "beach/b1.jpg", "beach/b2.jpg", "Alps/a0.jpg", "Alps/a1.jpg"}) {
            File file = new File(app.getCacheDir(), path);
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Each photo gets a different red level, 0, 40, 80, 120 and 160 in order, so no two
            // files are identical.
            bitmap.eraseColor(Color.rgb(40 * colour++, 100, 200));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            PhotoProvider.rows.add(new String[]{file.getPath(), file.getParentFile().getName()});
        }
        // Registered under "media" after the rows exist, so MediaStore queries from the screen
        // return them.
        Robolectric.buildContentProvider(PhotoProvider.class).create("media");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the folder at albumIndex and waits until Glide has drawn its photos. */
    static RecyclerView openFolder(Activity activity, int albumIndex, int photos) throws Exception {
        RecyclerView albums = (RecyclerView) activity.findViewById(R.id.rvAlbum);
        albums.getChildAt(albumIndex).findViewById(R.id.clickableView).performClick();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvImageAlbum);
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round. It stops
        // when the grid holds exactly photos cells and each thumbnail has a drawable, since Glide
        // loads off the main thread. Otherwise it fails with an AssertionError naming the folder.
        for (int wait = 0; wait < 500; wait++) {
            idle();
            boolean drawn = grid.getChildCount() == photos;
            for (int i = 0; drawn && i < photos; i++) {
                drawn = ((ImageView) grid.getChildAt(i).findViewById(R.id.imageView1)).getDrawable() != null;
            }
            if (drawn) {
                return grid;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("folder " + albumIndex + " did not show " + photos + " photos");
    }

    /**
     * Runs posted work after the tap so counts and labels are updated before the next check.
     */
    static void tap(RecyclerView grid, int index) {
        grid.getChildAt(index).findViewById(R.id.clickableView).performClick();
        idle();
    }

    /**
     * File names of MyApplication's selected slides, in list order.
     */
    List<String> selectedNames() {
        List<String> names = new ArrayList<String>();
        for (SlideItem item : app.selectedImages) {
            names.add(new File(item.imagePath).getName());
        }
        return names;
    }

    @Test
    public void pickedPhotosFillTheTrayAndReachTheEditScreenInOrder() throws Exception {
        ActivitySelectionPhoto activity = Robolectric.buildActivity(ActivitySelectionPhoto.class).setup().get();
        idle();
        RecyclerView albums = (RecyclerView) activity.findViewById(R.id.rvAlbum);
        // Two folders, with Alps listed before beach.
        assertEquals(2, albums.getChildCount());
        assertEquals("Alps", ((TextView) albums.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
        assertEquals("beach", ((TextView) albums.getChildAt(1).findViewById(R.id.textView1)).getText().toString());

        // Folder 1 is beach. Tapping b2 then b0 labels b2 "01", its place in the selection.
        RecyclerView grid = openFolder(activity, 1, 3);
        tap(grid, 2);
        tap(grid, 0);
        assertEquals("01", ((TextView) grid.getChildAt(2).findViewById(R.id.textView1)).getText().toString());
        // Switching to Alps keeps the beach picks. Adding a1 and a0 makes four, listed in tap
        // order across folders.
        grid = openFolder(activity, 0, 2);
        tap(grid, 1);
        tap(grid, 0);
        TextView count = (TextView) activity.findViewById(R.id.tvImageCount);
        assertEquals("4", count.getText().toString());
        assertEquals(Arrays.asList("b2.jpg", "b0.jpg", "a1.jpg", "a0.jpg"), selectedNames());

        // The tray opens from its header and shows the four; a remove takes one out
        RecyclerView tray = (RecyclerView) activity.findViewById(R.id.rvSelectedImages);
        // The tray starts hidden; its header shows it and turns the arrow to ic_down.
        assertEquals(View.GONE, tray.getVisibility());
        activity.findViewById(R.id.llTrayHeader).performClick();
        idle();
        assertEquals(View.VISIBLE, tray.getVisibility());
        assertEquals(R.drawable.ic_down, shadowOf(((ImageView) activity.findViewById(R.id.ivArrow)).getDrawable()).getCreatedFromResId());
        assertEquals(4, tray.getChildCount());
        // Removing tray row 1 (b0) leaves three and drops the count to "3", with the others' order
        // unchanged.
        tray.getChildAt(1).findViewById(R.id.ivRemove).performClick();
        idle();
        assertEquals("3", count.getText().toString());
        assertEquals(3, tray.getChildCount());
        assertEquals(Arrays.asList("b2.jpg", "a1.jpg", "a0.jpg"), selectedNames());

        // Done opens the edit screen with the three in order, their edit buttons shown
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_done));
        // Done with three photos starts ActivityEditPhoto, which shows them in the same order with
        // edit buttons visible.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityEditPhoto.class.getName(), next.getComponent().getClassName());
        ActivityEditPhoto edit = Robolectric.buildActivity(ActivityEditPhoto.class, next).setup().get();
        idle();
        RecyclerView editGrid = (RecyclerView) edit.findViewById(R.id.rvEditPhotos);
        assertEquals(3, editGrid.getChildCount());
        assertEquals(View.VISIBLE, editGrid.getChildAt(0).findViewById(R.id.ivEdit).getVisibility());
        assertEquals(Arrays.asList("b2.jpg", "a1.jpg", "a0.jpg"), selectedNames());

        // Its confirm asks to go on, then opens the title screen
        assertTrue(shadowOf(edit).clickMenuItem(R.id.menu_done));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After both dialogs are confirmed, the title screen's intent is read from the
        // application's started activities. The extra's default is true here, so a false result
        // shows ISFROMPREVIEW was set to false.
        Intent titles = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityTittleSlide.class.getName(), titles.getComponent().getClassName());
        assertFalse(titles.getBooleanExtra("ISFROMPREVIEW", true));
    }

    @Test
    public void doneWithTooFewPhotosStays() throws Exception {
        ActivitySelectionPhoto activity = Robolectric.buildActivity(ActivitySelectionPhoto.class).setup().get();
        idle();
        RecyclerView grid = openFolder(activity, 1, 3);
        tap(grid, 0);
        tap(grid, 1);
        // Two photos are too few for Done: nothing starts, the select_more_photos toast shows and
        // the screen stays open.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_done));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.select_more_photos), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
