/*
 * Shows a web page in a WebView and watches its navigation, both to end the activity with a result
 * and to keep one cookie across visits. bindViews sets up the view and loads the URL from the
 * arguments. After a page whose URL holds "click_ok" or "sms_otp" finishes, the WebViewClient
 * saves the first cookie segment containing "mcrm" to shared preferences. When a "login" page
 * starts without that cookie, it writes the saved segment back into the cookie store. A resource
 * URL containing "mcBlankRedirect" sets result 101 or 100, by the verify flag, and finishes the
 * activity; onDestroy tears the WebView down.
 */
package com.sysabex.dssgate.flow.mcLogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;

import app.core.ThemeStyler;

public class McLoginFragment extends BaseLoginFragment {
    public WebView webView;

    public static final int DEFAULT_RESULT = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_mc_login;
    }

    @Override
    public final void bindViews(View view) {
        String url = (String) getArgument("bundle.key.item");
        boolean isVerify = (boolean) getArgument("mcIsVerify");

        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onLoadResource(WebView view, String url) {
                // onLoadResource fires for every resource the page loads, not only top-level
                // pages, so any request whose URL holds the marker ends the screen.
                if (url.contains("mcBlankRedirect")) {
                    int result;

                    // The value goes to setResult as the activity result code: 101 when the verify
                    // flag is true, 100 otherwise.
                    if (isVerify)
                        result = 101;
                    else
                        result = 100;

                    Activity activity = getActivity();
                    // The fragment can be detached by the time a late callback fires, so
                    // getActivity() may return null; then nothing happens.
                    if (activity != null) {
                        activity.setResult(result);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String cookies = CookieManager.getInstance().getCookie(url);

                if (url.contains("click_ok")
                        || url.contains("sms_otp")
                ) {
                    // A null header becomes "". Nothing then matches and "" is stored.
                    if (cookies == null) {
                        cookies = "";
                    }
                    String mcCookieRM = "";

                    // The cookie header is split on ";" and the whole first segment holding "mcrm"
                    // is kept, leading space included: for "a=1; mcrm=x" the stored value is "
                    // mcrm=x". With no match, the empty string overwrites any value saved earlier.
                    for (String key : cookies.split(";")) {
                        if (key.contains("mcrm")) {
                            mcCookieRM = key;
                            break;
                        }
                    }

                    Context context = getContext();
                    if (context != null) {
                        SharedPreferences sp = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("mobileConnectCookiesRememberMe", mcCookieRM);
                        editor.apply();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                String cookies = CookieManager.getInstance().getCookie(url);

                if (url.contains("login")) {
                    // The value stays empty when the context is gone, and an empty value skips the
                    // restore below.
                    String mcCookieRM = "";
                    Context context = getContext();
                    if (context != null) {
                        SharedPreferences sp = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES",Context.MODE_PRIVATE);
                        mcCookieRM = sp.getString("mobileConnectCookiesRememberMe", "");
                    }

                    // Restore the remembered cookie if the page does not carry it yet
                    if (mcCookieRM != null && !mcCookieRM.trim().isEmpty()) {
                        if (cookies == null) {
                            cookies = "";
                        }
                        if (!cookies.contains("mcrm")) {
                            // The saved segment is put in front of the existing header, and the
                            // whole joined string is passed to setCookie for this URL.
                            cookies = mcCookieRM + ";" + cookies;
                            CookieManager.getInstance().setCookie(url, cookies);
                        }
                    }
                }
            }

        });
        webView.loadUrl(url);
    }

    @Override
    public final void initViews(ThemeStyler styler) {

    }

    @Override
    public final String getScreenName() {
        return "Hızlı Giriş ekranı";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field stays null if bindViews never ran, hence the check.
        if (webView != null) {
            webView.clearHistory();
            // Passing true clears the disk cache as well as the memory cache.
            webView.clearCache(true);
            webView.destroy();
        }
    }
}
