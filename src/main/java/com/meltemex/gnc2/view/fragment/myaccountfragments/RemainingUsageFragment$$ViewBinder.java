/*
 * Connects RemainingUsageFragment's tvGetPackage, buttonLayout and recyclerView fields to the
 * views with matching ids in source, and routes clicks on tv_get_package to getPackage. Each
 * lookup is required, so ButterKnife fails with the given description text if an id is missing.
 * unbind only nulls the three fields and leaves the click listener on the view.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class RemainingUsageFragment$$ViewBinder<T extends RemainingUsageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_package, "field 'tvGetPackage' and method 'getPackage'");
    target.tvGetPackage = finder.castView(view, R.id.tv_get_package, "field 'tvGetPackage'");
    // The debouncing listener drops a click that follows too closely on one already handled, so a
    // double tap does not call getPackage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPackage();
      }
    });
    target.buttonLayout = finder.castView(finder.findRequiredView(source, R.id.buttonLayout, "field 'buttonLayout'"), R.id.buttonLayout, "field 'buttonLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvGetPackage = null;
    target.buttonLayout = null;
    target.recyclerView = null;
  }
}
