/*
 * Binds the view pager and tab layout of an inflated PackagesFragment layout into its fields and
 * clears them on unbind; binding fails if either id is absent.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class PackagesFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.menufragments.PackagesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  /**
   * Run from PackagesFragment.onDestroyView so the fragment holds no destroyed views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabs = null;
  }
}
