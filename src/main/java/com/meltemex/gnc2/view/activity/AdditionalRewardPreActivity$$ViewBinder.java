/*
 * Wires the views of AdditionalRewardPreActivity into its fields through ButterKnife and clears
 * them again. bind looks up each view by id, casts it into the matching field, and gives the back
 * image a click listener that calls crackEggback. unbind nulls the same four fields, so the
 * activity no longer holds references to its views.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class AdditionalRewardPreActivity$$ViewBinder<T extends AdditionalRewardPreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so the activity's layout must contain all four
    // ids or bind fails at once.
    view = finder.findRequiredView(source, R.id.iv_crackegg_back, "field 'mIvCrackeggBack' and method 'crackEggback'");
    target.mIvCrackeggBack = finder.castView(view, R.id.iv_crackegg_back, "field 'mIvCrackeggBack'");
    // A DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on the back
    // image reaches crackEggback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crackEggback();
      }
    });
    // The three text views are only stored; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.tv_pre_status, "field 'mTvPreStatus'");
    target.mTvPreStatus = finder.castView(view, R.id.tv_pre_status, "field 'mTvPreStatus'");
    view = finder.findRequiredView(source, R.id.tv_egg_reward_text, "field 'mTvEggRewardText'");
    target.mTvEggRewardText = finder.castView(view, R.id.tv_egg_reward_text, "field 'mTvEggRewardText'");
    view = finder.findRequiredView(source, R.id.tv_reward_text, "field 'mTvRewardText'");
    target.mTvRewardText = finder.castView(view, R.id.tv_reward_text, "field 'mTvRewardText'");
  }

  @Override
  public void unbind(T target) {
    target.mIvCrackeggBack = null;
    target.mTvPreStatus = null;
    target.mTvEggRewardText = null;
    target.mTvRewardText = null;
  }
}
