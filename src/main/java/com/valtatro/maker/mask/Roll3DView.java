package com.valtatro.maker.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

public class Roll3DView extends View {
    ArrayList<Bitmap> images = new ArrayList<Bitmap>();
    int currentIndex = 0;

    public Roll3DView(Context context) {
        super(context);
    }

    static void endRoll(Roll3DView view) {
    }

    static void resetDegree(Roll3DView view) {
    }

    void refreshImages() {
    }

    public void setRotateDegree(float degree) {
    }
}
