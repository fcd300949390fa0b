/*
 * Binds the toolbar back image of ComeInClickActivity to its field through ButterKnife and
 * forwards debounced clicks on it to backClicked; unbind clears the field.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class ComeInClickActivity$$ViewBinder<T extends ComeInClickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeftBack' and method 'backClicked'");
    target.ivLeftBack = finder.castView(view, R.id.iv_toolbar_left, "field 'ivLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivLeftBack = null;
  }
}
