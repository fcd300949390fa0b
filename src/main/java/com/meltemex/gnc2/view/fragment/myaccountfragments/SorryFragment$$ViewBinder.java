/*
 * Connects SorryFragment's btnTikDiye and tvText fields to the views with ids btn_tik_diye_gel and
 * et_continue, and routes debounced clicks on btn_tik_diye_gel to comeInClickCLicked. Each view is
 * looked up as required and cast to its field's type; unbind only nulls both fields.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class SorryFragment$$ViewBinder<T extends SorryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tik_diye_gel, "field 'btnTikDiye' and method 'comeInClickCLicked'");
    target.btnTikDiye = finder.castView(view, R.id.btn_tik_diye_gel, "field 'btnTikDiye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comeInClickCLicked();
      }
    });
    target.tvText = finder.castView(finder.findRequiredView(source, R.id.et_continue, "field 'tvText'"), R.id.et_continue, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.btnTikDiye = null;
    target.tvText = null;
  }
}
