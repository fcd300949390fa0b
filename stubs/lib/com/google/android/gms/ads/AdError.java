/*
 * Stand-in for the Google Mobile Ads 20+ classes the older version calls (AdError, LoadAdError,
 * FullScreenContentCallback, admanager.*): play-services-ads-lite 19 is served and lacks them. Ads are not
 * rebuilt: an interstitial never fills, so its load callback reports "no fill".
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
