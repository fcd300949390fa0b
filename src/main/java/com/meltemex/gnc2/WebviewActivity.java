package com.meltemex.gnc2;

import android.app.Activity;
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

import com.meltemex.gnc2.models.SecondScreenInfo;
import com.meltemex.gnc2.models.SecondScreenJsonObject;
import com.meltemex.gnc2.views.FontTextView;
import com.sysabex.curio.CurioClient;

public class WebviewActivity extends BaseMenuActivity {

    @Override
    public Context getContext() {
        return this;
    }

    @InjectView(R.id.backIv)
    ImageView mBackIv;

    @InjectView(R.id.gncIv)
    ImageView mGncIv;

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.webview)
    WebView mWebview;
    SecondScreenInfo mSecondScreenInfo;
    public String url;
    public String header;
    public String trackingName;

    /**
     * Set only from the plain intent extras and never saved in onSaveInstanceState, so a recreated
     * activity has a null title and does not start the Curio screen again.
     */
    private String title;

    private String TAG = WebviewActivity.class.getSimpleName();
    final String AUDIOTAG = "AUDIO CAPTURE";


    public static final String TRACKING_KEY = "TRACKING";
    public static final String URL_KEY = "URL";
    public static final String HEADER_KEY = "HEADER";
    public static final String TITLE_KEY = "TITLE";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the settings below, because mWebview is null until then.
        ButterKnife.inject(this);

        Log.e(TAG, "WebviewActivity girdi");
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setSupportZoom(true);

        SecondScreenJsonObject notiff = null;
        // The gencaver icon is hidden when gnc2 has no login response for the client.
        if (gnc2.getLoginResponseForClient() == null) {
            mGencaverIv.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        if(extras!= null) {
            notiff = (SecondScreenJsonObject) extras.getSerializable(getString(R.string.notification));
        }

        // A notification takes priority even over saved state; its header is a fixed string
        // resource and its content id becomes the tracking name.
        if (notiff != null) {
                url = notiff.getRedirectUrl();
            header = getString(R.string.headerSeyirciKalma);
            trackingName = notiff.getContentID();
        } else if (savedInstanceState != null) {
            url = savedInstanceState.getString(URL_KEY);
            header = savedInstanceState.getString(HEADER_KEY);
            trackingName = savedInstanceState.getString(TRACKING_KEY);
        } else {
            url = getIntent().getStringExtra(URL_KEY);
            header = getIntent().getStringExtra(HEADER_KEY);
            trackingName = getIntent().getStringExtra(TRACKING_KEY);
            title = getIntent().getStringExtra(TITLE_KEY);
        }
        mHeaderTv.setText(header);
        // Curio screen tracking starts only when the intent carried a title.
        if (title != null){
            CurioClient.getInstance(this).startScreen(this,title,"Show");
        }
        setUrlandLoad(url);
        // The back icon toggles the side menu from the base class and does not finish the
        // activity.
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.toggle();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(URL_KEY, url);
        outState.putString(HEADER_KEY, header);
        outState.putString(TRACKING_KEY, trackingName);
    }

    @Override
    String getActivityName() {
        return "webView";
    }

    /**
     * If anything in the try block throws, the same string is instead rendered as an HTML document
     * through loadDataWithBaseURL, with no base URL.
     */
    void setUrlandLoad(String websideUrl){
        try{
            Uri.parse(websideUrl);
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from navigating on its own. Other URLs are
                    // loaded by hand in the same view, while the twitter oauth callback ends the
                    // activity with RESULT_OK and the URL under the "url" extra.
                    if (url.contains("oauth://gnc2twitter")) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("url", url);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Every page start shows the progress dialog, and the matching onPageFinished
                    // dismisses it.
                    showProgressDialog();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view,url);
                    dismissProgressDialog();
                }
            });
            mWebview.loadUrl(websideUrl);

        }catch (Exception e){
            mWebview.loadDataWithBaseURL(null,websideUrl,"text/html","utf-8",null);
        }


        }

}
