// Stand-in for the ad library's interstitial manager: no ad network here, so no ad ever loads,
// isAdLoaded() is always false and the listener is never called (so it is not kept).
package as.asd.adlibrary.interstitial;

import android.app.Activity;

public class InterstitialAdManager {

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void setListener(AdLoader.AdLoaderCallback listener) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    public void resume(Activity activity) {
    }

    public void destroy() {
    }
}
