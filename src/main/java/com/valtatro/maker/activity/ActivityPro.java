/*
 * Shows a progress bar that other code drives through the ProgressSink interface. onCreate makes
 * this activity the application's progressSink and listens for the "Finish_create" broadcast, and
 * onDestroy undoes both. Each onProgress call is posted to the bar's UI thread, and the runnable
 * chosen depends on whether SerCreatorIma.imagesDone is set yet.
 */
package com.valtatro.maker.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.ProgressSink;
import com.valtatro.maker.service.SerCreatorIma;
import com.videoslideshow.videomaker.photovideomaker.R;

/** Shows the video's progress: 0-25 while the frames render, 25-100 while ffmpeg encodes. */
public class ActivityPro extends AppCompatActivity implements ProgressSink {
    ProgressBar progressBar;
    String videoPath;
    MyApplication app;
    private BroadcastReceiver finishReceiver = new FinishVideoReceiver(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.btnCancel).setOnClickListener(new ExitClickListener(this, this));
        app = MyApplication.getInstance();
        // Set here and cleared in onDestroy, so the application only holds this activity as its
        // sink while the activity is alive.
        app.progressSink = this;
        registerReceiver(finishReceiver, new IntentFilter("Finish_create"));
    }

    @Override
    public void onProgress(float progress) {
        // The update is posted to the bar rather than applied directly, so it runs on the UI
        // thread whatever thread calls onProgress.
        if (!SerCreatorIma.imagesDone) {
            progressBar.post(new ProgressFirstHalfRunnable(this, progress));
        } else {
            progressBar.post(new ProgressSecondHalfRunnable(this, progress));
        }
    }

    /**
     * Static and package-private, so helper classes in this package can call it; it queues an
     * OpenAlbumRunnable on the UI thread through the bar.
     */
    static void openAlbum(ActivityPro activity) {
        activity.progressBar.post(new OpenAlbumRunnable(activity, activity));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        app.progressSink = null;
        super.onDestroy();
    }
}
