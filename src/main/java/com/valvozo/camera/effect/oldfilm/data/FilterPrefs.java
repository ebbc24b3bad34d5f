package com.valvozo.camera.effect.oldfilm.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * The image being edited, and the stored date stamp and rate prompt choices.
 */
public class FilterPrefs {
    public static Bitmap currentImage;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("filter_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isDateStampEnabled(Context context) {
        return prefs(context).getBoolean("date_stamp", true);
    }

    public static void setDateStampEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("date_stamp", enabled).apply();
    }

    /**
     * True until the prompt has been shown once or the app has been rated.
     */
    public static boolean shouldShowRateDialog(Context context) {
        SharedPreferences p = prefs(context);
        return !p.getBoolean("rate_shown", false) && !p.getBoolean("rated", false);
    }

    public static void onRateDialogShown(Context context) {
        prefs(context).edit().putBoolean("rate_shown", true).apply();
    }

    public static void setRated(Context context) {
        prefs(context).edit().putBoolean("rated", true).apply();
    }
}
