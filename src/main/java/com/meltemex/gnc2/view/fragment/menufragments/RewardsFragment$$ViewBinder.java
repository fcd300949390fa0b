/*
 * Wires a RewardsFragment's pager and tab strip to the views with those ids in the inflated
 * layout, and nulls both fields on unbind. Because findRequiredView is used, binding throws if
 * either id is missing from the layout.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.R;

public class RewardsFragment$$ViewBinder<T extends RewardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabs = null;
  }
}
