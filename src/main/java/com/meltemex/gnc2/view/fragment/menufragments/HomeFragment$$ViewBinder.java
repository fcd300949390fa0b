package com.meltemex.gnc2.view.fragment.menufragments;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

/**
 * Binds viewPager and tabs from the layout. findRequiredView fails if either id is missing; unbind
 * clears both fields.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabs = null;
  }
}
