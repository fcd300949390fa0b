/*
 * Connects the amount and decimal inputs, the warning row and its text to EnterAmountFragment's
 * fields by id, casting each view to the field's declared type. unbind nulls those four fields so
 * the fragment no longer holds the views.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class EnterAmountFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.EnterAmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount_warning, "field 'tvAmountWarning'");
    target.tvAmountWarning = finder.castView(view, R.id.tv_amount_warning, "field 'tvAmountWarning'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.et_decimal, "field 'etDecimal'");
    target.etDecimal = finder.castView(view, R.id.et_decimal, "field 'etDecimal'");
    view = finder.findRequiredView(source, R.id.tv_amount_warning_text, "field 'tvAmountWarningText'");
    target.tvAmountWarningText = finder.castView(view, R.id.tv_amount_warning_text, "field 'tvAmountWarningText'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind, which the fragment calls from onDestroyView.
    target.tvAmountWarning = null;
    target.etAmount = null;
    target.etDecimal = null;
    target.tvAmountWarningText = null;
  }
}
