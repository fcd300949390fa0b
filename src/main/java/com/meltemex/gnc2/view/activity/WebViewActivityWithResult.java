/*
 * Shows the web page named in the launching intent, adding a custom_id header from the current
 * user to the first load and to every followed link. Its back button returns RESULT_OK with the
 * launching intent and then closes the activity. It uses the activity_web_view layout and the same
 * extra key name as WebViewActivity, but has no file chooser and no navigation buttons.
 */
package com.meltemex.gnc2.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;

import java.util.Map;

public class WebViewActivityWithResult extends BaseActivity {

    WebView webView;

    private static final String INTENT_KEY_WEBVIEW_URL = "INTENT_KEY_WEBVIEW_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra(INTENT_KEY_WEBVIEW_URL);

        // Stays empty when there is no current user, so pages then load with no extra headers.
        Map<String, String> extraHeaders = new ArrayMap<>();

        AppUser user = gncApplication.getCurrentUser();

        if (user != null)
            extraHeaders.put("custom_id", user.getMsisdn());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is reloaded here with the headers; returning true stops the WebView from
            // also loading it without them.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url, extraHeaders);
                return true;
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.loadUrl(url, extraHeaders);
    }

    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivityWithResult.class);
        intent.putExtra(INTENT_KEY_WEBVIEW_URL, url);
        context.startActivity(intent);
    }


    void onBackButtonClick() {
        // The launching intent is handed back unchanged as the result data; a caller receives it
        // only if it started this activity for a result.
        setResult(Activity.RESULT_OK,getIntent());
        finish();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }
}
