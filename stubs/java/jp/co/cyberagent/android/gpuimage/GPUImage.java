// Stand-in for GPUImage: the renderer; applies the chosen filter's colour matrix with android.graphics.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import org.a.l;

public class GPUImage {
    private Bitmap image;
    private l filter;

    public GPUImage() {
    }

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(l filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        if (filter == null || image == null) {
            // Returns the input bitmap itself; GPUImage renders a new one.
            return image;
        }
        return filter.apply(image);
    }
}
