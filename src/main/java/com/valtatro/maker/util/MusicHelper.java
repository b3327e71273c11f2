package com.valtatro.maker.util;

/**
 * Empty marker interface that declares no methods.
 */
public interface MusicHelper {
}
