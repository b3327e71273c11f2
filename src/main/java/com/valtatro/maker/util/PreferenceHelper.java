/*
 * Wraps the private shared preferences file named slideshow_pref. getInstance builds a new wrapper
 * on every call, and each wrapper opens that same file.
 */
package com.valtatro.maker.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    public SharedPreferences preferences;
    String urlKey = "all_url";

    private PreferenceHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context, "slideshow_pref");
    }
}
