package com.valtatro.maker;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import com.slideshow.themes.model.SlideTheme;
import com.valtatro.maker.model.MusicTrack;
import com.valtatro.maker.model.SlideItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyApplication extends Application {
    private static MyApplication instance;
    // Every slide shows stillFrameCount still ticks, then 21 transition frames; a slide lasts 30 ticks
    public static int stillFrameCount = 9;
    public static float frameDuration = 2.0f / 30;
    public static float stillDuration = stillFrameCount * frameDuration;
    public static int videoWidth = 360;
    public static int videoHeight = 640;
    public static int defaultDesignHeight = 640;
    public static int defaultDesignWidth = 360;
    public static boolean isEditingImages = false;
    public static boolean isStartFirst = false;
    public static int editImageIndex = 0;
    public static boolean isImageRemoved = false;
    public static boolean isExitRequested = false;
    public static boolean isStartFrameSaved = false;
    public static boolean isEndFrameSaved = false;
    public static int currentScreen = 0;

    public ArrayList<SlideItem> selectedImages = new ArrayList<SlideItem>();
    public ArrayList<String> videoImages = new ArrayList<String>();
    public MusicTrack musicData;
    public MusicTrack customMusic;
    public MusicTrack pendingMusic;
    public float secondsPerSlide = 2.0f;
    public SlideTheme selectedTheme = SlideTheme.Shine;
    public int frameResId = -1;
    public int startFrameId;
    public int endFrameId;
    public String selectedFolderId = "";
    public int minFramePosition = Integer.MAX_VALUE;
    public boolean isFromSdCardAudio = false;
    public boolean isFirstTimeTheme = true;
    public boolean isMusicChanged = false;
    public boolean isEditEnabled = false;
    public boolean creationDone = false;
    public boolean videoName = false;
    public ProgressSink progressSink;
    private LinkedHashMap<String, ArrayList<SlideItem>> folders;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setMusicData(MusicTrack track) {
        this.musicData = track;
    }

    public void setSecondsPerSlide(float seconds) {
        this.secondsPerSlide = seconds;
        frameDuration = seconds / 30.0f;
        stillDuration = stillFrameCount * frameDuration;
    }

    public String getSelectedTheme() {
        return selectedTheme.toString();
    }

    public void clearSelection() {
        for (SlideItem item : selectedImages) {
            item.selectionCount = 0;
        }
        selectedImages.clear();
        videoImages.clear();
        minFramePosition = Integer.MAX_VALUE;
    }

    public void removeSelectedImage(int index) {
        if (index < selectedImages.size()) {
            SlideItem item = selectedImages.remove(index);
            if (item.selectionCount > 0) {
                item.selectionCount--;
            }
        }
    }

    /** The device's photos in one folder, read from MediaStore once. */
    public ArrayList<SlideItem> getImagesByFolder(String folderId) {
        ArrayList<SlideItem> images = getFolders().get(folderId);
        return images == null ? new ArrayList<SlideItem>() : images;
    }

    /** Folder name to its photos, read from MediaStore. */
    public LinkedHashMap<String, ArrayList<SlideItem>> getFolders() {
        if (folders == null) {
            folders = loadFolders();
        }
        return folders;
    }

    private LinkedHashMap<String, ArrayList<SlideItem>> loadFolders() {
        LinkedHashMap<String, ArrayList<SlideItem>> result = new LinkedHashMap<String, ArrayList<SlideItem>>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            SlideItem item = new SlideItem();
            item.imagePath = cursor.getString(0);
            item.folderName = cursor.getString(1);
            if (item.folderName == null) {
                item.folderName = new File(item.imagePath).getParentFile().getName();
            }
            ArrayList<SlideItem> list = result.get(item.folderName);
            if (list == null) {
                list = new ArrayList<SlideItem>();
                result.put(item.folderName, list);
            }
            list.add(item);
        }
        cursor.close();
        return result;
    }
}
