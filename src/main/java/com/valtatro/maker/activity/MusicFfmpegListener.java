/*
 * Receives the FFmpeg callbacks for a music trim on the edit-music screen. onSuccess marks the
 * activity as saving, and onFinish branches on the isSaving and isCancelled flags: a saving run
 * copies the trimmed temp file into the music folder and returns it as the selected music, a first
 * finish without saving retries the trim once, and a second reports cancellation.
 */
package com.valtatro.maker.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.videolib.libffmpeg.ExecuteResponseHandler;
import com.videolib.libffmpeg.FileUtils;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.util.PrefStore;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.io.File;

final class MusicFfmpegListener extends ExecuteResponseHandler {

    final ActivityEditMusical activity;

    MusicFfmpegListener(ActivityEditMusical activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        Log.d("SlideMaker", "onStart");
    }

    @Override
    public final void onSuccess(String s) {
        ActivityEditMusical.markSaving(activity);
        Log.d("SlideMaker", "Success " + s);
    }

    @Override
    public final void onFinish() {
        Log.d("SlideMaker", " finish ");
        // Checked first, so a run that set isSaving is saved regardless of isCancelled.
        if (activity.isSaving) {
            String path = this.activity.tempPath;
            FileUtils.getDuration(this.activity.tempPath);
            boolean saved = ActivityEditMusical.addToMediaStore(this.activity, path, "temp");
            PrefStore.getInstance().put("MUSIC", 1);

            Log.d("SlideMaker", "" + saved);
            // The result always lands at the same name, audio.mp3 in the music folder, so an older
            // copy is deleted first and the copy writes a fresh file.
            File finalCut = new File(FileUtils.musicDir, "audio.mp3");

            if (finalCut.exists()) {
                finalCut.delete();
            }
            ActivityEditMusical.copyFile(new File(activity.tempPath), finalCut);
            // Path and duration are read from the copy, so selectedMusic no longer points at the
            // temp file.
            this.activity.selectedMusic.path = finalCut.getAbsolutePath();
            this.activity.selectedMusic.duration = FileUtils.getDuration(finalCut.getAbsolutePath());

            MyApplication.getInstance().setMusicData(this.activity.selectedMusic);
            MyApplication.getInstance().musicData = this.activity.selectedMusic;

            this.activity.progressDialog.dismiss();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            // Cleared so the next run without saving takes the retry branch again.
            this.activity.isCancelled = false;
        } else if (!this.activity.isCancelled) {
            // Set before retrying, so if the retried trim also finishes without saving, the last
            // branch runs instead of another retry.
            this.activity.isCancelled = true;
            this.activity.progressDialog.dismiss();
            ActivityEditMusical.saveTrimmed(this.activity, "temp");
        } else {
            Log.d("SlideMaker", "fuczzzzzzzzzzzzzzzzz");
            // Resets the MUSIC preference that the save branch sets to 1.
            PrefStore.getInstance().put("MUSIC", 0);
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, this.activity.getString(R.string.cancel_dialog), Toast.LENGTH_SHORT).show();
            this.activity.isCancelled = false;
        }
    }

    @Override
    public final void onProgress(String s) {
        new StringBuilder().append(" onpro").append(s);
    }

    @Override
    public final void onFailure(String s) {
        Log.d("SlideMaker", "FAILED with output: " + s);
    }
}
