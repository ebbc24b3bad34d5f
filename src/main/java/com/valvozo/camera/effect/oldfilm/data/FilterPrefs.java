/*
 * Holds the bitmap passed between screens in a static field and wraps three stored booleans under
 * fixed keys.
 */
package com.valvozo.camera.effect.oldfilm.data;

import android.content.Context;
import android.graphics.Bitmap;

import util.PrefsHelper;

/**
 * The image being edited, and the stored date stamp and rate prompt choices.
 */
public class FilterPrefs {
    /**
     * Set by the camera screen; null until a picture is taken, and kept for the life of the
     * process.
     */
    public static Bitmap currentImage;

    public static boolean isDateStampEnabled(Context context) {
        // Defaults to true, so the stamp is on until it is turned off.
        return PrefsHelper.getBoolean(context, "date_stamp", true);
    }

    public static void setDateStampEnabled(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, "date_stamp", enabled);
    }

    /**
     * True until the prompt has been shown once or the app has been rated.
     */
    public static boolean shouldShowRateDialog(Context context) {
        // Both keys default to false, so a fresh install shows the prompt.
        return !PrefsHelper.getBoolean(context, "rate_shown", false) && !PrefsHelper.getBoolean(context, "rated", false);
    }

    public static void onRateDialogShown(Context context) {
        PrefsHelper.putBoolean(context, "rate_shown", true);
    }

    public static void setRated(Context context) {
        PrefsHelper.putBoolean(context, "rated", true);
    }
}
