/*
 * Groups three independent jobs: a temp folder under the cache dir reached through
 * PicApplication.getInstance, decoding bitmaps from assets, and writing a JPEG to shared storage
 * before reporting back on the main thread. getTempDir creates the folder on every call, so a file
 * from getTempFile always has an existing parent. saveToGallery does its file work on the calling
 * thread, so only the callback is moved to the main thread.
 */
package util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.valvozo.camera.effect.oldfilm.PicApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Temp files in the cache dir, asset bitmaps, and saving a JPEG to the public pictures folder.
 */
public class MediaFileUtils {

    /**
     * getUriForFile needs a FileProvider registered under this authority whose paths cover the
     * pictures folder; otherwise it throws IllegalArgumentException, which the IOException catch
     * below does not handle.
     */
    private static final String AUTHORITY = "com.valvozo.camera.effect.oldfilm.provider";

    private static File getTempDir() {
        File dir = new File(PicApplication.getInstance().getCacheDir(), "temp");
        // mkdirs returns false when the folder already exists, the usual case, so its result is
        // not checked.
        dir.mkdirs();
        return dir;
    }

    public static File getTempFile(String name) {
        return new File(getTempDir(), name);
    }

    public static void clearTempDir() {
        // listFiles returns null when the folder cannot be listed. Only plain files are removed,
        // because delete fails on a non-empty subfolder.
        File[] files = getTempDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Returns null when the asset is missing. */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        try (InputStream is = context.getAssets().open(name)) {
            // decodeStream also returns null for data that is not an image, so null means missing
            // or unreadable.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes bmp as a JPEG into the public pictures folder (a null fileName gets a time-based
     * name), has the media scanner add it when addToGallery, then calls cb on the main thread
     * with the file's content uri, or with (false, null) when writing failed.
     */
    public static void saveToGallery(Context ctx, Bitmap bmp, boolean addToGallery, String fileName, final SaveCallback cb) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A time-based name looks like "IMG_" followed by the epoch milliseconds and ".jpg". An
        // existing file with the same name is overwritten.
        File file = new File(dir, fileName != null ? fileName : "IMG_" + System.currentTimeMillis() + ".jpg");
        String uri = null;
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality is 95 out of 100. The stream closes before the scan, so the scanner
                // reads a complete file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            if (addToGallery) {
                // Scanning runs asynchronously with no callback, so the picture may not be in the
                // gallery yet when cb runs.
                MediaScannerConnection.scanFile(ctx, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            // uri is set only after the write succeeds, so null stays the sign of failure.
            uri = FileProvider.getUriForFile(ctx, AUTHORITY, file).toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An effectively final copy, so the lambda can capture it.
        final String result = uri;
        // Posting always runs cb on a later main-loop turn, even when this is called on the main
        // thread; cb must be non-null.
        new Handler(Looper.getMainLooper()).post(() -> cb.onSaved(result != null, result));
    }

    public interface SaveCallback {
        void onSaved(boolean success, String uri);
    }
}
