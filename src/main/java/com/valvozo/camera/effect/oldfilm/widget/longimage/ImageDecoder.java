/*
 * Turns the image at a Uri into one Bitmap, using the Context; it may throw NameNotFoundException
 * or IOException.
 */
package com.valvozo.camera.effect.oldfilm.widget.longimage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface ImageDecoder {
    Bitmap decode(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
