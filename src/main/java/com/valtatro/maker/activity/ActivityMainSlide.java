package com.valtatro.maker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.util.AdsUtils;
import com.valtatro.maker.util.AppSettings;
import com.valtatro.maker.util.AppUtils;
import com.valtatro.maker.util.DialogManager;
import com.videoslideshow.videomaker.photovideomaker.R;

public class ActivityMainSlide extends AppCompatActivity implements View.OnClickListener {
    int clickedButtonId;
    InterstitialAd interstitialAd;
    InterstitialAd giftAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_slide);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new SlideImagePagerAdapter(this, (byte) 0));
        findViewById(R.id.btnCreateVideo).setOnClickListener(this);
        findViewById(R.id.btnViewVideo).setOnClickListener(this);
        interstitialAd = AdsUtils.createInterstitialAd(this, getString(R.string.admob_full_id));
        interstitialAd.setAdListener(new MainSlideAdCallback(this));
        giftAd = AdsUtils.createInterstitialAd(this, getString(R.string.full_gift_preview));
        giftAd.setAdListener(new MainSlideAdListener(this, giftAd));
        if (!AppUtils.hasPermissions(this)) {
            ActivityCompat.requestPermissions(this, AppSettings.permissions, 100);
        }
        MyApplication.currentScreen = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.isExitRequested = false;
    }

    @Override
    public void onClick(View view) {
        clickedButtonId = view.getId();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (giftAd.isLoaded()) {
            giftAd.show();
        } else {
            continueAfterAd();
        }
    }

    final void continueAfterAd() {
        if (clickedButtonId == R.id.btnCreateVideo) {
            openCreateVideo();
        } else if (clickedButtonId == R.id.btnViewVideo) {
            openMyVideos();
        }
    }

    final void openCreateVideo() {
        if (!AppUtils.hasPermissions(this)) {
            ActivityCompat.requestPermissions(this, AppSettings.permissions, 100);
            return;
        }
        MyApplication.getInstance().clearSelection();
        startActivity(new Intent(this, ActivitySelectionPhoto.class));
    }

    final void openMyVideos() {
        startActivity(new Intent(this, ActivityAlbumSlide.class));
    }

    final void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        DialogManager.showRateDialog(this);
    }
}
