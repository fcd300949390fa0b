/* Stand-in for the Google Mobile Ads 20+ AdManagerAdRequest (see ../AdError.java). */
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
