/*
 * In-memory flags, one store per process. A ConcurrentHashMap lets the render service read what
 * the UI thread writes. Booleans are kept as 1 or 0, and nothing survives a process restart.
 */
package com.valtatro.maker.util;

import java.util.concurrent.ConcurrentHashMap;

/** Flags shared between the screens and the background work ("STOP" cancels rendering and encoding). */
public final class PrefStore {
    private static final PrefStore instance = new PrefStore();
    private final ConcurrentHashMap<String, Integer> values = new ConcurrentHashMap<String, Integer>();

    public static PrefStore getInstance() {
        return instance;
    }

    public void put(String key, boolean value) {
        values.put(key, value ? 1 : 0);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Integer value = values.get(key);
        // An unset key reads false, and any non-zero int reads true: put("STOP", 2) makes
        // getBoolean("STOP") true.
        return value != null && value != 0;
    }
}
