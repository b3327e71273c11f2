package com.valtatro.maker.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.slideshow.music.theme.MusicTheme;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;
import com.valtatro.maker.model.MusicTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Applies the theme picked in the music dialog, then always closes the dialog.
 */
final class MusicChooseListener implements View.OnClickListener {

    final ActivityPreviewSlide activity;
    final android.support.v7.app.AlertDialog dialog;

    MusicChooseListener(ActivityPreviewSlide activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MusicTheme musicTheme = activity.selectedMusicTheme;
        // With no theme selected, nothing changes and the dialog just closes.
        if (musicTheme != null) {
            try {
                // 1000 marks the previously chosen custom music; other themes are bundled raw resources
                if (musicTheme.trackNumber != MusicTheme.Custom.trackNumber) {
                    // Creates the temp folder if needed, so the file below can be created.
                    FileUtils.tempDir.mkdirs();
                    File tempFile = new File(FileUtils.tempDir, "temp.mp3");
                    // Any earlier temp.mp3 is removed so the resource is copied into a fresh file.
                    if (tempFile.exists()) {
                        FileUtils.deleteFile(tempFile);
                    }
                    tempFile.createNewFile();
                    InputStream inputStream = activity.getResources().openRawResource(musicTheme.getMusicResId());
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
                    // This listener stores the duration on the track and releases the player, so
                    // the player is not reused here.
                    player.setOnPreparedListener(new MusicPreparedListener(activity, track));
                    // Blocks until the file is ready; the duration is set by the listener, not
                    // here.
                    player.prepare();
                    // For example, track number 3 gives the melody string, a space, then "3".
                    track.title = activity.getString(R.string.melody_str) + " " + musicTheme.trackNumber;
                    activity.app.setMusicData(track);
                } else {
                    activity.app.setMusicData(activity.app.customMusic);
                }
                // Restarts the preview from the beginning and marks the music as changed.
                activity.progress = 0;
                activity.app.isMusicChanged = true;
                activity.resetMusicPlayer();
                activity.playbackRunnable.reset();
                activity.playbackRunnable.hide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.dismiss();
    }
}
