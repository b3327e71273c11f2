/*
 * Receives the callbacks of the final ffmpeg encode that SerVideoCre starts, and drives the
 * service to its end. It shares state with the service: the PrefStore STOP flag, the audioDone and
 * videoDone fields, the notification builder and the MyApplication instance. onProgress turns
 * ffmpeg output into notification progress, and onFailure raises STOP. onFinish takes one of three
 * paths: it cleans up after STOP, registers a standalone audio file, or registers the finished
 * video, resets app state, broadcasts Finish_create and stops the service.
 */
package com.valtatro.maker.service;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.slideshow.themes.model.SlideTheme;
import com.videolib.libffmpeg.ExecuteResponseHandler;
import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.data.VideoDatabase;
import com.valtatro.maker.util.PrefStore;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;

final class FfmpegResultListener extends ExecuteResponseHandler {
    final SerVideoCre service;

    FfmpegResultListener(SerVideoCre serVideoCre) {
        this.service = serVideoCre;
    }

    /**
     * No work is done on success, because all completion handling is in onFinish.
     */
    @Override
    public final void onSuccess(String output) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        // STOP is checked before every other branch. Music is cleared, creation is marked done,
        // and cleanUp kills the ffmpeg task, deletes any partial video and stops the service.
        if (PrefStore.getInstance().getBoolean("STOP")) {
            this.service.app.setMusicData(null);
            this.service.app.creationDone = true;
            this.service.cleanUp();
        } else if (this.service.audioDone) {
            this.service.audioDone = false;
            this.service.videoDone = true;
            ContentValues audioValues = new ContentValues();
            audioValues.put(MediaStore.MediaColumns.DATA, this.service.audioFile.getAbsolutePath());
            audioValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            audioValues.put(MediaStore.Audio.AudioColumns.DURATION, FileUtils.getDuration(this.service.audioFile.getAbsolutePath()));
            this.service.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(this.service.audioFile.getAbsolutePath()), audioValues);
            this.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + this.service.audioFile.getAbsolutePath())));
        } else {
            try {
                File videoFile = new File(this.service.videoPath);
                // File.length returns 0 for a missing file, so size becomes 0 and no exception is
                // thrown here.
                long size = videoFile.length();
                ContentValues videoValues = new ContentValues();
                videoValues.put(MediaStore.MediaColumns.DATA, this.service.videoPath);
                videoValues.put(MediaStore.MediaColumns.SIZE, Long.valueOf(size));
                videoValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                videoValues.put(MediaStore.Video.VideoColumns.ARTIST, "artist");
                // totalDuration is in seconds but MediaStore durations are in milliseconds, so 8.5
                // s is stored as 8500.
                videoValues.put(MediaStore.Video.VideoColumns.DURATION, this.service.totalDuration * 1000.0f);
                // The same millisecond value, truncated to a long, is recorded in the app's own
                // video database.
                VideoDatabase.getInstance(this.service.getApplicationContext()).addVideo(this.service.videoPath, Long.valueOf((long) (this.service.totalDuration * 1000.0f)));
                this.service.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);
                this.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.service.videoPath))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            SerVideoCre.cancelProgressNotification(this.service.getApplicationContext());
            // These lines reset the shared app state: no selection, no frame, 2 seconds per slide
            // and the Shine theme.
            this.service.app.clearSelection();
            this.service.app.frameResId = -1;
            this.service.app.setSecondsPerSlide(2.0f);
            this.service.app.selectedTheme = SlideTheme.Shine;
            this.service.app.creationDone = true;
            FileUtils.deleteTempFiles();
            // Receivers get the finished output path in the File_path extra.
            this.service.sendBroadcast(new Intent("Finish_create").putExtra("File_path", this.service.videoPath));
            this.service.stopSelf();
        }
        Log.d("tovik", "Success ffmpeg  ");
    }

    @Override
    public final void onProgress(String output) {
        Log.e("onProgress", output);
        // If STOP is seen mid-run, the service ends at once and no progress is posted.
        if (PrefStore.getInstance().getBoolean("STOP")) {
            this.service.app.creationDone = true;
            this.service.cleanUp();
        } else if (!this.service.audioDone) {
            // The first 25% of the bar belongs to image preparation
            this.service.notificationBuilder.setProgress(100, ((int) ((75.0f * SerVideoCre.parseProgress(this.service, output)) / 100.0f)) + 25, false);
            // For example, a parseProgress result of 40 gives 75*40/100 = 30, plus 25, so the bar
            // shows 55 of 100. It is posted under id 1001, the same id that
            // cancelProgressNotification removes.
            this.service.notificationManager.notify(1001, this.service.notificationBuilder.build());
        }
    }

    /**
     * SerVideoCre also calls this directly, on a fresh listener, when execute throws. Raising STOP
     * here affects every later check of that flag, both in this listener and in the service.
     */
    @Override
    public final void onFailure(String output) {
        Toast.makeText(this.service.getApplicationContext(), R.string.video_creation_failed, Toast.LENGTH_SHORT).show();
        // onFinish then cleans up as after a cancel, and the video is not listed
        PrefStore.getInstance().put("STOP", true);
        Log.d("tovik", "FAILED with output: " + output);
    }
}
