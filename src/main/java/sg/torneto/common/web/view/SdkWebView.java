/*
 * A WebView subclass preconfigured for script-driven pages that tracks load failures and recovers
 * from them. setup applies the settings and installs WebChromeClientEx. The nested WebViewClientEx
 * reports navigation and errors back through a weak reference, flips isError, isHasNetReLoad and
 * isClearHistory on this view, and forwards each event to the registered WebViewEvent. On a
 * main-frame error with error handling on, the view either shows the bundled error page when
 * offline or retries once; reload then loads the last http URL again and clears history on the
 * next update. The static clearCache(Context) separately wipes on-disk web caches, cookies and Web
 * Storage for the whole app.
 */
package sg.torneto.common.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeCompat;

import sg.torneto.common.network.NetConnManager;
import sg.torneto.common.util.SdkUtils;

public class SdkWebView extends WebView {

    /**
     * Listener fed by both WebViewClientEx (page start and finish, errors, URL loading) and
     * WebChromeClientEx (titles); while null, events are dropped.
     */
    WebViewEvent webEvent;

    // 是否错误处理 (若为true，则网页发生错误后显示错误提示页面)
    boolean isErrorHandling;

    // 是否调用过网络重新加载
    boolean isHasNetReLoad;

    // 是否在下次更新历史记录时清理历史栈
    boolean isClearHistory = false;

    // 是否是加载错误
    boolean isError;


    /**
     * Each constructor hands the superclass the context from getFixedContext but passes the
     * caller's original context to setup, so the chrome client and the cache directory use the
     * original one.
     */
    public SdkWebView(Context context) {
        super(getFixedContext(context));
        setup(context);
    }

