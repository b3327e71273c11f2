package com.valtatro.maker.service;

import android.app.IntentService;
import android.content.Intent;

import com.valtatro.maker.MyApplication;

public class SerCreatorIma extends IntentService {
    public static boolean isRunning = false;
    public static boolean imagesDone = false;
    MyApplication owner;

    public SerCreatorIma() {
        super(SerCreatorIma.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
