// Stand-in for the ad library's interstitial loader and its callback; no ad network here, so the
// callback is never called.
package as.asd.adlibrary.interstitial;

public class AdLoader {

    public interface AdLoaderCallback {
        void onAdLoaded(AdLoader adLoader);

        void onAdFailed(AdLoader adLoader);

        void onAdClosed(AdLoader adLoader);
    }
}