    public SdkWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        setup(context);
    }

    public SdkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Clears web data for the whole app, not just one view. Exceptions in the file and database
     * part are swallowed so that the cookie and Web Storage clearing below still runs.
     */
    public static void clearCache(Context context) {

        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir.exists()) {
                cacheDir.delete();
            }

            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");

            File webviewCacheDir = new File(context.getFilesDir().getAbsolutePath() + "/webcache");
            File appCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");

            if (appCacheDir.exists()) {
                SdkUtils.deleteFile(appCacheDir, false);
            }

            if (webviewCacheDir.exists()) {
                SdkUtils.deleteFile(webviewCacheDir, false);
            }
        } catch (Exception e) {
        }

        // CookieSyncManager.getInstance throws unless createInstance has run first, so the
        // instance is created here before sync is called.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Below API 23 (M) the view is built on a context created from an empty Configuration; from M
     * onward the caller's context is returned unchanged.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());

        return context;
    }

    /**
     * Applies one-time settings; every constructor calls it after the superclass has been built.
     */
    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface", "NewApi" })
    private void setup(Context context) {
        // 去掉滚动条空白
        this.setVerticalFadingEdgeEnabled(false);
        // Asks for focus even while the device is in touch mode.
        requestFocusFromTouch();

        WebSettings settings = this.getSettings();
        settings.setAllowFileAccess(true);
        // Together with the automatic-window setting below, this lets page script request new
        // windows.
        settings.setSupportMultipleWindows(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持javaScript
        settings.setJavaScriptEnabled(true);
        // 缩放操作
        settings.setSupportZoom(false);
        // 自适应分辩率
        settings.setUseWideViewPort(true);
        // Wide viewport plus overview mode lays the page out at its declared viewport width and
        // zooms out so it fits the screen.
        settings.setLoadWithOverviewMode(true);
        // Directory handed to the geolocation database; it is created on first use.
        String cachePath = context.getCacheDir().getAbsolutePath() + File.separator + "tgaSdk";
        File parent = new File(cachePath);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // WebView dropped its app cache (setAppCacheEnabled, setAppCachePath) in API 33.
        settings.setGeolocationDatabasePath(parent.getAbsolutePath());
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets a secure page load some insecure content under the platform's
        // rules instead of blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The chrome client gets the original context, which it uses to build dialogs, and this
        // view, whose webEvent receives page titles.
        WebChromeClientEx webChromeClientEx = new WebChromeClientEx(context, this);
        setWebChromeClient(webChromeClientEx);

        // 设置UA
        String webviewUa = settings.getUserAgentString();
        webviewUa += " KuleWebview/2.4.1";
        settings.setUserAgentString(webviewUa);
    }
    /**
     * Last http(s) URL accepted by loadUrl; reload loads it again after an error. Empty until one
     * is loaded.
     */
    String selfLoadUrl = "";
    /**
     * Error page bundled in the app assets.
     */
    private final String ERR_URL = "file:///android_asset/error.html";
    /**
     * Page that error() loads when offline; loadUrl lets it through without recording it in
     * selfLoadUrl. networkChangeReload compares against ERR_URL instead, so the two match only
     * while this keeps its initial value.
     */
    String errFilePath =  ERR_URL;

    /**
     * Reports no history while isError is set, so back handling does not step into entries left by
     * the failed load.
     */
    public boolean canGoBack() {
        if (isError) {
            return false;
        }
        return super.canGoBack();
    }

    /**
     * Calls WebView's instance clearCache(boolean), not the static clearCache(Context); true also
     * removes the disk cache files.
     */
    public void clearWebViewCache() {
        clearCache(true);
        clearHistory();
        clearFormData();
    }

    public WebViewEvent getWebEvent() {
        return webEvent;
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            super.loadUrl(url);
            selfLoadUrl = url;
        } else if (errFilePath.equals(url)) {
            super.loadUrl(url);
        }
    }

    /**
     * Reloads only while the error page is currently shown; with isError set, reload then loads
     * selfLoadUrl rather than refreshing the error page.
     */
    public void networkChangeReload() {
        if (ERR_URL.equals(getUrl())) {
            reload();
        }
    }

    /**
     * After an error a plain refresh would redisplay the error page, so this arms isClearHistory
     * for the next doUpdateVisitedHistory and loads selfLoadUrl again. If selfLoadUrl is still
     * empty, loadUrl ignores it and nothing loads, while the flag stays set.
     */
    public void reload() {
        if (isError) {
            isClearHistory = true;
            loadUrl(selfLoadUrl);
        } else {
            super.reload();
        }
    }

    public void setErrorHandling(boolean errorHandling) {
        isErrorHandling = errorHandling;
    }

    public void setEvent(WebViewEvent webEvent) {
        this.webEvent = webEvent;
    }

    /**
     * Besides the normal behaviour, every call reruns AutoSizeCompat's density conversion on this
     * view's resources.
     */
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        AutoSizeCompat.autoConvertDensitySafe(getResources(), 1080, true);
    }

    /**
     * Client that reports navigation to the view's WebViewEvent and runs the error recovery. It
     * keeps the view only through a WeakReference, so every callback first returns quietly if the
     * view is gone.
     */
    public static class WebViewClientEx extends WebViewClient {

        private WeakReference<SdkWebView> webView;

        public WebViewClientEx(SdkWebView webView) {
            this.webView = new WeakReference(webView);
        }

        /**
         * 用以清除错误网址的历史记录，使后退不会回到错误地址界面
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Clears history once, right after an entry is recorded, when reload has armed
            // isClearHistory; resetting the flag first keeps later navigations from wiping history
            // again.
            super.doUpdateVisitedHistory(view, url, isReload);
            if (webView == null) {
                return;
            }

            SdkWebView sdkWebView = webView.get();
            if (sdkWebView == null) {
                return;
            }

            if (sdkWebView.isClearHistory) {
                sdkWebView.isClearHistory = false;
                view.clearHistory();
            }
        }

        /**
         * Shared handler for both onReceivedError overloads. With error handling off it returns
         * before touching state or notifying the listener. Otherwise it sets isError. It then
         * either loads the bundled error page when NetConnManager reports no connection, or, if
         * isHasNetReLoad is still false, reloads once and sets the flag so repeated failures do
         * not loop. The listener is told in both branches.
         */
        @SuppressLint("NewApi")
        public void error(String url, WebView view, int errorCode, String description) {
            if (webView == null) {
                return;
            }

            SdkWebView sdkWebView = webView.get();
            if (sdkWebView == null || !sdkWebView.isErrorHandling) {
                return;
            }

            sdkWebView.isError = true;
            if (!NetConnManager.inst().isConnect()) {
                sdkWebView.loadUrl(sdkWebView.errFilePath);
            } else {
                if (!sdkWebView.isHasNetReLoad) {
                    // When view is this SdkWebView, the overridden reload runs; since isError was
                    // just set, it loads selfLoadUrl and arms history clearing.
                    view.reload();
                    sdkWebView.isHasNetReLoad = true;
                }
            }

            WebViewEvent event = sdkWebView.webEvent;
            if (event != null) {
                event.onReceivedError(view, errorCode, description, url);
            }
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webView == null) {
                return;
            }

            SdkWebView sdkWebView = webView.get();
            if (sdkWebView == null) {
                return;
            }

            // After any page finishes, the single automatic retry in error() counts as used.
            sdkWebView.isHasNetReLoad = true;
            WebViewEvent event = sdkWebView.webEvent;
            if (event != null) {
                event.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webView == null) {
                return;
            }

            SdkWebView sdkWebView = webView.get();
            if (sdkWebView == null) {
                return;
            }

            WebViewEvent event = sdkWebView.webEvent;
            if (event != null) {
                event.onPageStarted(sdkWebView, url);
            }
        }

        /**
         * Newer callback: errors for sub-resources such as images or scripts are ignored; only
         * main-frame failures reach error().
         */
        @SuppressLint("NewApi")
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            this.error(request.getUrl().toString(), view, error.getErrorCode(),
                    error.getDescription().toString());
        }

        /**
         * Notifies the listener and clears isError, then leaves the decision to the default, which
         * returns false so the WebView loads the URL itself.
         */
        @SuppressLint("NewApi")
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            urlLoading(view, request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Clearing isError means a navigation started by the page ends the error state, so
         * canGoBack and reload behave normally again.
         */
        public void urlLoading(WebView view, String url) {
            if (webView == null) {
                return;
            }

            SdkWebView sdkWebView = webView.get();
            if (sdkWebView == null) {
                return;
            }

            WebViewEvent event = sdkWebView.webEvent;
            if (event != null) {
                event.shouldOverrideUrlLoading(view, url);
            }
            sdkWebView.isError = false;
        }

        /**
         * Older four-argument error callback carries no frame information, so every error it
         * reports goes to error().
         */
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // 处理加载失败后的操作 显示资源视图加载失败页面
            this.error(failingUrl, view, errorCode, description);
        }

        /**
         * Older string-URL variant with the same handling as the request-based overload.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            urlLoading(view, url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Listener set through setEvent: onReceivedTitle comes from WebChromeClientEx, the other four
     * callbacks from WebViewClientEx.
     */
    public static interface WebViewEvent {

        public void onPageFinished(WebView view, String url);

        public void onPageStarted(WebView view, String url);

        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl);

        public void onReceivedTitle(WebView view, String title);

        public boolean shouldOverrideUrlLoading(WebView view, String url);

    }

}
