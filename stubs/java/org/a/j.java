// Stand-in for GPUImage: vintage (faded and warm) filter (plain colour matrix).
package org.a;

import android.content.Context;
import android.graphics.ColorMatrix;

public class j extends l {
    public j(Context context) {
        matrix.setSaturation(0.5f);
        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.1f, 1.0f, 0.8f, 1f);
        matrix.postConcat(warm);
    }
}
