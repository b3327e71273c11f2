/*
 * Static helpers. One checks that every permission in AppSettings.permissions is granted to this
 * process or its caller. Two compare the running API level with 16 (JELLY_BEAN). applyMenuFont
 * does nothing.
 */
package com.valtatro.maker.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppUtils {
    public static boolean hasPermissions(Context context) {
        for (String permission : AppSettings.permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first permission that is not granted; an empty list yields true.
                return false;
            }
        }
        return true;
    }

    // ActivityOptions.makeScaleUpAnimation needs API 16
    public static boolean isScaleUpUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isCustomAnimationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    // The menu keeps the system font: no font ships with the app
    public static void applyMenuFont() {
    }
}
