package com.valtatro.maker.model;

/** A music file: its path, title and duration in milliseconds. */
public class MusicTrack {
    public String path;
    public String title;
    public long duration;
}
