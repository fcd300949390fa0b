/*
 * Connects the three views of the early-bird layout to EarlyBirdFragment's fields and clears them
 * again: bind looks each id up in the given source and casts it to the field's declared type, and
 * unbind sets the same fields to null.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class EarlyBirdFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.EarlyBirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'mIvDay1'");
    target.mIvDay1 = finder.castView(view, R.id.iv_egg_day1, "field 'mIvDay1'");
    view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'mIvDay2'");
    target.mIvDay2 = finder.castView(view, R.id.iv_egg_day2, "field 'mIvDay2'");
    view = finder.findRequiredView(source, R.id.tv_remaining_time, "field 'mTvRemainingTime'");
    target.mTvRemainingTime = finder.castView(view, R.id.tv_remaining_time, "field 'mTvRemainingTime'");
  }

  @Override
  public void unbind(T target) {
    target.mIvDay1 = null;
    target.mIvDay2 = null;
    target.mTvRemainingTime = null;
  }
}
