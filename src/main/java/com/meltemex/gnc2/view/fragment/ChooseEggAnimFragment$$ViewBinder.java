/*
 * Wires a ChooseEggAnimFragment to its views. bind looks up ten views by resource id in the given
 * source, casts each one to its field's type and stores it. It then routes clicks on the egg
 * holder to onEggsClicked, and unbind clears the same ten fields. The fragment calls bind after
 * building its wrapped view and unbind when that view is destroyed.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class ChooseEggAnimFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.ChooseEggAnimFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.rl_egg_1, "field 'rightEgg'");
    target.rightEgg = finder.castView(view, R.id.rl_egg_1, "field 'rightEgg'");
    view = finder.findRequiredView(source, R.id.rl_egg_2, "field 'leftEgg'");
    target.leftEgg = finder.castView(view, R.id.rl_egg_2, "field 'leftEgg'");
    view = finder.findRequiredView(source, R.id.ll_tebriks_container, "field 'llTebriks'");
    target.llTebriks = finder.castView(view, R.id.ll_tebriks_container, "field 'llTebriks'");
    view = finder.findRequiredView(source, R.id.ll_ontime_container, "field 'llOnTime'");
    target.llOnTime = finder.castView(view, R.id.ll_ontime_container, "field 'llOnTime'");
    view = finder.findRequiredView(source, R.id.tv_tebriks_next_day, "field 'tvNextDay'");
    target.tvNextDay = finder.castView(view, R.id.tv_tebriks_next_day, "field 'tvNextDay'");
    view = finder.findRequiredView(source, R.id.tv_click_for_reward, "field 'tvClickForReward'");
    target.tvClickForReward = finder.castView(view, R.id.tv_click_for_reward, "field 'tvClickForReward'");
    view = finder.findRequiredView(source, R.id.tv_reward_text, "field 'tvRewardText'");
    target.tvRewardText = finder.castView(view, R.id.tv_reward_text, "field 'tvRewardText'");
    // Fields follow the ids as written: the day1 image goes to mIvDayRight and the day2 image to
    // mIvDayLeft.
    view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'mIvDayRight'");
    target.mIvDayRight = finder.castView(view, R.id.iv_egg_day1, "field 'mIvDayRight'");
    view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'mIvDayLeft'");
    target.mIvDayLeft = finder.castView(view, R.id.iv_egg_day2, "field 'mIvDayLeft'");
    view = finder.findRequiredView(source, R.id.iv_golden_egg, "field 'mIvRightEgg'");
    target.mIvRightEgg = finder.castView(view, R.id.iv_golden_egg, "field 'mIvRightEgg'");
    // The holder is looked up only to attach the click and is not kept in a field.
    view = finder.findRequiredView(source, R.id.fl_eggs_holder, "method 'onEggsClicked'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onEggsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEggsClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rightEgg = null;
    target.leftEgg = null;
    target.llTebriks = null;
    target.llOnTime = null;
    target.tvNextDay = null;
    target.tvClickForReward = null;
    target.tvRewardText = null;
    target.mIvDayRight = null;
    target.mIvDayLeft = null;
    target.mIvRightEgg = null;
  }
}
