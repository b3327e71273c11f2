/*
 * Runs SerVideoCre end to end with the host's ffmpeg and ffprobe. setUp resets the database and
 * static flags, writes a 3-second sine track as the music and builds the ActivityPro progress
 * screen. Each test then writes slide frames with makeSlides and starts the service.
 * madeVideoStreams waits for the progress screen to finish and lists the output's stream types, so
 * tests can tell a video with audio from one without. The cancel test instead waits for the output
 * file, confirms cancel and waits for the ffmpeg task thread to end.
 */
package com.valtatro.maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.valtatro.maker.activity.ActivityAlbumSlide;
import com.valtatro.maker.activity.ActivityPreviewSlide;
import com.valtatro.maker.activity.ActivityPro;
import com.valtatro.maker.data.VideoDatabase;
import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.model.SlideItem;
import com.valtatro.maker.service.SerCreatorIma;
import com.valtatro.maker.service.SerVideoCre;
import com.valtatro.maker.util.PrefStore;
import com.videolib.libffmpeg.FfmpegManager;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frames and the music become an .mp4 through ffmpeg; the progress screen follows it, cancel removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCreationTest {
    /**
     * One solid colour per photo; the length of this array sets the slide count.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    MyApplication app;
    ActivityPro progress;
    /**
     * The expected .mp4: ActivityPreviewSlide.videoName in the output folder.
     */
    File output;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        resetDatabase();
        // The folders are created and any earlier output deleted, so the isFile and exists checks
        // reflect only this run.
        FileUtils.outputDir.mkdirs();
        FileUtils.tempDir.mkdirs();
        // Clears the STOP preference and marks the frame renderer as not running with its images
        // done, since makeSlides writes the frames itself.
        PrefStore.getInstance().put("STOP", false);
        SerCreatorIma.isRunning = false;
        SerCreatorIma.imagesDone = true;
        ActivityPreviewSlide.videoName = "My story.mp4";
        output = new File(FileUtils.outputDir, ActivityPreviewSlide.videoName);
        output.delete();
        File music = new File(FileUtils.tempDir, "sine.mp3");
        // Needs ffmpeg on the host PATH; lavfi generates a 3 s 440 Hz tone, and -y overwrites any
        // earlier file.
        exec("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3", music.getPath());
        app.setMusicData(new MusicTrack());
        app.musicData.path = music.getPath();
        // Read back from the file in milliseconds, matching the output duration check that
        // compares against seconds times 1000.
        app.musicData.duration = FileUtils.getDuration(music.getPath());
        // The progress screen is built before any test starts the service.
        progress = Robolectric.buildActivity(ActivityPro.class).setup().get();
    }

    static void resetDatabase() throws Exception {
        // Nulls VideoDatabase's private static instance field by reflection; getDeclaredField
        // throws NoSuchFieldException if no field has that name.
        Field instance = VideoDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Three photos, and the frames SerCreatorIma renders from them: per slide its still img00.jpg and 21 transition frames, then the last still. */
    void makeSlides(float secondsPerSlide) throws Exception {
        app.setSecondsPerSlide(secondsPerSlide);
        for (int k = 0; k < COLORS.length; k++) {
            SlideItem photo = new SlideItem();
            photo.imagePath = jpeg(new File(FileUtils.tempDir, "photo" + k + ".jpg"), COLORS[k]);
            app.selectedImages.add(photo);
            app.videoImages.add(jpeg(new File(FileUtils.frameDir, k + "/img00.jpg"), COLORS[k]));
            // Only slides before the last get transitions: k 0 and 1 write img01 to img21 with
            // two-digit names. Their colours step by 12 per frame; i 21 gives red 252 and green 3.
            for (int i = 1; k < COLORS.length - 1 && i <= 21; i++) {
                int mixed = Color.rgb(i * 12, 255 - i * 12, k * 100);
                app.videoImages.add(jpeg(new File(FileUtils.frameDir, k + "/img" + (i < 10 ? "0" : "") + i + ".jpg"), mixed));
            }
        }
        // 3 stills plus 2 × 21 transitions gives 45, which is 22 × 2 + 1.
        assertEquals(22 * (COLORS.length - 1) + 1, app.videoImages.size());
    }

    static String jpeg(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        // Frames are written at the video's width and height, at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    static String exec(String... command) throws Exception {
        // Merges stderr into stdout and reads all output before waitFor, so a full pipe cannot
        // stall the child process.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        p.waitFor();
        return out;
    }

    /** The OS starts the IntentService, whose worker thread runs onHandleIntent. */
    ServiceController<SerVideoCre> startService() {
        // Calls create, then startCommand with flags 0 and start id 1.
        return Robolectric.buildService(SerVideoCre.class, new Intent(app, SerVideoCre.class)).create().startCommand(0, 1);
    }

    void idleUntil(Callable<Boolean> done) throws Exception {
        // Polls for up to 60 s of wall-clock time, draining the main looper every 20 ms. It then
        // asserts the condition, so a timeout fails the test.
        long end = System.currentTimeMillis() + 60000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void photosAndMusicBecomeAnMp4() throws Exception {
        makeSlides(2.0f);
        // Three slides at 2 s make 6 s, less 21 frame durations; the check allows one frame of
        // error.
        float expected = COLORS.length * app.secondsPerSlide - 21 * MyApplication.frameDuration;
        assertEquals("video\naudio", madeVideoStreams());

        // On success the progress screen starts the album with EXTRA_FROM_VIDEO true and shows
        // 100, and the database lists the new file first.
        Intent album = shadowOf(progress).getNextStartedActivity();
        assertEquals(ActivityAlbumSlide.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("EXTRA_FROM_VIDEO", false));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progressBar)).getProgress());
        assertTrue(output.isFile());
        assertEquals(expected * 1000, FileUtils.getDuration(output.getPath()), MyApplication.frameDuration * 1000);
        assertEquals(output.getPath(), VideoDatabase.getInstance(app).getVideos().get(0).path);
    }

    String madeVideoStreams() throws Exception {
        ServiceController<SerVideoCre> service = startService();
        idleUntil(() -> progress.isFinishing());
        service.destroy();
        // ffprobe prints one codec_type per stream, one per line, so an .mp4 with music gives
        // video, then audio.
        return exec("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", output.getPath()).trim();
    }

    @Test
    public void musicOfUnknownLengthIsListedOnce() throws Exception {
        makeSlides(2.0f);
        // A music duration of 0 still yields exactly one audio stream.
        app.musicData.duration = 0;
        assertEquals("video\naudio", madeVideoStreams());
    }

    @Test
    public void aVideoWithoutMusic() throws Exception {
        makeSlides(2.0f);
        app.setMusicData(null);
        assertEquals("video", madeVideoStreams());
    }

    @Test
    public void cancelDuringEncodingLeavesNoVideo() throws Exception {
        // 5 s slides lengthen the encode; the loop waits up to 30 s of real time for ffmpeg to
        // create the output before cancelling.
        makeSlides(5.0f);
        ServiceController<SerVideoCre> service = startService();
        long end = System.currentTimeMillis() + 30000;
        while (!output.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(output.exists());
        progress.findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until FfmpegManager's executeTask thread has ended, then drains the looper once
        // more before the checks.
        idleUntil(() -> !FfmpegManager.getInstance(app).executeTask.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel, the partial file is gone and creationDone is set. The progress screen
        // finishes without starting the album, and no video is stored.
        assertFalse(output.exists());
        assertTrue(app.creationDone);
        assertTrue(progress.isFinishing());
        assertEquals(null, shadowOf(progress).getNextStartedActivity());
        assertTrue(VideoDatabase.getInstance(app).getVideos().isEmpty());
        service.destroy();
    }
}
