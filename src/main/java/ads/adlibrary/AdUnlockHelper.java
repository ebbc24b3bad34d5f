/*
 * Reads and writes the ad-free state through AppConfig's remove-ads setting, so an unlock stored
 * by setUnlocked is what isAdFree reports afterwards.
 */
package ads.adlibrary;

import android.content.Context;

import com.appsflyer.adx.commons.AppConfig;

/**
 * The ad unlock is the ad SDK's remove-ads flag, so every screen reads one state.
 */
public class AdUnlockHelper {
    public static boolean isAdFree(Context context) {
        return AppConfig.getInstance(context).isRemoveAds();
    }

    public static void setUnlocked(Context context, boolean unlocked) {
        AppConfig.getInstance(context).setRemoveAds(unlocked);
    }
}
