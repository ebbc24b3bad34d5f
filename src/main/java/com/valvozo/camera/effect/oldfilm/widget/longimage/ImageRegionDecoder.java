/*
 * init takes a Context and Uri and returns a Point, and decodeRegion returns a Bitmap for a source
 * Rect at a sample size. isReady reports the decoder's state, and recycle releases it.
 */
package com.valvozo.camera.effect.oldfilm.widget.longimage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}
