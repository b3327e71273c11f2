/*
 * Launches the app's launcher activity through MainScreenTest.launch and prints its class, title
 * and an indented tree of its visible views to standard output, with no assertions; print walks
 * the window's decor view depth first and writes one line per view that has a resource id or text.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, its host here, and prints what the launcher screen shows: mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = MainScreenTest.launch();
        System.out.println("Started " + activity.getClass().getName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Indents two spaces per level. A view that isn't VISIBLE is skipped along with its whole
     * subtree. A visible view with neither id nor text prints nothing, but its children are still
     * visited.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, so View.NO_ID (-1) never reaches getResourceEntryName,
        // which throws for an id it cannot find.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
