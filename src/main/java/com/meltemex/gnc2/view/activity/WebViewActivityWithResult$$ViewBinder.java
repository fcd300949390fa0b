/*
 * Binds WebViewActivityWithResult's web view by id and routes taps on ib_backButton to
 * onBackButtonClick through a debouncing listener; unbind clears only the web view, since the
 * button is not stored.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class WebViewActivityWithResult$$ViewBinder<T extends WebViewActivityWithResult> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // A missing ib_backButton id fails binding, with the method name in the message.
    view = finder.findRequiredView(source, R.id.ib_backButton, "method 'onBackButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
