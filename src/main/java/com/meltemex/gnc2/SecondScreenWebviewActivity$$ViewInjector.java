/*
 * Binds the second-screen web view activity's three views by resource id onto its fields after the
 * base menu activity's bindings, and clears them in reset.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SecondScreenWebviewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.SecondScreenWebviewActivity target, Object source) {
        // The parent injector runs first so the inherited menu fields are set before this
        // subclass's own fields; reset keeps the same order.
        BaseMenuActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
        target.mBackIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = (WebView) view;
        view = finder.findRequiredView(source, R.id.close_connection, "field 'closeConnectionBtn'");
        target.closeConnectionBtn = (ImageView) view;
    }

    public static void reset(com.meltemex.gnc2.SecondScreenWebviewActivity target) {
        BaseMenuActivity$$ViewInjector.reset(target);
        target.mBackIv = null;
        target.mWebview = null;
        target.closeConnectionBtn = null;
    }
}
