/*
 * Wraps stored booleans and price strings under fixed keys; flags default to locked, prices to the
 * caller's value. The checks combine flags: the filter unlock holds by its own flag or by
 * unlock-all, the effect unlock by unlock-all or the colour effect flag, and premium only by
 * unlock-all.
 */
package com.valvozo.camera.effect.oldfilm.prefs;

import android.content.Context;

import util.PrefsHelper;

/**
 * Stored unlock flags and prices of the three in-app items. Unlock-all also counts as the filter
 * and the colour effect unlock.
 */
public class PurchasePrefs {
    public static boolean isAllUnlocked(Context context) {
        // False until setAllUnlocked stores true.
        return PrefsHelper.getBoolean(context, "alllock", false);
    }

    public static void setAllUnlocked(Context context, boolean unlocked) {
        PrefsHelper.putBoolean(context, "alllock", unlocked);
    }

    public static boolean isColorEffectUnlocked(Context context) {
        return PrefsHelper.getBoolean(context, "coloreffectlock", false);
    }

    public static void setColorEffectUnlocked(Context context, boolean unlocked) {
        PrefsHelper.putBoolean(context, "coloreffectlock", unlocked);
    }

    public static boolean isFilterUnlocked(Context context) {
        // With unlock-all stored, this is true even when the filter flag is false.
        return isAllUnlocked(context) || PrefsHelper.getBoolean(context, "filterlock", false);
    }

    /**
     * Storing false does not relock filters while unlock-all is set.
     */
    public static void setFilterUnlocked(Context context, boolean unlocked) {
        PrefsHelper.putBoolean(context, "filterlock", unlocked);
    }

    public static boolean isEffectUnlocked(Context context) {
        // There is no separate effect key; the colour effect flag alone is enough.
        return isAllUnlocked(context) || isColorEffectUnlocked(context);
    }

    public static boolean isPremium(Context context) {
        return isAllUnlocked(context);
    }

    public static String getUnlockAllPrice(Context context, String defValue) {
        // defValue comes back until a price has been stored.
        return PrefsHelper.getString(context, "alllock_price", defValue);
    }

    public static void setUnlockAllPrice(Context context, String price) {
        PrefsHelper.putString(context, "alllock_price", price);
    }

    public static String getColorEffectPrice(Context context, String defValue) {
        return PrefsHelper.getString(context, "coloreffectlock_price", defValue);
    }

    public static void setColorEffectPrice(Context context, String price) {
        PrefsHelper.putString(context, "coloreffectlock_price", price);
    }

    public static String getFilterPrice(Context context, String defValue) {
        return PrefsHelper.getString(context, "filterlock_price", defValue);
    }

    public static void setFilterPrice(Context context, String price) {
        PrefsHelper.putString(context, "filterlock_price", price);
    }
}
