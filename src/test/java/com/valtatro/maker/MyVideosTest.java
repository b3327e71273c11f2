/*
 * Checks the album of saved videos and the two players it opens. setUp writes two small ffmpeg
 * test-pattern clips into FileUtils.outputDir and records each with its length in VideoDatabase,
 * clip1 last. The first test checks list order and the player's wrap-around on next and previous.
 * The second opens the album as if just after making a video and checks the length label and the
 * play button.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valtatro.maker.activity.ActivityAlbumSlide;
import com.valtatro.maker.activity.ActivityPlayVideo;
import com.valtatro.maker.activity.PlaVid;
import com.valtatro.maker.data.VideoDatabase;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My videos are listed newest first, played one by one with wrap-around, and one plays with its times. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    String[] paths = new String[2];
    long[] durations = new long[2];

    /** Two tiny videos, recorded in VideoDatabase as SerVideoCre records them (the second is the newest). */
    @Before
    public void setUp() throws Exception {
        // Resets the database through VideoCreationTest, which the later count of two rows relies
        // on.
        VideoCreationTest.resetDatabase();
        FileUtils.outputDir.mkdirs();
        for (int i = 0; i < 2; i++) {
            paths[i] = new File(FileUtils.outputDir, "clip" + i + ".mp4").getPath();
            // Clip i lasts i + 1 seconds at 32x32 and 10 frames a second, so clip0 is 1 s and
            // clip1 is 2 s.
            VideoCreationTest.exec("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=32x32:rate=10:duration=" + (i + 1),
                    "-pix_fmt", "yuv420p", paths[i]);
            durations[i] = FileUtils.getDuration(paths[i]);
            VideoDatabase.getInstance(RuntimeEnvironment.getApplication()).addVideo(paths[i], durations[i]);
        }
    }

    /**
     * Reads the path the screen gave its VideoView from Robolectric's shadow, since nothing is
     * really decoded.
     */
    static String videoPath(Activity activity) {
        return shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoPath();
    }

    @Test
    public void albumListsBothAndPlayerWrapsAround() {
        ActivityAlbumSlide album = Robolectric.buildActivity(ActivityAlbumSlide.class).setup().get();
        ListView list = (ListView) album.findViewById(R.id.videoList);
        // Newest first: clip1, recorded last, is row 0.
        assertEquals(2, list.getChildCount());
        assertEquals("clip1.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("clip0.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.tvVideoName)).getText().toString());

        // Row 1 is clip0, so the player starts on paths[0]. Next from that last row wraps to row 0
        // (clip1), and previous from row 0 wraps back to clip0.
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(album).getNextStartedActivity();
        PlaVid player = Robolectric.buildActivity(PlaVid.class, play).setup().get();
        assertEquals(paths[0], videoPath(player));
        player.findViewById(R.id.btnNext).performClick();
        assertEquals(paths[1], videoPath(player));
        player.findViewById(R.id.btnPrevious).performClick();
        assertEquals(paths[0], videoPath(player));
    }

    @Test
    public void newVideoPlaysWithItsTime() throws Exception {
        // With EXTRA_FROM_VIDEO set, the album starts ActivityPlayVideo on the newest video by
        // itself.
        Intent fromVideo = new Intent(RuntimeEnvironment.getApplication(), ActivityAlbumSlide.class).putExtra("EXTRA_FROM_VIDEO", true);
        ActivityAlbumSlide album = Robolectric.buildActivity(ActivityAlbumSlide.class, fromVideo).setup().get();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(ActivityPlayVideo.class.getName(), play.getComponent().getClassName());
        ActivityPlayVideo player = Robolectric.buildActivity(ActivityPlayVideo.class, play).setup().get();
        assertEquals(paths[1], videoPath(player));

        // The device's player reports the file's real length once prepared
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(paths[1]), new ShadowMediaPlayer.MediaInfo((int) durations[1], 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(paths[1]);
        mediaPlayer.prepare();
        VideoView videoView = (VideoView) player.findViewById(R.id.videoView);
        shadowOf(videoView).getOnPreparedListener().onPrepared(mediaPlayer);
        assertEquals(FileUtils.formatTime(durations[1]), ((TextView) player.findViewById(R.id.tvDuration)).getText().toString());
        // clip1 lasts 2 seconds, so its label reads "00:02".
        assertEquals("00:02", FileUtils.formatTime(durations[1]));
        player.findViewById(R.id.ivPlay).performClick();
        assertTrue(videoView.isPlaying());
    }
}
