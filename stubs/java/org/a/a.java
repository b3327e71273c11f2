// Stand-in for GPUImage: grayscale filter (plain colour matrix).
package org.a;

import android.content.Context;

public class a extends l {
    public a(Context context) {
        matrix.setSaturation(0f);
    }
}
