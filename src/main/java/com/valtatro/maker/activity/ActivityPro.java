package com.valtatro.maker.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

public class ActivityPro extends AppCompatActivity {
    ProgressBar progressBar;
    String videoPath;

    static void openAlbum(ActivityPro a) {
    }
}
