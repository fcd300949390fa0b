/*
 * Binds the web view field and attaches debouncing click listeners to the finish text and the back
 * icon, both of which end in onBackPressed. Those two views get no fields, so unbind clears only
 * the web view reference.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class GencaverActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.GencaverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gencaverWv, "field 'mGencaverWv'");
    target.mGencaverWv = finder.castView(view, R.id.gencaverWv, "field 'mGencaverWv'");
    view = finder.findRequiredView(source, R.id.finishTv, "method 'finishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_backButton, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGencaverWv = null;
  }
}
