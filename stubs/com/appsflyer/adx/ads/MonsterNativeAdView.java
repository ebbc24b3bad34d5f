// Stand-in for the ad SDK's native ad view: an empty FrameLayout; no ad network here, so no ad
// ever loads and the view stays empty.
package com.appsflyer.adx.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.appsflyer.adx.ads.wrapper.AdSize;

public class MonsterNativeAdView extends FrameLayout {

    public MonsterNativeAdView(Context context, String placement, AdSize size) {
        super(context);
    }

    /** The ad's text colour; there is no ad text here. */
    public void setTextColor(int color) {
    }

    /** No ad network: nothing loads. */
    public void loadAd() {
    }
}
