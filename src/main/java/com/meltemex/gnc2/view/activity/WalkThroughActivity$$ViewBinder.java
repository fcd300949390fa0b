/*
 * Binds WalkThroughActivity's view pager and its page indicator by id and clears both on unbind;
 * if either id is missing from the layout, bind fails and names the field.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity$$ViewBinder<T extends WalkThroughActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pager field is named paper, while its layout id is viewpager.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'paper'");
    target.paper = finder.castView(view, R.id.viewpager, "field 'paper'");
    view = finder.findRequiredView(source, R.id.onboarding_indicator, "field 'onboarding_indicator'");
    target.onboarding_indicator = finder.castView(view, R.id.onboarding_indicator, "field 'onboarding_indicator'");
  }

  @Override
  public void unbind(T target) {
    target.paper = null;
    target.onboarding_indicator = null;
  }
}
