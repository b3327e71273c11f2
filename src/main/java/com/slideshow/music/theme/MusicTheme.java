package com.slideshow.music.theme;

import com.videoslideshow.videomaker.photovideomaker.R;

/** The bundled music tracks; trackNumber 1000 is the track cut from the device (MyApplication.customMusic). */
public enum MusicTheme {
    Music1(1, R.raw.music1),
    Custom(1000, 0);

    public final int trackNumber;
    private final int musicResId;

    MusicTheme(int trackNumber, int musicResId) {
        this.trackNumber = trackNumber;
        this.musicResId = musicResId;
    }

    public int getMusicResId() {
        return musicResId;
    }
}
