/*
 * Shows the web page named by the intent's EXTRA_WEB_URL for a push's web view action. onCreate
 * takes the SDK component and the URL, injects stateManager and requestSender, inflates layoutId()
 * and wires an optional cancel view. It then hands the WebView to setUpWebView and loads the URL.
 * setUpWebView is static and needs no activity: it turns on JavaScript and DOM storage, shows the
 * progress bar while a page loads, and exposes the "Obsalio" object to page script. Subclasses
 * change only layoutId() and inject().
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.inject.Inject;

/**
 * Shows the web content of a push's web view action. The page talks back through the JavaScript
 * object "Obsalio": Obsalio.action(json) reports the JSON as a web view action event, and a JSON
 * with "close": true closes the content.
 */
public class ObsalioActivityWebView extends Activity {
    @Inject
    StateManager stateManager;
    @Inject
    RequestSender requestSender;

    /**
     * Subclasses override this to pick another layout; onCreate calls it only after injection has
     * succeeded.
     */
    protected int layoutId() {
        return R.layout.obsalio_layout_activity_web_view;
    }

    /**
     * Each subclass overrides this with the same body so that the component's inject overload for
     * its own static type is chosen; here the inject(ObsalioActivityWebView) overload is bound.
     */
    protected void inject(ObsalioDaggerComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        String url = getIntent().getStringExtra(ActionManager.EXTRA_WEB_URL);
        // Without an initialized component nothing can be injected, and without a URL there is
        // nothing to load, so the activity finishes at once; the return keeps the rest of onCreate
        // from running on a finishing activity.
        if (component == null || url == null) {
            finish();
            return;
        }
        // Injection must come before setUpWebView, because stateManager and requestSender are
        // passed to it as values and not read later.
        inject(component);
        setContentView(layoutId());
        View cancel = findViewById(R.id.obsalio_web_view_toolbar_cancel);
        // The cancel view is optional, so a layout without it still works and the activity can be
        // closed only from the page or by back navigation.
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        final View progressBar = findViewById(R.id.obsalio_web_view_progress_bar);
        WebView webView = findViewById(R.id.obsalio_web_view);
        // The onClose callback finishes this activity; it runs after the close broadcast has been
        // sent.
        setUpWebView(webView, stateManager, requestSender, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, progressBar);
        webView.loadUrl(url);
    }

    /**
     * Prepares a WebView for SDK web content (also used by Obsalio.handleWebContent).
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    static void setUpWebView(final WebView webView, final StateManager stateManager, final RequestSender requestSender,
                             final Runnable onClose, final View progressBar) {
        // Page script needs JavaScript enabled to reach the "Obsalio" object registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // progressBar may be null when a caller has none, so both callbacks check for it.
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // main thread, which is why the close step below is posted to the view.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void action(String json) {
                JsonObject data;
                try {
                    // Any input that is not a JSON object throws here and is only logged, with no
                    // event sent; for example "[1]" fails getAsJsonObject and malformed text fails
                    // parseString.
                    data = JsonParser.parseString(json).getAsJsonObject();
                } catch (Exception e) {
                    Obsalio.logger().d("Web content action is not a JSON object: " + json);
                    return;
                }
                // The event is sent before the close check, so a message with "close": true is
                // reported as well as acted on.
                requestSender.sendRequestEvent(new EventWebViewAction(data, stateManager.getPushInstanceId()));
                // Only a true value closes: {"close": true} closes, while {"close": false} or a
                // JSON without the key leaves the content open.
                if (data.has("close") && data.get("close").getAsBoolean()) {
                    // Posting moves the broadcast and the onClose callback onto the view's UI
                    // thread, where finishing an activity must happen.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            sendClose(webView.getContext());
                            onClose.run();
                        }
                    });
                }
            }
        }, "Obsalio");
    }

    /**
     * setPackage limits the close broadcast to receivers in this app's own package.
     */
    static void sendClose(Context context) {
        Intent intent = new Intent(ObsalioWebContentBroadcastReceiver.POPUP_ACTION_CLOSE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
