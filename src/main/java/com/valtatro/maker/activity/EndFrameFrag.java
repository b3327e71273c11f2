package com.valtatro.maker.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatro.maker.MyApplication;

import java.util.ArrayList;

public class EndFrameFrag extends Fragment {
    private static EndFrameFrag instance;
    public static View container;
    public static boolean needsRefresh = false;
    public ImageView framePreview;
    public ArrayList<Integer> frameList = new ArrayList<Integer>();
    public MyApplication app = MyApplication.getInstance();
    TextView selectedText;
    EditText editText;
    View frameView, previewView, toolbar, colorPanel, colorPicker;

    public static EndFrameFrag getInstance() {
        return instance;
    }

    static void addText(EndFrameFrag fragment, String text) {
    }

    void hideKeyboard(View view) {
    }

    public void save() {
    }

    public void selectOption(int option) {
    }

    public void updateFrame() {
    }

    public void refreshFrames() {
    }
}
