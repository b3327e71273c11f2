// Stand-in for GPUImage: cool (more blue) filter (plain colour matrix).
package org.a;

import android.content.Context;

public class e extends l {
    public e(Context context) {
        matrix.setScale(0.85f, 1.0f, 1.25f, 1f);
    }
}
