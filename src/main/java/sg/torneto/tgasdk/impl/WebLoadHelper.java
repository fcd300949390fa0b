/*
 * Holds one process-wide, weakly referenced listener for WebView page start and finish events;
 * setting a new one replaces the old, and getWebEvent returns null until set.
 */
package sg.torneto.tgasdk.impl;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebLoadHelper {
    private static WeakReference<TgaWebLoadEvent> event;

    public static WeakReference<TgaWebLoadEvent> getWebEvent() {
        return event;
    }

    public static void setWebLoadEvent(TgaWebLoadEvent event) {
        WebLoadHelper.event = new WeakReference<>(event);
    }

    public interface TgaWebLoadEvent {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url);
    }

}
