package com.valtatro.maker.activity;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityEditorPhoto extends AppCompatActivity {
    public static ArrayList<Bitmap> previewBitmaps = new ArrayList<Bitmap>();
}
