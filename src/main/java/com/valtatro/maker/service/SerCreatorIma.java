/*
 * Renders the slideshow frames on the IntentService worker thread. It copies the application's
 * selectedImages and fits each photo onto black at the video size. Between two consecutive slides
 * it draws an offscreen Roll3DView at 21 rotation steps into one reused frame bitmap. Each saved
 * path is appended to the application's videoImages, and a ProgressRunnable with the percentage is
 * posted to the main thread. isRunning marks the work as under way. imagesDone is set only when
 * the run ends with STOP still clear and the same theme still selected, because isWanted is
 * checked before every slide and every frame.
 */
package com.valtatro.maker.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.slideshow.themes.model.SlideTheme;
import com.valtatro.maker.MyApplication;
import com.valtatro.maker.mask.Roll3DView;
import com.valtatro.maker.model.SlideItem;
import com.valtatro.maker.util.BitmapScaler;
import com.valtatro.maker.util.PrefStore;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/** Writes every slide's still (img00.jpg) and its 21 transition frames into the next slide, as JPEGs in tempDir/<slide>/. */
public class SerCreatorIma extends IntentService {
    public static boolean isRunning = false;
    public static boolean imagesDone = false;
    MyApplication owner;
    private Handler handler = new Handler(Looper.getMainLooper());

    public SerCreatorIma() {
        super(SerCreatorIma.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        owner = MyApplication.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing or unknown name makes valueOf throw before isRunning is set.
        SlideTheme theme = SlideTheme.valueOf(intent.getStringExtra("selected_theme"));
        isRunning = true;
        imagesDone = false;
        owner.videoImages.clear();
        ArrayList<SlideItem> slides = new ArrayList<SlideItem>(owner.selectedImages);
        // Each slide but the last gives 22 files (its still plus 21 frames) and the last gives its
        // still only: three slides make 22·2+1 = 45. With no slides the loop never saves, so the
        // negative value is never used.
        int total = 22 * (slides.size() - 1) + 1;
        Roll3DView view = new Roll3DView(this);
        view.setMaskType(theme.maskType);
        // Gives the view a size; without it Roll3DView.refreshImages returns early and onDraw has
        // no strips to draw.
        view.layout(0, 0, MyApplication.videoWidth, MyApplication.videoHeight);
        Bitmap frame = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Bitmap previous = null;
        for (int k = 0; k < slides.size() && isWanted(theme); k++) {
            Bitmap still = fitImage(slides.get(k).imagePath);
            if (previous != null) {
                // The transition frames of the slide before, rolling into this one
                view.setImages(previous, still);
                for (int j = 1; j < 22 && isWanted(theme); j++) {
                    frame.eraseColor(Color.BLACK);
                    // For j = 1 the degree is about 4.09 and for j = 21 about 85.9. The 0 and 90
                    // ends are the two stills themselves.
                    view.setRotateDegree(90f * j / 22);
                    view.draw(canvas);
                    // Frames go into the earlier slide's folder: k = 2, j = 5 gives
                    // tempDir/1/img05.jpg.
                    saveFrame(frame, new File(FileUtils.tempDir, (k - 1) + String.format(Locale.US, "/img%02d.jpg", j)), total);
                }
            }
            saveFrame(still, new File(FileUtils.tempDir, k + "/img00.jpg"), total);
            previous = still;
        }
        if (isWanted(theme)) {
            imagesDone = true;
        }
        isRunning = false;
    }

    // Stops when the video is cancelled or another theme is picked
    private boolean isWanted(SlideTheme theme) {
        // An unset STOP reads as false in PrefStore, so only an explicit true stops the run.
        return !PrefStore.getInstance().getBoolean("STOP") && owner.selectedTheme == theme;
    }

    // The photo fitted into the video size, on black
    private Bitmap fitImage(String path) {
        Bitmap scaled = BitmapScaler.scaleBitmap(BitmapFactory.decodeFile(path), MyApplication.videoWidth, MyApplication.videoHeight);
        Bitmap still = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        still.eraseColor(Color.BLACK);
        // Whatever size the scaler returns is centred. For example, 640×360 inside a 640×480 frame
        // is drawn with its top at 60.
        new Canvas(still).drawBitmap(scaled, (MyApplication.videoWidth - scaled.getWidth()) / 2f,
                (MyApplication.videoHeight - scaled.getHeight()) / 2f, null);
        return still;
    }

    private void saveFrame(Bitmap bitmap, File file, int total) {
        // Creates tempDir/<slide> on first use.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // Only files written without an exception are listed, so progress counts saved files.
            owner.videoImages.add(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Ten saved files out of 45 post about 22.2. The post still happens after a failed write,
        // with an unchanged count.
        handler.post(new ProgressRunnable(this, owner.videoImages.size() * 100f / total));
    }
}
