/*
 * Wires the fragment's view fields to the inflated layout. bind looks up each required view by id
 * in source, casts it to the field's type and assigns it on target. It also attaches click
 * listeners that call the fragment's handlers for the start button and the detail container.
 * unbind clears the same ten view fields, so the fragment holds no views afterwards.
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

public class CrackEggTempFragment$$ViewBinder<T extends CrackEggTempFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method for clickable views.
   * findRequiredView fails with that text if the id is absent from source, so a layout missing one
   * of these ids breaks binding rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_golden_egg, "field 'ivEgg'");
    target.ivEgg = finder.castView(view, R.id.iv_golden_egg, "field 'ivEgg'");
    view = finder.findRequiredView(source, R.id.iv_golden_egg_2, "field 'ivEgg2'");
    target.ivEgg2 = finder.castView(view, R.id.iv_golden_egg_2, "field 'ivEgg2'");
    view = finder.findRequiredView(source, R.id.rl_egg_1, "field 'rlEgg'");
    target.rlEgg = finder.castView(view, R.id.rl_egg_1, "field 'rlEgg'");
    view = finder.findRequiredView(source, R.id.rl_egg_2, "field 'rlEgg2'");
    target.rlEgg2 = finder.castView(view, R.id.rl_egg_2, "field 'rlEgg2'");
    // The start button's view is both stored in ivCatlat and given the click listener below, so
    // one lookup serves the field and the handler.
    view = finder.findRequiredView(source, R.id.btn_catlat, "field 'ivCatlat' and method 'btn_catlat_clicked'");
    target.ivCatlat = finder.castView(view, R.id.btn_catlat, "field 'ivCatlat'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. A fast double tap therefore calls btn_catlat_clicked once and starts right_front
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btn_catlat_clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'ivEggDay1'");
    target.ivEggDay1 = finder.castView(view, R.id.iv_egg_day1, "field 'ivEggDay1'");
    view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'ivEggDay2'");
    target.ivEggDay2 = finder.castView(view, R.id.iv_egg_day2, "field 'ivEggDay2'");
    view = finder.findRequiredView(source, R.id.ll_catlat_tebrik_container, "field 'llTebrikContainer'");
    target.llTebrikContainer = finder.castView(view, R.id.ll_catlat_tebrik_container, "field 'llTebrikContainer'");
    view = finder.findRequiredView(source, R.id.tv_tebriks_days, "field 'tvTebrikDays'");
    target.tvTebrikDays = finder.castView(view, R.id.tv_tebriks_days, "field 'tvTebrikDays'");
    view = finder.findRequiredView(source, R.id.ll_detail_container, "field 'llDetailContainer' and method 'onDetailClicked'");
    target.llDetailContainer = finder.castView(view, R.id.ll_detail_container, "field 'llDetailContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDetailClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivEgg = null;
    target.ivEgg2 = null;
    target.rlEgg = null;
    target.rlEgg2 = null;
    target.ivCatlat = null;
    target.ivEggDay1 = null;
    target.ivEggDay2 = null;
    target.llTebrikContainer = null;
    target.tvTebrikDays = null;
    target.llDetailContainer = null;
  }
}
