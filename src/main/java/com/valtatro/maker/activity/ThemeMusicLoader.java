package com.valtatro.maker.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.slideshow.music.theme.MusicTheme;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;
import com.valtatro.maker.model.MusicTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies the file and runs the blocking prepare off the main thread, then posts UI work back.
 */
final class ThemeMusicLoader extends Thread {

    final ActivityPreviewSlide activity;

    ThemeMusicLoader(ActivityPreviewSlide activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new StringBuilder().append("Preview activity settheme isFristTimeTheme ").append(activity.app.isFirstTimeTheme);
        if (activity.app.isFirstTimeTheme) {
            // The flag is cleared before the copy, so a failed first copy is not retried.
            activity.app.isFirstTimeTheme = false;
            try {
                // Copy the default theme music into a temporary file
                FileUtils.tempDir.mkdirs();
                // Shares temp.mp3 with MusicChooseListener; whichever runs last decides its
                // contents.
                File tempFile = new File(FileUtils.tempDir, "temp.mp3");
                if (tempFile.exists()) {
                    FileUtils.deleteFile(tempFile);
                }
                tempFile.createNewFile();
                InputStream inputStream = activity.getResources().openRawResource(MusicTheme.Music1.getMusicResId());
                FileOutputStream outputStream = new FileOutputStream(tempFile);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        // read returns -1 at end of stream; a 0 result also ends the copy.
                        if (bytesRead <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    inputStream.close();
                    outputStream.close();
                }
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(tempFile.getAbsolutePath());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                MusicTrack track = new MusicTrack();
                track.path = tempFile.getAbsolutePath();
                player.setOnPreparedListener(new ThemeMusicPreparedListener(this, track));
                // Blocks this worker thread until the file is ready; the listener sets the
                // duration.
                player.prepare();
                // For example, track number 1 gives the melody string, a space, then "1".
                track.title = activity.getString(R.string.melody_str) + " " + MusicTheme.Music1.trackNumber;
                activity.app.setMusicData(track);
            } catch (Exception e) {
                new StringBuilder().append("Preview act settheme exception1 ").append(e.getMessage());
            }
        } else {
            try {
                // Later runs reuse the stored track. A null track throws, is caught, and leaves
                // the music data unchanged.
                MusicTrack savedTrack = activity.app.musicData;
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(savedTrack.path);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnPreparedListener(new SavedMusicPreparedListener(this, savedTrack));
                player.prepare();
                activity.app.setMusicData(savedTrack);
            } catch (Exception e) {
                new StringBuilder().append("Preview act settheme exception2 ").append(e.getMessage());
            }
        }
        // Runs even after a failure, so prepareMusic must cope with whatever music data is
        // currently set.
        activity.runOnUiThread(new ThemeMusicUiUpdater(this));
    }
}
