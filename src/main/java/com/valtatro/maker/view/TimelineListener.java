package com.valtatro.maker.view;

/** Marks a listener of the music timeline (the waveform view). */
public interface TimelineListener {
}
