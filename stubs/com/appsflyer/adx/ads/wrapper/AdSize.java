// Stand-in for the ad SDK's ad sizes.
package com.appsflyer.adx.ads.wrapper;

public enum AdSize {
    MEDIUM
}
