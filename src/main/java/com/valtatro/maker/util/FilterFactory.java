/*
 * Returns a filter object for an index from 0 to 11. A new one is built on every call and stored
 * in a static array of 12 slots that is created on first use. Each index maps to one org.a class,
 * and indexes 0 and 5 map to the same class. Construction errors are swallowed, so the result is
 * whatever the slot held before: null if that index has never built, or the last instance that
 * did.
 */
package com.valtatro.maker.util;

import android.content.Context;

public final class FilterFactory extends jp.co.cyberagent.android.gpuimage.GPUImage {
    /**
     * Shared by all callers and never reset, so a slot keeps its last successfully built filter
     * for the life of the class.
     */
    private static org.a.l[] filters;

    public static org.a.l createFilter(Context context, int i) {
        if (filters == null) {
            // Created only on the first call. Its size of 12 matches the case labels 0 through 11.
            filters = new org.a.l[12];
        }
        // A filter that fails to build leaves its slot as it was
        switch (i) {
            case 0:
                try {
                    // Indexes 0 and 5 build without a context, and every other case passes the
                    // context to its constructor.
                    filters[i] = new org.a.g();
                } catch (Throwable ignored) {
                }
                break;
            case 1:
                try {
                    filters[i] = new org.a.f(context);
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                try {
                    filters[i] = new org.a.c(context);
                } catch (Throwable ignored) {
                }
                break;
            case 3:
                try {
                    filters[i] = new org.a.k(context);
                } catch (Throwable ignored) {
                }
                break;
            case 4:
                try {
                    filters[i] = new org.a.d(context);
                } catch (Throwable ignored) {
                }
                break;
            case 5:
                try {
                    filters[i] = new org.a.g();
                } catch (Throwable ignored) {
                }
                break;
            case 6:
                try {
                    filters[i] = new org.a.b(context);
                } catch (Throwable ignored) {
                }
                break;
            case 7:
                try {
                    filters[i] = new org.a.a(context);
                } catch (Throwable ignored) {
                }
                break;
            case 8:
                try {
                    filters[i] = new org.a.h(context);
                } catch (Throwable ignored) {
                }
                break;
            case 9:
                try {
                    filters[i] = new org.a.e(context);
                } catch (Throwable ignored) {
                }
                break;
            case 10:
                try {
                    filters[i] = new org.a.i(context);
                } catch (Throwable ignored) {
                }
                break;
            case 11:
                try {
                    filters[i] = new org.a.j(context);
                } catch (Throwable ignored) {
                }
                break;
        }
        // An index outside 0 to 11 matches no case, and this read then throws
        // ArrayIndexOutOfBoundsException. Catching Throwable also covers errors such as a failed
        // class load. For example, if index 3 throws on its first call, null is returned. If a
        // later call succeeds, the slot holds that instance until it is replaced.
        return filters[i];
    }
}
