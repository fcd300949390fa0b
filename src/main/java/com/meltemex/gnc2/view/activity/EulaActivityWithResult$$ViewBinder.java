/*
 * Wires EulaActivityWithResult's layout to the activity. bind stores the web view and the two
 * answer text views in fields and attaches debounced click listeners that call onSuccessClicked,
 * onFailClicked and onBackButtonClick. unbind nulls the three fields; the back button is given a
 * listener but is not stored.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

public class EulaActivityWithResult$$ViewBinder<T extends EulaActivityWithResult> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onSuccessClicked'");
    target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onSuccessClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'onFailClicked'");
    target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onFailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_backButton, "method 'onBackButtonClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBackButtonClick();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.tvSuccess = null;
    target.tvFail = null;
  }
}
