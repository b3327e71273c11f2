package com.valtatro.maker.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.valtatro.maker.model.VideoItem;

import java.util.ArrayList;

public class PlaVid extends AppCompatActivity {
    ArrayList<VideoItem> clips = new ArrayList<VideoItem>();
    int count, currentIndex, firstIndex;
    VideoView videoView;
}
