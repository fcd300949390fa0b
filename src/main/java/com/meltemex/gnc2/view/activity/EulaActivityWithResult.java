/*
 * Shows a web page in a JavaScript-enabled WebView and returns the user's answer to the caller.
 * The URL comes from the intent extra set by newIntent. The success and fail buttons put "success"
 * or "fail" under "response" in the launching intent and finish with RESULT_OK, while the back
 * button returns that intent without the extra. Links load inside the same view with the same
 * headers.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.view.customs.TTextView;

import java.util.Map;

public class EulaActivityWithResult extends BaseActivity {

    /**
     * Key shared by newIntent, which writes the URL, and onCreate, which reads it.
     */
    private static final String INTENT_KEY_WEBVIEW_URL = "INTENT_KEY_WEBVIEW_URL";

    WebView webView;

    TTextView tvSuccess;

    TTextView tvFail;

    @Override
    Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        String url = getIntent().getStringExtra(INTENT_KEY_WEBVIEW_URL);

        // custom_id is sent only when a user exists. It is attached to the initial load and to
        // links loaded in shouldOverrideUrlLoading.
        Map<String, String> extraHeaders = new ArrayMap<>();

        // With no current user the map stays empty, and pages load without the custom_id header.
        AppUser user = gncApplication.getCurrentUser();
        if (user != null) {
            extraHeaders.put("custom_id", user.getMsisdn());
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_eula_view;
    }

    /**
     * Starts the activity itself rather than returning an intent, passing the URL under
     * INTENT_KEY_WEBVIEW_URL.
     */
    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, EulaActivityWithResult.class);
        intent.putExtra(INTENT_KEY_WEBVIEW_URL, url);
        context.startActivity(intent);
    }

    /**
     * Sets RESULT_OK without a "response" extra, so a back press is told apart from an answer by
     * that extra's absence.
     */
    void onBackButtonClick() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onSuccessClicked() {
        Intent intent = getIntent();
        intent.putExtra("response", "success");
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onFailClicked() {
        Intent intent = getIntent();
        intent.putExtra("response", "fail");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    String viewName() {
        return null;
    }
}
