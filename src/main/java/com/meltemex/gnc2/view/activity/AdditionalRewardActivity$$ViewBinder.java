/*
 * Connects AdditionalRewardActivity to its layout for ButterKnife. bind looks up six required
 * views and casts each into its field. It also gives iv_crackegg_back a debouncing click listener
 * that calls creckegg, without storing that view in a field. unbind nulls the six fields and
 * leaves the click listener in place.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class AdditionalRewardActivity$$ViewBinder<T extends AdditionalRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the ID is missing from the layout,
    // so each of these IDs must exist.
    view = finder.findRequiredView(source, R.id.iv_pariltiliyumurta, "field 'mIvEgg'");
    target.mIvEgg = finder.castView(view, R.id.iv_pariltiliyumurta, "field 'mIvEgg'");
    view = finder.findRequiredView(source, R.id.iv_hare_right, "field 'mIvHareRight'");
    target.mIvHareRight = finder.castView(view, R.id.iv_hare_right, "field 'mIvHareRight'");
    view = finder.findRequiredView(source, R.id.iv_hare_left, "field 'mIvHareLeft'");
    target.mIvHareLeft = finder.castView(view, R.id.iv_hare_left, "field 'mIvHareLeft'");
    view = finder.findRequiredView(source, R.id.tv_pre_status, "field 'mTvPreStatus'");
    target.mTvPreStatus = finder.castView(view, R.id.tv_pre_status, "field 'mTvPreStatus'");
    view = finder.findRequiredView(source, R.id.tv_egg_reward_text, "field 'mTvEggRewardText'");
    target.mTvEggRewardText = finder.castView(view, R.id.tv_egg_reward_text, "field 'mTvEggRewardText'");
    view = finder.findRequiredView(source, R.id.tv_reward_text, "field 'mTvRewardText'");
    target.mTvRewardText = finder.castView(view, R.id.tv_reward_text, "field 'mTvRewardText'");
    view = finder.findRequiredView(source, R.id.iv_crackegg_back, "method 'creckegg'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double tap
    // calls creckegg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.creckegg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvEgg = null;
    target.mIvHareRight = null;
    target.mIvHareLeft = null;
    target.mTvPreStatus = null;
    target.mTvEggRewardText = null;
    target.mTvRewardText = null;
  }
}
