/*
 * Binds the success screen's amount text and close icon into the activity's fields. Debounced taps
 * on the icon go to onViewClicked, and unbind nulls both fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class SendMoneySuccessActivity$$ViewBinder<T extends SendMoneySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_sent, "field 'tvMoneySent'");
    target.tvMoneySent = finder.castView(view, R.id.tv_money_sent, "field 'tvMoneySent'");
    // This view is both stored and clicked, so its lookup description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMoneySent = null;
    target.ivClose = null;
  }
}
