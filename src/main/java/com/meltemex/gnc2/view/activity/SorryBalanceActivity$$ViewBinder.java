/*
 * Attaches a debounced click listener on the required view tv_tıkla_gel that calls
 * onClickGoClicked. No fields are bound, so unbind has nothing to clear.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class SorryBalanceActivity$$ViewBinder<T extends SorryBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tıkla_gel, "method 'onClickGoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoClicked();
      }
    });
  }

  /**
   * Intentionally empty, because bind stores no references on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
