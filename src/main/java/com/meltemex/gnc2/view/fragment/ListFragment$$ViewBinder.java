/*
 * Binds the opportunities list view to ListFragment's rvOpportunities field by id and nulls it on
 * unbind, which the fragment calls from onDestroyView.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class ListFragment$$ViewBinder<T extends ListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_opportunities, "field 'rvOpportunities'");
    target.rvOpportunities = finder.castView(view, R.id.rv_opportunities, "field 'rvOpportunities'");
  }

  @Override
  public void unbind(T target) {
    target.rvOpportunities = null;
  }
}
