/*
 * Binds the fragment's seven view fields to views found by id in the inflated layout, and clears
 * them again. bind runs a required lookup for each id, casts the result to the field's declared
 * type and stores it on the target; unbind sets the same fields back to null.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class EarlyBirdTempFragment$$ViewBinder<T extends EarlyBirdTempFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView consumes it before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'ivEggDay2'");
        target.ivEggDay2 = finder.castView(view, R.id.iv_egg_day2, "field 'ivEggDay2'");
        view = finder.findRequiredView(source, R.id.rl_egg_2, "field 'rlEgg2'");
        target.rlEgg2 = finder.castView(view, R.id.rl_egg_2, "field 'rlEgg2'");
        view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'ivEggDay1'");
        target.ivEggDay1 = finder.castView(view, R.id.iv_egg_day1, "field 'ivEggDay1'");
        view = finder.findRequiredView(source, R.id.rl_egg_1, "field 'rlEgg1'");
        target.rlEgg1 = finder.castView(view, R.id.rl_egg_1, "field 'rlEgg1'");
        view = finder.findRequiredView(source, R.id.tv_remaining_time, "field 'tvRemainingTime'");
        target.tvRemainingTime = finder.castView(view, R.id.tv_remaining_time, "field 'tvRemainingTime'");
        view = finder.findRequiredView(source, R.id.tv_additional_info, "field 'tvAdditionalInfo'");
        target.tvAdditionalInfo = finder.castView(view, R.id.tv_additional_info, "field 'tvAdditionalInfo'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    @Override
    public void unbind(T target) {
        target.ivEggDay2 = null;
        target.rlEgg2 = null;
        target.ivEggDay1 = null;
        target.rlEgg1 = null;
        target.tvRemainingTime = null;
        target.tvAdditionalInfo = null;
        target.llBottom = null;
    }
}
