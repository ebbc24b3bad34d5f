// Stand-in for the CGE native image-filter library: no GL renderer and no native code here, so
// filters are not applied; the load-image callback is kept, and filtering returns a copy.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    /** Resolves resource names in filter configs to bitmaps. */
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object loadImageArg;

    /**
     * Never called back here; the real library calls loadImage for every resource name a config
     * uses.
     */
    public static void setLoadImageCallback(LoadImageCallback cb, Object arg) {
        loadImageCallback = cb;
        loadImageArg = arg;
    }

    /** Without a renderer the config is not applied: the result is an unfiltered copy of src. */
    public static Bitmap filterImage_MultipleEffects(Bitmap src, String config, float intensity) {
        return src.copy(src.getConfig(), true);
    }
}
