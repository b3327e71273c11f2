// Stand-in for Google Mobile Ads: no ad ever loads or shows.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
