// Stand-in for the ad SDK's app config: keeps the remove-ads flag in SharedPreferences.
package com.appsflyer.adx.commons;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        prefs = context.getSharedPreferences("adx_app_config", Context.MODE_PRIVATE);
    }

    /** The state lives in the prefs, so a fresh instance per call sees the same flag. */
    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public boolean isRemoveAds() {
        return prefs.getBoolean("remove_ads", false);
    }

    public void setRemoveAds(boolean removeAds) {
        prefs.edit().putBoolean("remove_ads", removeAds).apply();
    }
}
