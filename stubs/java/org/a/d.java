// Stand-in for GPUImage: warm (more red) filter (plain colour matrix).
package org.a;

import android.content.Context;

public class d extends l {
    public d(Context context) {
        matrix.setScale(1.25f, 1.05f, 0.85f, 1f);
    }
}
