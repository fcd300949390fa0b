/*
 * Binds WebViewActivity's web view, its back, forward and refresh images and the button bar by id,
 * and routes taps on the ib_backButton view to onBackButtonClick. Every lookup is required, so
 * bind fails and names the field or method if an id is absent.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
    target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
    view = finder.findRequiredView(source, R.id.imageViewNext, "field 'imageViewNext'");
    target.imageViewNext = finder.castView(view, R.id.imageViewNext, "field 'imageViewNext'");
    view = finder.findRequiredView(source, R.id.imageViewRefresh, "field 'imageViewRefresh'");
    target.imageViewRefresh = finder.castView(view, R.id.imageViewRefresh, "field 'imageViewRefresh'");
    view = finder.findRequiredView(source, R.id.ll_buttons_root, "field 'll_buttons_root'");
    target.ll_buttons_root = finder.castView(view, R.id.ll_buttons_root, "field 'll_buttons_root'");
    // This view only gets a listener and is not stored in a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ib_backButton, "method 'onBackButtonClick'");
    // The debouncing listener drops a repeat tap that arrives before it has been reset, so a quick
    // double tap triggers a single back.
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
    target.imageViewBack = null;
    target.imageViewNext = null;
    target.imageViewRefresh = null;
    target.ll_buttons_root = null;
  }
}
