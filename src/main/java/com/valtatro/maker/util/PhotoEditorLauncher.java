/*
 * Opens ActivityEditorPhoto for a result, passing the stored image source as the IMAGE_SOURCE
 * extra with request code 1111. The result comes back to the calling activity's onActivityResult
 * under that code.
 */
package com.valtatro.maker.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.valtatro.maker.activity.ActivityEditorPhoto;

public final class PhotoEditorLauncher {
    private String imageSource;

    public PhotoEditorLauncher(String imageSource) {
        this.imageSource = imageSource;
    }

    public final void launchEditor(Activity activity) {
        try {
            activity.startActivityForResult(
                    new Intent(activity, ActivityEditorPhoto.class).putExtra("IMAGE_SOURCE",
                            this.imageSource), 1111);
        } catch (ActivityNotFoundException e) {
            // If the editor activity cannot be resolved, a short toast is shown and the stack
            // trace is printed, and the exception does not propagate.
            Toast.makeText(activity, "Activity Not Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
