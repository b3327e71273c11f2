// Stand-in for GPUImage: normal (no change) filter (plain colour matrix).
package org.a;

public class g extends l {
    public g() {
        // Identity matrix: the picture is left as it is.
    }
}
