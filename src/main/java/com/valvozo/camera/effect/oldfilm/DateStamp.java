/*
 * Stamps a formatted date onto a bitmap as coloured text, with size and position taken from the
 * bitmap's own dimensions.
 */
package com.valvozo.camera.effect.oldfilm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws an old-film date imprint ('yy MM dd in orange-red digits) at the bottom right.
 */
public class DateStamp {

    /**
     * Draws into bitmap when it is mutable, otherwise into a mutable copy; returns the bitmap
     * drawn into. The text height is 6% of the shorter side.
     */
    public static Bitmap draw(Bitmap bitmap, Context context, Date date) {
        // With a copy, the caller's bitmap stays unchanged, so callers must use the returned
        // bitmap.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // The doubled quotes print one literal apostrophe before the two-digit year; Locale.US
        // keeps the digits ASCII.
        String text = new SimpleDateFormat("''yy MM dd", Locale.US).format(date);
        // For a 1000 x 1500 bitmap the text size is 60 px.
        float size = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.06f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(255, 106, 32));
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setShadowLayer(size / 6, 0, 0, Color.argb(160, 255, 60, 0));
        // Right-aligned, so x is where the text ends: for 1000 x 1500 with size 60 the text ends
        // at x 940 on baseline y 1440.
        new Canvas(bitmap).drawText(text, bitmap.getWidth() - size, bitmap.getHeight() - size, paint);
        return bitmap;
    }
}
