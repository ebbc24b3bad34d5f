/*
 * Small device helpers: dp-to-pixel conversion by the display density, and an install check that
 * asks the package manager for a package's info.
 */
package cn.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** False for a null or empty package name and for packages that are not installed. */
    public static boolean isAppInstalled(Context context, String pkg) {
        if (pkg == null || pkg.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 asks for no extra detail; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
