/*
 * Starts an activity in a new task with a launch animation taken from the view that triggered it.
 * startActivitySafely wraps startActivityWithAnimation and turns ActivityNotFoundException into a
 * short toast and a false result. The animation is picked in a fixed order: a clip-reveal looked
 * up once by reflection in the static block, then a scale-up, then a custom enter animation. Each
 * is tried only if the one before gave nothing and, for the last two, the matching AppUtils check
 * allows it.
 */
package com.valtatro.maker.util;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valtatro.maker.MyApplication;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    /**
     * Reflective handle for the clip-reveal factory. It stays null if the lookup in the static
     * block fails, and it is cleared after a failed invoke, so later launches go straight to the
     * other animations.
     */
    private static Method clipRevealMethod = null;

    static {
        try {
            clipRevealMethod = ActivityOptions.class
                    .getDeclaredMethod("makeClipRevealAnimation", View.class,
                            int.class, int.class, int.class, int.class);
        } catch (Exception ex) {
        }
    }

    public static boolean startActivitySafely(View sourceView, Intent intent) {
        boolean result;
        try {
            result = startActivityWithAnimation(sourceView, intent);
        } catch (android.content.ActivityNotFoundException ex) {
            // With no source view, the toast uses the application instance as its context.
            Toast.makeText(sourceView != null ? sourceView.getContext() : MyApplication.getInstance(),
                    R.string.applicatoin_not_found, Toast.LENGTH_SHORT).show();
            result = false;
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean startActivityWithAnimation(View sourceView,
                                                      Intent intent) {
        // NEW_TASK is added because the context may be the application rather than an activity,
        // and starting an activity from a non-activity context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Context context = sourceView != null ? sourceView.getContext() : MyApplication.getInstance();
        Bundle bundle = null;
        if (sourceView != null) {
            try {
                ActivityOptions opts = null;
                Method clipReveal = clipRevealMethod;
                if (clipReveal != null) {
                    final int width = sourceView.getMeasuredWidth(), height = sourceView
                            .getMeasuredHeight();
                    try {
                        // The reveal starts at the view's top-left corner (0, 0) and grows to its
                        // full measured size. For a 200x80 view it opens from a point to a 200x80
                        // rectangle.
                        opts = (ActivityOptions) clipReveal.invoke(null,
                                sourceView, 0, 0, width, height);
                    } catch (java.lang.IllegalAccessException ex2) {
                        clipRevealMethod = null;
                    } catch (java.lang.reflect.InvocationTargetException ex2) {
                        clipRevealMethod = null;
                    }
                }

                if (opts == null && !AppUtils.isScaleUpUnsupported()) {
                    opts = ActivityOptions.makeScaleUpAnimation(sourceView, 0,
                            0, sourceView.getMeasuredWidth(),
                            sourceView.getMeasuredHeight());
                }

                if (opts == null && AppUtils.isCustomAnimationSupported()) {
                    opts = ActivityOptions.makeCustomAnimation(context,
                            R.anim.task_open_enter, R.anim.no_anim);
                }
                if (opts != null) {
                    bundle = opts.toBundle();
                }
            } catch (SecurityException securityEx) {
                // A SecurityException while building the options stops the launch, and false is
                // returned without starting anything.
                return false;
            }
        }

        // bundle is still null when there is no source view or no animation could be built, and
        // the activity then starts with default transitions.
        context.startActivity(intent, bundle);
        return true;
    }
}
