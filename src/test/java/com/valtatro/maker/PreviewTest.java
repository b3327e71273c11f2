/*
 * Drives the slide preview screen under Robolectric with native graphics. setUp writes three blue
 * photos and 45 grey frames to external storage, and each test builds ActivityPreviewSlide on the
 * shared MyApplication singleton. The first test feeds the frames into videoImages and advances
 * the main looper until playback passes progress 40. It then changes the per-frame duration and
 * runs the save dialog three times. The second test offers a custom cut track in the music dialog.
 * nameDialog and findEditText fill the latest dialog's text field, and startedServices drains the
 * recorded service starts.
 */
package com.valtatro.maker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.model.SlideItem;
import com.valtatro.maker.service.SerVideoCre;
import com.valtatro.maker.util.AppSettings;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preview plays the rendered frames, its duration tab changes the length, NEXT names and starts the video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    /**
     * The MyApplication singleton; the tests write selectedImages, videoImages and customMusic on
     * it and read musicData and frameDuration back.
     */
    MyApplication app;
    /**
     * Paths of the 45 grey frames in index order; only the first test adds them to videoImages.
     */
    ArrayList<String> frames = new ArrayList<String>();

    /**
     * Writes a solid-colour JPEG at quality 95, creating parent folders first; JPEG is lossy, so
     * pixel checks on decoded frames use ranges rather than exact colours.
     */
    static File writeJpeg(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        // Grants every permission in AppSettings.permissions to the application before any
        // activity is built.
        shadowOf(app).grantPermissions(AppSettings.permissions);
        // Points FileUtils' static temp folder and frame file at external storage for this run.
        FileUtils.tempDir = new File(Environment.getExternalStorageDirectory(), "temp");
        FileUtils.frameFile = new File(FileUtils.tempDir, "frame.png");
        // Every media source reports a 3000 ms duration and no preparation delay, so a player
        // prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        app.clearSelection();
        // The three photos are blue, so a blue pixel in the preview means a photo is shown rather
        // than a rendered frame.
        File dir = new File(Environment.getExternalStorageDirectory(), "frames");
        for (int k = 0; k < 3; k++) {
            SlideItem item = new SlideItem();
            item.imagePath = writeJpeg(new File(dir, "photo" + k + ".jpg"), 36, 64, Color.BLUE).getAbsolutePath();
            app.selectedImages.add(item);
        }
        // frame i is grey level i*5, so the shown frame tells its index
        for (int i = 0; i < 45; i++) {
            frames.add(writeJpeg(new File(dir, "f" + i + ".jpg"), 36, 64, Color.rgb(i * 5, i * 5, i * 5)).getAbsolutePath());
        }
    }

    @Test
    public void playsFramesChangesDurationAndStartsTheVideo() throws Exception {
        ActivityPreviewSlide preview = Robolectric.buildActivity(ActivityPreviewSlide.class).setup().get();
        // The frames join videoImages only after setup; the 00:04 end time is read with them in
        // place.
        app.videoImages.addAll(frames);
        TextView time = (TextView) preview.findViewById(R.id.tvTime);
        SeekBar seekBar = (SeekBar) preview.findViewById(R.id.sbPlayTime);
        ImageView image = (ImageView) preview.findViewById(R.id.previewImageView1);
        assertEquals("00:04", ((TextView) preview.findViewById(R.id.tvEndTime)).getText().toString());

        // the theme music is copied by a thread, then playback starts; Glide decodes frames in the background
        for (int i = 0; i < 400 && seekBar.getProgress() < 40; i++) {
            // Each round moves the looper clock 50 ms and sleeps 5 ms of real time so the copy
            // thread and Glide can progress; 400 rounds cap the wait at 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(seekBar.getProgress() >= 40);
        // Once progress reaches 40, the elapsed label reads 00:02 and the loader is hidden.
        assertEquals("00:02", time.getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.flLoader).getVisibility());
        // Frame i has grey level i*5, so red above 50 means a frame past index 10 is on screen;
        // frame 12, for example, gives 60.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertNotEquals(Color.BLUE, shown.getPixel(10, 10));
        assertTrue(Color.red(shown.getPixel(10, 10)) > 50);

        // Opens the duration tab; the fourth entry of rvDuration sets frameDuration to 4/30 s and
        // the end time to 00:09.
        preview.findViewById(R.id.imgEditSetTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup durations = (ViewGroup) preview.findViewById(R.id.rvDuration);
        durations.getChildAt(3).performClick();
        assertEquals("00:09", ((TextView) preview.findViewById(R.id.tvEndTime)).getText().toString());
        assertEquals(4.0f / 30, MyApplication.frameDuration, 1e-6);

        // Registers 100000 blocks, 50000 of them free and available, for the data directory, so
        // free-space queries there return non-zero counts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        shadowOf(preview).clickMenuItem(R.id.item_save);
        // An empty name only shows the please-enter toast and starts no SerVideoCre.
        nameDialog("");
        assertEquals(preview.getString(R.string.please_enter_story_name_), ShadowToast.getTextOfLatestToast());
        // startedServices drains the record, so the later check sees only services started after
        // this point.
        assertTrue(!startedServices().contains(SerVideoCre.class.getName()));
        // A file named Taken.mp4 in the output folder makes the typed name Taken collide, since
        // .mp4 is appended to the name, as the My trip case shows.
        new File(FileUtils.outputDir, "Taken.mp4").createNewFile();
        shadowOf(preview).clickMenuItem(R.id.item_save);
        nameDialog("Taken");
        assertEquals(preview.getString(R.string.video_name_already_exist_), ShadowToast.getTextOfLatestToast());
        shadowOf(preview).clickMenuItem(R.id.item_save);
        nameDialog("My trip");
        assertTrue(startedServices().contains(SerVideoCre.class.getName()));
        assertEquals("My trip.mp4", ActivityPreviewSlide.videoName);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void musicDialogOffersTheCutTrackAndMakesItTheMusic() throws Exception {
        MusicTrack cut = new MusicTrack();
        cut.path = new File(FileUtils.tempDir, "cut.mp3").getAbsolutePath();
        cut.title = "My cut";
        // customMusic is set before the activity is built, so the music dialog can list it.
        app.customMusic = cut;
        ActivityPreviewSlide preview = Robolectric.buildActivity(ActivityPreviewSlide.class).setup().get();
        preview.findViewById(R.id.img_edit_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tracks = (RecyclerView) dialog.findViewById(R.id.rcv_music_default);
        // The dialog lists two tracks; the one at child 1 is the cut track, and OK makes it
        // musicData and shows its title.
        assertEquals(2, tracks.getAdapter().getItemCount());
        tracks.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cut, app.musicData);
        assertEquals("My cut", ((TextView) preview.findViewById(R.id.txt_music)).getText().toString());
    }

    /**
     * Pops every intent Robolectric recorded as started and returns their class names; because
     * each pop removes the intent, a later call sees only newer starts.
     */
    ArrayList<String> startedServices() {
        ArrayList<String> names = new ArrayList<String>();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Types the name into the latest dialog's first EditText and presses its positive button. It
     * then idles the main looper so toasts and starts run. It throws NullPointerException if the
     * dialog holds no EditText.
     */
    static void nameDialog(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the first EditText, visiting children in index
     * order; returns null when there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
