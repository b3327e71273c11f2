// Stand-in for GPUImage: brighten filter (plain colour matrix).
package org.a;

import android.content.Context;

public class h extends l {
    public h(Context context) {
        matrix.set(new float[] {
            1f, 0f, 0f, 0f, 40f,
            0f, 1f, 0f, 0f, 40f,
            0f, 0f, 1f, 0f, 40f,
            0f, 0f, 0f, 1f, 0f
        });
    }
}
