/*
 * One static helper that downsizes by a single factor applied to both sides.
 */
package util.media;

import android.graphics.Bitmap;

public class BitmapScaleUtils {

    /**
     * Scales bitmap down so its longer side is at most maxSize, keeping the aspect ratio. A
     * bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleToMaxSize(Bitmap bitmap, float maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        // For example, 2000×1000 with maxSize 1400 gives scale 0.7, so the result is 1400×700.
        float scale = maxSize / longer;
        // The floor of 1 keeps a thin side from rounding to 0; for example, 4000×1 at maxSize 1000
        // gives round(0.25) = 0, which becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
