/*
 * Chrome client that logs page console output and answers geolocation prompts and script confirm()
 * calls with native dialogs. It also allows network images once a page reaches full progress and
 * forwards page titles to the SdkWebView's WebViewEvent. Both the dialog context and the view are
 * held through WeakReferences, so each callback checks them and falls back once they are
 * collected. In that case geolocation is denied, confirm returns without a dialog, and the
 * progress and title updates are skipped.
 */
package sg.torneto.common.web.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import sg.torneto.common.logs.SdkLogUtils;

public class WebChromeClientEx extends WebChromeClient {

    /**
     * Used only to build dialogs, so it must be a context that can show them, such as an Activity.
     */
    private WeakReference<Context> mContext;
    private WeakReference<SdkWebView> mWebView;


    public WebChromeClientEx(Context context, SdkWebView webView) {
        this.mContext = new WeakReference(context);
        this.mWebView = new WeakReference(webView);
    }

    /**
     * Every message text goes to the SDK debug log, while level and source line are dropped;
     * returning super's result leaves the platform's own console handling unchanged.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean console = super.onConsoleMessage(consoleMessage);
        String message = consoleMessage.message();
        SdkLogUtils.d(message);
        return console;
    }

    /**
     * The decision goes to callback with retain false, so it is not remembered and the page is
     * asked again next time. OK grants, while Cancel or cancelling the dialog denies.
     */
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);

        Context context = mContext == null ? null : mContext.get();
        if (context == null) {
            // With no context to show a dialog in, the request is denied at once.
            callback.invoke(origin, false, false);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(origin + " wants to use your location");
        builder.setTitle("Confirm");
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, true, false);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, false, false);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                callback.invoke(origin, false, false);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Returning true tells the WebView that this client handles the confirm, so the JsResult has
     * to be resolved here: OK confirms, while Cancel, back or cancelling the dialog cancels. When
     * the context is gone it returns true without showing a dialog.
     */
    public boolean onJsConfirm(final WebView view, String url, String message,
            final JsResult result) {

        if (mContext == null) {
            return true;
        }

        Context context = mContext.get();
        if (context == null) {
            return true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("Confirm");
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        // Back cancels the result and returns false so the dialog's own back handling still
        // dismisses it; every other key is consumed by returning true.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    result.cancel();
                    return false;
                }
                return true;
            }
        });
        builder.create();
        builder.show();
        return true;

    }

    /**
     * Once progress reaches 100, network images are allowed again on the view's settings; below
     * 100, or after the SdkWebView has been collected, nothing changes.
     */
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (mWebView == null) {
            return;
        }

        SdkWebView sdkWebView = mWebView.get();

        if (newProgress >= 100 && sdkWebView != null) {
            view.getSettings().setBlockNetworkImage(false);
        }

    }

    /**
     * Forwards the title with the SdkWebView rather than the view argument.
     */
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (mWebView == null) {
            return;
        }

        SdkWebView sdkWebView = mWebView.get();
        if (sdkWebView == null) {
            return;
        }

        SdkWebView.WebViewEvent event = sdkWebView.webEvent;
        if (event != null) {
            event.onReceivedTitle(sdkWebView, title);
        }

    }

}
