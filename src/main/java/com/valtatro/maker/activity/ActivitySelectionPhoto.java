package com.valtatro.maker.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatro.maker.MyApplication;
import com.valtatro.maker.adapter.EditPhotoAdapter;
import com.valtatro.maker.adapter.FolderAdapter;

public class ActivitySelectionPhoto extends AppCompatActivity {
    FolderAdapter adapter;
    EditPhotoAdapter adapter2;
    MyApplication selection;
    TextView countText;
    ImageView arrowIcon;
    int menuItemId;

    static void requestNewInterstitial(ActivitySelectionPhoto a) {
    }

    void onDoneClicked() {
    }
}
