/*
 * Opens a web chat page in a WebView for the chat type passed in the intent. onCreate configures
 * the WebView, records a click report and picks the production or test page address. It then asks
 * the application for a token refresh, passing itself as the TokenRefresh callback. tokenRefresh
 * exchanges the given token for a web chat token, and onNext posts that token form-encoded to the
 * chosen address.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.request.GencaverReq;
import com.meltemex.gnc2.network.SysabexApiRequest;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import rx.Observer;

public class GencaverActivity extends BaseActivity implements TokenRefresh {
    @Bind(R.id.gencaverWv)
    WebView mGencaverWv;

    AppUser user;

    String url;

    /**
     * Intent extra key written by newIntent and read back in onCreate.
     */
    public static String TYPE = "type";

    String type;

    @Override
    public void tokenRefresh(String token) {
        final SysabexApiRequest sysabexApiService = gncApplication.getSysabexApiService();

        // type, taken from the intent in onCreate, is sent along with the token in this request.
        sysabexApiService.getPreparedObservable(sysabexApiService.getAPI().generateWebChatToken(token, type))
                .subscribe(new Observer<HashMap<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("GencaverActivity", "chat token request failed", throwable);
                        // On error the WebView stays empty and the user sees only a long toast.
                        Toast.makeText(GencaverActivity.this, "Şu an işleminiz gerçekleştirilemiyor, lütfen daha sonra tekrar deneyin.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(HashMap<String, Object> stringObjectHashMap) {
                        // The chat token is read from the "value" entry of the response map and
                        // cast to String.
                        String returnToken = (String) stringObjectHashMap.get("value");

                        GencaverReq gencaverReq = new GencaverReq();
                        gencaverReq.setToken(returnToken);

                        // This JSON string is posted only if the URL-encoding below throws.
                        // Otherwise it is replaced by the form field "token=" followed by the
                        // encoded token.
                        String token = Utils.getJsonObject(gencaverReq);

                        try {
                            token = "token=" + URLEncoder.encode(returnToken, "UTF-8");
                            Log.d("GencaverActivity", "token prepared");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // postUrl sends the bytes to url as an application/x-www-form-urlencoded
                        // POST. The WebViewClient set next keeps later navigation inside this
                        // WebView.
                        mGencaverWv.postUrl(url, token.getBytes());
                        mGencaverWv.setWebViewClient(new WebViewClient());
                    }
                });

    }

    @Override
    int getLayoutId() {
        return R.layout.activity_gencaver;
    }

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, GencaverActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        user = gncApplication.getCurrentUser();

        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE);

        WebSettings webSettings = mGencaverWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mGencaverWv.setWebChromeClient(new WebChromeClient());	// This code is required to alert.

        WriteReportsUtils writeReportsUtils = new WriteReportsUtils(this);
        writeReportsUtils.sendWriteReport(WriteReportsUtils.CLICK_GENCAVER,type,true);

        // url must be assigned before the token refresh below, because onNext posts to it.
        if (Utils.PROD)
            url = "https://webchat.example/WebChat/AppChatStarterWithToken";
        else
            url = "https://webchat-test.example/WebChat/AppChatStarterWithToken";

        // Passes this activity to the application as the TokenRefresh whose tokenRefresh method
        // loads the chat page.
        gncApplication.tokenRefresh(this);

    }

    @OnClick(R.id.finishTv)
    void finishClick(){onBackPressed();}

    @OnClick(R.id.iv_backButton)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    String viewName() {
        return null;
    }
}
