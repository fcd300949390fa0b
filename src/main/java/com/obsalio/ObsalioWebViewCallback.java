/*
 * Lets callers decide, for each URL, whether a WebView navigation is overridden.
 */
package com.obsalio;

import android.webkit.WebView;

public interface ObsalioWebViewCallback {

    boolean shouldOverrideUrlLoading(WebView view, String url);
}
