package com.valtatro.maker.activity;

import android.support.v7.app.AppCompatActivity;

public class ActivityAlbumSlide extends AppCompatActivity {
}
