/*
 * Stores the created videos in the SQLite table "videos", with a path and a duration per row. One
 * helper is shared by the whole process and built on the application context. addVideo inserts a
 * row. getVideos reads every row into VideoItem objects ordered by descending autoincrement id, so
 * the most recent insert comes first. The schema is at version 1 and onUpgrade does nothing.
 */
package com.valtatro.maker.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtatro.maker.model.VideoItem;

import java.util.ArrayList;

/** The videos this app made, newest first. */
public final class VideoDatabase extends SQLiteOpenHelper {
    private static VideoDatabase instance;

    private VideoDatabase(Context context) {
        super(context, "videos.db", null, 1);
    }

    /**
     * Synchronized so two threads calling at once cannot build two helpers.
     */
    public static synchronized VideoDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding an activity.
            instance = new VideoDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addVideo(String path, Long durationMs) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("duration", durationMs);
        getWritableDatabase().insert("videos", null, values);
    }

    public ArrayList<VideoItem> getVideos() {
        ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
        // The projection order, path then duration, matches getString(0) and getLong(1) below.
        Cursor cursor = getReadableDatabase().query("videos", new String[]{"path", "duration"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.path = cursor.getString(0);
            item.duration = cursor.getLong(1);
            videos.add(item);
        }
        cursor.close();
        return videos;
    }
}
