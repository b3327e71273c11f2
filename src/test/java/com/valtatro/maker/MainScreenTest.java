/*
 * Launches the activity named by the app's launch intent and drives its buttons and its back-press
 * dialog, checking which screen each action starts. Tests that expect screens to open grant
 * AppSettings.permissions first, while the last test leaves them ungranted. launch is also used by
 * AppStart.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.valtatro.maker.activity.ActivityAlbumSlide;
import com.valtatro.maker.activity.ActivitySelectionPhoto;
import com.valtatro.maker.util.AppSettings;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens the main screen, its buttons reach their screens, back asks to rate or exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Loads the launcher class by name from the launch intent and runs it through setup with that
     * intent, so the test follows the manifest rather than a fixed class.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    @Test
    public void buttonsOpenTheirScreensAndBackAsksToRateOrExit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettings.permissions);
        Activity main = launch();

        main.findViewById(R.id.btnCreateVideo).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // click just before it started.
        assertEquals(ActivitySelectionPhoto.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnViewVideo).performClick();
        assertEquals(ActivityAlbumSlide.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing the dialog's negative button, once posted work has run, finishes the screen and
        // sets the static isExitRequested flag.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertTrue(MyApplication.isExitRequested);
    }

    @Test
    public void feedbackOpensTheMailScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppSettings.permissions);
        Activity main = launch();
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void missingStoragePermissionIsAsked() throws Exception {
        Activity main = launch();
        // Without granted permissions, launching requests all of AppSettings.permissions. The
        // started-activity queue is then emptied, so the null check reflects only the click, which
        // opens nothing.
        assertEquals(AppSettings.permissions.length, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btnCreateVideo).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
