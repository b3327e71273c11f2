// Stand-in for GPUImage: darken filter (plain colour matrix).
package org.a;

import android.content.Context;

public class i extends l {
    public i(Context context) {
        matrix.setScale(0.7f, 0.7f, 0.7f, 1f);
    }
}
