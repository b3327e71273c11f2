/*
 * Shows the rate/feedback/exit AlertDialog when the user leaves. If the rate_opt_out preference is
 * already true, it finishes the activity instead of showing anything. Each button gets its own
 * listener, and every shown dialog is kept in the static items list. The package-private helpers
 * set the opt-out preference, raise MyApplication.isExitRequested, or finish an activity, and can
 * be reached only from within this package.
 */
package com.valtatro.maker.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.valtatro.maker.MyApplication;
import com.videoslideshow.videomaker.photovideomaker.R;

import java.util.ArrayList;

/** The rate/exit dialog shown when the user leaves the main screen. */
public final class DialogManager {
    static DialogConfig config = new DialogConfig();
    static ArrayList<AlertDialog> items = new ArrayList<AlertDialog>();

    public static void showRateDialog(Activity activity) {
        // The opt-out defaults to false, so the dialog appears until something stores true.
        if (PreferenceHelper.getInstance(activity).preferences.getBoolean("rate_opt_out", false)) {
            activity.finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new RateAppListener(activity))
                .setNeutralButton(R.string.feedback, new FeedbackListener(activity))
                .setNegativeButton(R.string.exit, new ExitDialogListener(activity))
                .create();
        dialog.setOnDismissListener(new DialogDismissListener());
        items.add(dialog);
        dialog.show();
    }

    // The user rated or wrote: the app does not ask again
    static void setOptOut(Context context) {
        // apply() writes the preference in the background without blocking the caller.
        PreferenceHelper.getInstance(context).preferences.edit().putBoolean("rate_opt_out", true).apply();
    }

    static void markExit(Activity activity) {
        MyApplication.isExitRequested = true;
    }

    static void finishApp(Activity activity) {
        activity.finish();
    }
}
