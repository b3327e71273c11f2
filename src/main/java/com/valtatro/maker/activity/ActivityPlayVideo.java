package com.valtatro.maker.activity;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;

public class ActivityPlayVideo extends AppCompatActivity {
    Handler handler = new Handler();
    VideoView videoView;
    SeekBar seekBar;
    TextView currentTimeText, durationText;
    View playButton, adsImage;
    InterstitialAd interstitialAd;
    Runnable progressRunnable = new PlaybackProgressUpdater(this);
    boolean isPaused;
    int currentPosition, elapsedTime;

    void resetPlayback() {
    }
}
