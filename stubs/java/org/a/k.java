// Stand-in for GPUImage: saturated filter (plain colour matrix).
package org.a;

import android.content.Context;

public class k extends l {
    public k(Context context) {
        matrix.setSaturation(2f);
    }
}
