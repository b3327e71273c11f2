/*
 * Checks which slides of the photo-edit grid offer a remove button, for several slide counts, with
 * and without title frames. removable fills the selection with placeholder paths and launches the
 * screen. It then encodes each grid row as 'x' when its remove icon is visible and '-' otherwise.
 */
package com.valtatro.maker;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valtatro.maker.activity.ActivityEditPhoto;
import com.valtatro.maker.model.SlideItem;
import com.videoslideshow.videomaker.photovideomaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The slide grid keeps at least three photos, and the title frames first and last once they exist. */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoRulesTest {

    @After
    public void tearDown() {
        // isStartFirst is static, so it is reset after each test and other tests don't start with
        // title frames.
        MyApplication.isStartFirst = false;
    }

    private String removable(int slides, boolean titleFrames) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.selectedImages.clear();
        for (int i = 0; i < slides; i++) {
            SlideItem item = new SlideItem();
            item.imagePath = "/none/" + i + ".jpg";
            app.selectedImages.add(item);
        }
        MyApplication.isStartFirst = titleFrames;
        Activity activity = Robolectric.buildActivity(ActivityEditPhoto.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.rvEditPhotos);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            marks.append(grid.getChildAt(i).findViewById(R.id.ivRemove).getVisibility() == View.VISIBLE ? 'x' : '-');
        }
        return marks.toString();
    }

    @Test
    public void removeShowsOnlyWhereASlideMayGo() {
        // Three slides can't lose one, while four can. With title frames the first and last rows
        // never show remove. Four such slides show none, and five show it on the middle three
        // only.
        assertEquals("---", removable(3, false));
        assertEquals("xxxx", removable(4, false));
        assertEquals("----", removable(4, true));
        assertEquals("-xxx-", removable(5, true));
    }
}
