/* Stand-in for the Google Mobile Ads 20+ LoadAdError (see AdError.java). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
