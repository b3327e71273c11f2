package com.valtatro.maker.model;

/** One created video. */
public class VideoItem {
    public String path;
    /**
     * Milliseconds, as stored by VideoDatabase.addVideo.
     */
    public long duration;
}
