package com.valtatro.maker.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;
import com.valtatro.maker.util.AdsUtils;
import com.videolib.libffmpeg.FileUtils;
import com.videoslideshow.videomaker.photovideomaker.R;

/** Plays one video with a seek bar, its times and a play button that fades. */
public class ActivityPlayVideo extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    Handler handler = new Handler();
    VideoView videoView;
    SeekBar seekBar;
    TextView currentTimeText, durationText;
    View playButton, adsImage;
    InterstitialAd interstitialAd;
    Runnable progressRunnable = new PlaybackProgressUpdater(this);
    boolean isPaused;
    int currentPosition, elapsedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoView = (VideoView) findViewById(R.id.videoView);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);
        durationText = (TextView) findViewById(R.id.tvDuration);
        playButton = findViewById(R.id.ivPlay);
        adsImage = findViewById(R.id.ivAds);
        videoView.setOnPreparedListener(new PlayVideoPreparedListener(this));
        videoView.setOnCompletionListener(new PlayVideoCompletionListener(this));
        videoView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        interstitialAd = AdsUtils.createInterstitialAd(this, getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new PlayVideoAdListener(this));
        adsImage.setOnClickListener(new PlayVideoAdClickListener(this));
        isPaused = true;
        videoView.setVideoPath(getIntent().getStringExtra("File_path"));
    }

    // Play hides the button, pause shows it again
    @Override
    public void onClick(View view) {
        AlphaAnimation animation;
        if (videoView.isPlaying()) {
            videoView.pause();
            isPaused = true;
            handler.removeCallbacks(progressRunnable);
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setAnimationListener(new PlayVideoShowAnimationListener(this));
        } else {
            videoView.start();
            isPaused = false;
            handler.postDelayed(progressRunnable, 100);
            animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setAnimationListener(new PlayVideoFadeAnimationListener(this));
        }
        animation.setDuration(500);
        animation.setFillAfter(true);
        playButton.startAnimation(animation);
    }

    void resetPlayback() {
        isPaused = true;
        currentPosition = 0;
        elapsedTime = 0;
        seekBar.setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            videoView.seekTo(progress);
            currentTimeText.setText(FileUtils.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
