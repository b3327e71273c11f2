// Stand-in for the ColorSeekBar library: the colour-change listener.
package com.rtugeek.android.colorseekbar;

public interface a {
    void a(int color);
}
