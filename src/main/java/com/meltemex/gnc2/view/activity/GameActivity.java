/*
 * Hosts a web game inside a WebView. start packs the nickname, game type and optional tournament
 * values into intent extras. onCreate reads them back, adds the current user's msisdn and builds a
 * small HTML page whose full-screen iframe loads the game with those values in its query string.
 * Back opens a confirmation popup instead of closing, and onDestroy tears the WebView down.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.UtilsDialog;

public class GameActivity extends Activity {
    WebView wvGame;

    public static void start(Context context, String nickname, String gameType) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gameType", gameType);

        context.startActivity(intent);
    }

    /**
     * This overload is for tournament games; the shorter one leaves both tournament extras absent,
     * and onCreate turns them into "single".
     */
    public static void start(Context context, String nickname, String gameType, String tournamentId, String tournamentLastSubmit) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gameType", gameType);
        intent.putExtra("tournamentId", tournamentId);
        intent.putExtra("tournamentLastSubmit", tournamentLastSubmit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);

        // Both start overloads put extras, so getExtras() returns a bundle; any key the chosen
        // overload did not set reads as null.
        String nickname = getIntent().getExtras().getString("nickname");
        String gameType = getIntent().getExtras().getString("gameType");
        String tournamentLastSubmit = getIntent().getExtras().getString("tournamentLastSubmit");
        String tournamentId = getIntent().getExtras().getString("tournamentId");

        WebSettings webSettings = wvGame.getSettings();

        // JavaScript and DOM storage are enabled for the game page, and a wide viewport with
        // overview mode scales the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        wvGame.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                                        webView.loadUrl(url);
                                        return false;
                                    }

                                    @Override
                                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                        super.onReceivedError(view, request, error);
                                    }

                                    @Override
                                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                        super.onReceivedHttpError(view, request, errorResponse);
                                    }

                                }

        );
        GncApplication application = ((GncApplication) getApplication());
        String msisdn = "";
        // msisdn stays empty when there is no current user or the user has no msisdn, and the
        // parameter is still sent with no value.
        if (application.getCurrentUser() != null && application.getCurrentUser().getMsisdn() != null) {
            msisdn = application.getCurrentUser().getMsisdn();
        }

        // The game is embedded in a full-screen iframe; query values are encoded so they cannot break out of the src attribute
        String html = "<html>" +
                "<body style='margin:0;padding:0;'>" +
                "<iframe src='" +
                "https://games.example/index.html"
                + "?msisdn=" + Uri.encode(msisdn) +
                "&nickname=" + Uri.encode(nickname).replace("'", "%27") +
                "&tournamentId=" + (tournamentId == null ? "single" : Uri.encode(tournamentId))
                + "&tournamentLastSubmit=" + (tournamentLastSubmit == null ? "single" : Uri.encode(tournamentLastSubmit))
                + "&gameType=" + Uri.encode(gameType) +
                "' " +
                "style='position: absolute; border: none; box-sizing: border-box; width: 100%; height: 100%;'></iframe>" +
                "<div style='z-index:99;position:absolute;bottom:0;'><script type='text/javascript' src=''></script></div>" +
                "</body>" +
                "</html> ";

        // Uri.encode leaves the apostrophe unescaped, so nickname gets the extra replace: "O'Neil"
        // becomes O%27Neil and cannot close the single-quoted src. Missing tournament values
        // become "single", so a start without tournament values sends
        // tournamentId=single&tournamentLastSubmit=single. With a null base URL, the wrapper page
        // has no web origin of its own, and only the iframe fetches from the network.
        wvGame.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    /**
     * Releases the WebView. Loading about:blank halts the game page before onPause, pauseTimers
     * and destroy run, and the field is then nulled so nothing later touches the destroyed view.
     * pauseTimers is process-wide, so any other WebView in the app stays paused until resumeTimers
     * is called.
     */
    public void destroyWebView() {
        wvGame.clearHistory();
        wvGame.clearCache(true);
        wvGame.loadUrl("about:blank");
        wvGame.onPause();
        wvGame.removeAllViews();
        wvGame.destroyDrawingCache();
        wvGame.pauseTimers();
        wvGame.destroy();
        wvGame = null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        // super is not called, so Back alone never closes the game. The activity finishes only
        // through the popup action that runs the Runnable, and the other action is given null.
        UtilsDialog.showPopupGeneralTwoOptionNoDissmiss("UYARI", "Çıkmak İstediğinize emin misiniz?",
                "Hayır", "Evet",

                new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },
                null, this
        );

    }
}
