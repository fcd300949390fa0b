/*
 * Shows a web chat in a WebView, starting a session whose URL carries the current user's msisdn,
 * first name and last name. Before leaving, it closes that session on the server. onCreate must
 * run first, because it sets user, which the close request in onBackPressed reads. Both the finish
 * view and the back button go through that request, and the screen closes only once the request
 * has either succeeded or failed.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.views.FontTextView;
import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public class GencaverActivity extends BaseMenuActivity {
    @InjectView(R.id.headerTv) FontTextView mHeaderTv;
    @InjectView(R.id.gncIv) ImageView mGncIv;
    @InjectView(R.id.backIv) ImageView mBackIv;
    @InjectView(R.id.gencaverWv) WebView mGencaverWv;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gencaver;
    }

    @Override
    String getActivityName() {
        return "gencaver";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = gnc2.getCurrentUser();

        // Each value is URL-encoded, so spaces or ampersands in a name stay inside their query
        // parameter.
        String url = String.format("https://webchat.example/WebChat/MobileChatStarter?GBCustomerName=ExampleTelco&GBIsWebchatActive=true&GBTemplateId=Genc&GBPlatformId=App&GBChannel=GencApp&GBSkill=Genc&GBIsProactive=false&GBWelcomeMessageSwitch=true&GBVisitorMsisdn=%s&GBVisitorName=%s&GBVisitorSurname=%s", Uri.encode(user.getMsisdn()), Uri.encode(user.getFirstName()), Uri.encode(user.getLastName()));

        mGencaverWv.getSettings().setJavaScriptEnabled(true);
        mGencaverWv.loadUrl(url);

    }

    @OnClick(R.id.finishTv)
    void finishClick(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // A new adapter and HTTP client are built on each back press, pointed at the same chat
        // host as the start URL.
        RestAdapter finishRestAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(new OkHttpClient()))
                .setErrorHandler(new BaseActivity.MyErrorHandler())
                .setEndpoint(String.format("https://webchat.example/WebChat", user.getMsisdn())).build();

        GencaverFinish gencaverFinish = finishRestAdapter.create(GencaverFinish.class);
        // Back navigation waits for the callback, and both outcomes leave the same way. The
        // isFinishing check stops a second close when an earlier response has already finished the
        // activity, for example after a repeated back press.
        gencaverFinish.finishConversation("ExampleTelco", user.getMsisdn(), new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                if(!GencaverActivity.this.isFinishing())
                    GencaverActivity.super.onBackPressed();
            }

            @Override
            public void failure(RetrofitError error) {
                if(!GencaverActivity.this.isFinishing())
                    GencaverActivity.super.onBackPressed();
            }
        });

    }

    /**
     * Retrofit interface for a GET to /MobileChatClose with two query parameters; the method
     * returns void and takes a Callback, so the call runs asynchronously.
     */
    interface GencaverFinish {
        @GET("/MobileChatClose")
        void finishConversation(
                @Query("GBCustomerName") String customerName,
                @Query("GBVisitorMsisdn") String msisdn,
                Callback<String> callback
        );
    }
}
