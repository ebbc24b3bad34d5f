/*
 * Bitmap helpers for scaling with optional recycling of the source, and for writing a JPEG file.
 */
package cn.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Returns src scaled to width x height; src is recycled when recycle is set and a new bitmap
     * was made.
     */
    public static Bitmap scaleBitmap(Bitmap src, boolean recycle, int height, int width) {
        // Callers pass height before width, while createScaledBitmap takes width first, so the two
        // are swapped here.
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        // createScaledBitmap may return src itself when the size already matches, and recycling it
        // then would destroy the returned bitmap.
        if (recycle && scaled != src) {
            src.recycle();
        }
        return scaled;
    }

    /** Writes bitmap to file as a JPEG; returns false when writing failed. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream even when compress returns
            // false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
