// Stand-in for GPUImage: high contrast filter (plain colour matrix).
package org.a;

import android.content.Context;

public class f extends l {
    public f(Context context) {
        matrix.set(new float[] {
            1.5f, 0f, 0f, 0f, -64f,
            0f, 1.5f, 0f, 0f, -64f,
            0f, 0f, 1.5f, 0f, -64f,
            0f, 0f, 0f, 1f, 0f
        });
    }
}
