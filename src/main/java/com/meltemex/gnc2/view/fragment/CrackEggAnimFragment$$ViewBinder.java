/*
 * Binds the views of CrackEggAnimFragment's layout to the fragment's package-private fields and
 * wires two click handlers, the way ButterKnife does when ButterKnife.bind is called with the
 * fragment. bind must run after the layout is inflated, because every lookup is required and fails
 * for a missing id. unbind clears only the stored view fields and leaves the click listeners on
 * the views.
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

public class CrackEggAnimFragment$$ViewBinder<T extends CrackEggAnimFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks a view up by id and casts it to the field's type. The description string
        // is used in the error message when the view is missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.iv_golden_egg, "field 'ivEgg'");
        target.ivEgg = (ImageView) finder.castView(view, R.id.iv_golden_egg, "field 'ivEgg'");
        view = (View) finder.findRequiredView(source, R.id.iv_golden_egg_2, "field 'ivEgg2'");
        target.ivEgg2 = (ImageView) finder.castView(view, R.id.iv_golden_egg_2, "field 'ivEgg2'");
        // The layout id rl_egg_1 becomes rightEgg and rl_egg_2 becomes leftEgg, so the fragment's
        // animation code refers to the eggs by these field names.
        view = (View) finder.findRequiredView(source, R.id.rl_egg_1, "field 'rightEgg'");
        target.rightEgg = (RelativeLayout) finder.castView(view, R.id.rl_egg_1, "field 'rightEgg'");
        view = (View) finder.findRequiredView(source, R.id.rl_egg_2, "field 'leftEgg'");
        target.leftEgg = (RelativeLayout) finder.castView(view, R.id.rl_egg_2, "field 'leftEgg'");
        view = (View) finder.findRequiredView(source, R.id.iv_egg_day1, "field 'ivEggDay1'");
        target.ivEggDay1 = (ImageView) finder.castView(view, R.id.iv_egg_day1, "field 'ivEggDay1'");
        view = (View) finder.findRequiredView(source, R.id.iv_egg_day2, "field 'ivEggDay2'");
        target.ivEggDay2 = (ImageView) finder.castView(view, R.id.iv_egg_day2, "field 'ivEggDay2'");
        view = (View) finder.findRequiredView(source, R.id.ll_catlat_container, "field 'llCatlatContainer'");
        target.llCatlatContainer = (LinearLayout) finder.castView(view, R.id.ll_catlat_container, "field 'llCatlatContainer'");
        view = (View) finder.findRequiredView(source, R.id.tebriks_holder, "field 'tebriksHolder'");
        target.tebriksHolder = (LinearLayout) finder.castView(view, R.id.tebriks_holder, "field 'tebriksHolder'");
        view = (View) finder.findRequiredView(source, R.id.tv_tebriks_days, "field 'tvTebrikDays'");
        target.tvTebrikDays = (TextView) finder.castView(view, R.id.tv_tebriks_days, "field 'tvTebrikDays'");
        // The button and the detail container are not kept as fields; only their clicks are routed
        // to the fragment. DebouncingOnClickListener ignores further clicks until the current one
        // has been handled, so a quick double tap calls the target method once.
        view = (View) finder.findRequiredView(source, R.id.btn_catlat, "method 'btn_catlat_clicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btn_catlat_clicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_detail_container, "method 'onDetailClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDetailClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy. The fields
        // stay unusable until bind runs again.
        target.ivEgg = null;
        target.ivEgg2 = null;
        target.rightEgg = null;
        target.leftEgg = null;
        target.ivEggDay1 = null;
        target.ivEggDay2 = null;
        target.llCatlatContainer = null;
        target.tebriksHolder = null;
        target.tvTebrikDays = null;
    }
}
