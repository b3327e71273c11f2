/*
 * Checks the music-editing screen from the song list to the saved cut. Two 8-second sine WAVs are
 * made with the ffmpeg command line and served by AudioProvider as the device's song table. The
 * test filters the list with the search box, picks the one match and saves the range from 2.0 to
 * 5.0 seconds. The static songs array is shared by the test and the provider, so it is filled
 * before the provider is registered. The test then checks the cut file's length and the music
 * fields left on MyApplication.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatro.maker.activity.ActivityEditMusical;
import com.valtatro.maker.util.AppSettings;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device songs are listed and filtered; a chosen range of one is cut by ffmpeg and becomes the music. */
@RunWith(RobolectricTestRunner.class)
public class EditMusicTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Static because Robolectric creates the provider instance itself; the test fills it before
     * registration, and query reads it.
     */
    static File[] songs;
    static final String[] TITLES = {"Alpha Song", "Beta Tune"};

    /** MediaStore's audio table: the test's two songs. */
    public static class AudioProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores projection, selection and order and returns one row per song: its path, the
            // TITLES entry at the same index, and its length from FileUtils.getDuration.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "title", "duration"});
            for (int i = 0; i < songs.length; i++) {
                cursor.addRow(new Object[]{songs[i].getPath(), TITLES[i], FileUtils.getDuration(songs[i].getPath())});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Reports each insert as row 1 of the given uri without keeping the values.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Polls done for up to about 30 seconds. Between checks it runs pending main-looper tasks and
     * sleeps 20 ms, so background work can post its results. Once the deadline passes it fails
     * with "timed out".
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Writes an 8-second tone at the given frequency from ffmpeg's lavfi sine source, overwriting
     * any file of that name. It needs an ffmpeg executable on the path and fails unless ffmpeg
     * exits with 0.
     */
    static File sine(File dir, String name, int frequency) throws Exception {
        File f = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=" + frequency + ":duration=8", f.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return f;
    }

    @Test
    public void filterNarrowsTheListAndSaveCutsTheChosenRange() throws Exception {
        songs = new File[]{sine(folder.getRoot(), "alpha.wav", 440), sine(folder.getRoot(), "beta.wav", 660)};
        // Registered under the "media" authority, the one MediaStore uris use, so the screen's
        // song query reaches this provider.
        Robolectric.buildContentProvider(AudioProvider.class).create("media");
        // ShadowMediaPlayer needs media info for each source it prepares. The two songs report
        // their real length, and any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (File song : songs) {
                if (source.equals(DataSource.toDataSource(song.getPath()))) {
                    return new ShadowMediaPlayer.MediaInfo((int) FileUtils.getDuration(song.getPath()), 0);
                }
            }
            return null;
        });
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppSettings.permissions);
        // Clears the app's music fields and the static flag so the closing asserts only see values
        // set by this save. The earlier cut is deleted so an old file can't pass the length check.
        app.musicData = null;
        app.customMusic = null;
        ActivityEditMusical.isFromSdCard = false;
        File cut = new File(FileUtils.musicDir, "audio.mp3");
        cut.delete();

        Activity activity = Robolectric.buildActivity(ActivityEditMusical.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_music);
        // The adapter is set only after the songs are loaded, so the rows are counted only once it
        // exists.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.search_music)).setText("BETA");
        // "BETA" matches "Beta Tune" whatever the case, leaving one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create row views; otherwise
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Beta Tune", ((TextView) row.itemView.findViewById(R.id.tv_name_song)).getText().toString());
        row.itemView.performClick();

        EditText start = (EditText) activity.findViewById(R.id.start_text);
        EditText end = (EditText) activity.findViewById(R.id.end_text);
        start.requestFocus();
        start.setText("2.0");
        end.requestFocus();
        end.setText("5.0");
        shadowOf(activity).clickMenuItem(R.id.item_save);
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        long duration = FileUtils.getDuration(cut.getPath());
        // Lengths are in milliseconds: 5.0 − 2.0 s gives 3000 ms, and encoding may move that by
        // less than 200 ms.
        assertTrue("cut lasts " + duration, Math.abs(duration - 3000) < 200);
        assertEquals(cut.getAbsolutePath(), app.musicData.path);
        assertEquals("Beta Tune", app.musicData.title);
        assertEquals(duration, app.musicData.duration);
        assertSame(app.musicData, app.customMusic);
        assertTrue(ActivityEditMusical.isFromSdCard);
    }
}
