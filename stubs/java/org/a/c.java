// Stand-in for GPUImage: invert filter (plain colour matrix).
package org.a;

import android.content.Context;

public class c extends l {
    public c(Context context) {
        matrix.set(new float[] {
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        });
    }
}
