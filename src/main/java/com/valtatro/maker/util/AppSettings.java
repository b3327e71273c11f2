/*
 * Holds a context and its default shared preferences, plus a shared array that names the external
 * storage read and write permissions.
 */
package com.valtatro.maker.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressLint("NewApi")
public final class AppSettings {
    private SharedPreferences preferences;
    public Context context;

    /**
     * The no-argument constructor is private, so code outside this class must use the context
     * constructor.
     */
    private AppSettings() {
    }

    public AppSettings(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
