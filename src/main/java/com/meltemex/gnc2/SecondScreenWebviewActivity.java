/*
 * Shows the redirect URL of the stored second-screen response in a WebView beneath the side menu
 * supplied by BaseMenuActivity. onCreate binds the views and configures the WebView. It then
 * stores the background-listening flag, wires the close and menu buttons, loads the URL, restarts
 * detection and sends a silent call when a token exists. setUrlandLoad installs a client that
 * keeps navigation in the view, toggles a progress dialog per page, and returns a matching
 * callback URL as the activity result.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SecondScreenWebviewActivity extends BaseMenuActivity {

    private String TAG = SecondScreenWebviewActivity.class.getSimpleName();


    @InjectView(R.id.backIv)
    ImageView mBackIv;

    @InjectView(R.id.webview)
    WebView mWebview;

    @InjectView(R.id.close_connection)
    ImageView closeConnectionBtn;

    public static final String URL_KEY = "URL";
    public static final String HEADER_KEY = "HEADER";
    public static final String TRACKING_KEY = "TRACKING";
    public String url;
    public String header;
    public String trackingName;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_secondscreen_webview;
    }

    @Override
    String getActivityName() {
        return "secondScreenWebView";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields annotated with InjectView stay null until this call, so every use of mBackIv,
        // mWebview and closeConnectionBtn below must come after it.
        ButterKnife.inject(this);

        Log.e(TAG, "WebviewActivity girdi");
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);

        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setSupportZoom(true);

        boolean listenOnBg;

        // An extras bundle without listenOnBg yields true, while no extras at all keeps the stored
        // value. Either way the result is written back to gnc2.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listenOnBg = bundle.getBoolean("listenOnBg", true);
        } else {
            listenOnBg = gnc2.isSecondScreenListenOnBg();
        }
        gnc2.setSecondScreenListenOnBg(listenOnBg);

        // Stops detection and opens SecondScreenActivity, but this activity itself is not finished
        // here.
        closeConnectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gnc2.stopDetection();
                Intent backIntent = new Intent(SecondScreenWebviewActivity.this, SecondScreenActivity.class);
                startActivity(backIntent);
            }
        });

        // With no stored response nothing is loaded and no WebViewClient is installed.
        if (gnc2.getSecondScreenResponse() != null) {
            url = gnc2.getSecondScreenResponse().getRedirectURL();


            setUrlandLoad(url);
        }


        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.toggle();
            }
        });

        // Detection is started on both branches, but when an audio capture already exists it is
        // stopped first and then started again.
        if (gnc2.getAudioCapture() != null) {
            gnc2.stopDetection();
            gnc2.startDetection();
        } else {
            gnc2.startDetection();
        }

        // Both callbacks are empty, so the request's outcome does not change anything on this
        // screen.
        if (gnc2.getToken() != null && !gnc2.getToken().isEmpty()) {
            gncApiRequest.sendSilentCallforSecondSecreen("success", new Callback<Response>() {
                @Override
                public void success(Response embededPlayerResponsePlayerResponse, Response response) {
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }

    }

    /**
     * Setting the client before loadUrl means the very first page already goes through the
     * progress callbacks below.
     */
    void setUrlandLoad(String url) {
        try {
            Uri.parse(url);
            mWebview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Hand the Twitter OAuth callback URL back to the caller.
                    if (url.contains("oauth://gnc2twitter")) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("url", url);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true claims every navigation, so either the activity finishes or
                    // the link is loaded explicitly in this same WebView.
                    return true;
                }

                // Each page start shows the dialog and each finish dismisses it, so every redirect
                // produces its own show and dismiss pair.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showProgressDialog();

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    dismissProgressDialog();
                }

            });
            mWebview.loadUrl(url);

        } catch (Exception ex) {
            // Not a loadable URL: show the value as HTML content instead.
            mWebview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
