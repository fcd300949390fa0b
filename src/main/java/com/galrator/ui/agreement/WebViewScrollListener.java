/*
 * Forwards a view's scroll changes to AgreementFragment.onWebViewScrolled, adding the web view and
 * fragment captured at construction.
 */
package com.galrator.ui.agreement;

import android.view.View;

import com.galrator.customviews.BaseWebViewCustomView;

public final class WebViewScrollListener implements View.OnScrollChangeListener {
    public final BaseWebViewCustomView webView;
    public final AgreementFragment fragment;

    public WebViewScrollListener(BaseWebViewCustomView webView, AgreementFragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scrolled view and both old and new offsets are passed through unchanged, with the
        // stored web view and fragment first.
        AgreementFragment.onWebViewScrolled(this.webView, this.fragment, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
