/*
 * Wires MyFavouritesFragment to its layout. Each of the two RecyclerViews, the ViewFlipper and the
 * header view is looked up with findRequiredView, which throws if the id is absent from the
 * layout. The browse button gets a debounced click listener that calls
 * onBrowseOpportunitiesButtonClick. unbind nulls the four fields but leaves the listener on the
 * button.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class MyFavouritesFragment$$ViewBinder<T extends MyFavouritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_opportunities_current, "field 'rvOpportunitiesCurrent'");
    target.rvOpportunitiesCurrent = finder.castView(view, R.id.rv_opportunities_current, "field 'rvOpportunitiesCurrent'");
    view = finder.findRequiredView(source, R.id.rv_opportunities_past, "field 'rvOpportunitiesPast'");
    target.rvOpportunitiesPast = finder.castView(view, R.id.rv_opportunities_past, "field 'rvOpportunitiesPast'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
    // headerLayout is declared as a plain View, so it is assigned directly without castView.
    target.headerLayout = view;
    view = finder.findRequiredView(source, R.id.ll_browseOpportunitiesButton, "method 'onBrowseOpportunitiesButtonClick'");
    // DebouncingOnClickListener drops a click that follows right after another, so rapid taps run
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBrowseOpportunitiesButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvOpportunitiesCurrent = null;
    target.rvOpportunitiesPast = null;
    target.viewFlipper = null;
    target.headerLayout = null;
  }
}
