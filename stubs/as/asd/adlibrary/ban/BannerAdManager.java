// Stand-in for the ad library's banner manager: no ad network here, so no banner ever loads and
// the container stays empty.
package as.asd.adlibrary.ban;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void attach(ViewGroup container) {
    }

    public void resume(Activity activity) {
    }

    public void destroy() {
    }
}
