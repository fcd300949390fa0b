/*
 * Wires the choose-day fragment to its layout. bind looks up each required view by id, casts it
 * into the matching target field, and gives the first egg container a debounced click handler.
 * unbind clears the same fields so the fragment stops holding the view tree.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class ChooseEddAnimTempFragment$$ViewBinder<T extends ChooseEddAnimTempFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the layout, so
    // every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.iv_golden_egg_2, "field 'ivGoldenEgg2'");
    target.ivGoldenEgg2 = finder.castView(view, R.id.iv_golden_egg_2, "field 'ivGoldenEgg2'");
    view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'ivEggDay2'");
    target.ivEggDay2 = finder.castView(view, R.id.iv_egg_day2, "field 'ivEggDay2'");
    view = finder.findRequiredView(source, R.id.rl_egg_2, "field 'rlEgg2'");
    target.rlEgg2 = finder.castView(view, R.id.rl_egg_2, "field 'rlEgg2'");
    view = finder.findRequiredView(source, R.id.iv_egg_loading, "field 'ivEggLoading'");
    target.ivEggLoading = finder.castView(view, R.id.iv_egg_loading, "field 'ivEggLoading'");
    view = finder.findRequiredView(source, R.id.iv_golden_egg, "field 'ivGoldenEgg'");
    target.ivGoldenEgg = finder.castView(view, R.id.iv_golden_egg, "field 'ivGoldenEgg'");
    view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'ivEggDay1'");
    target.ivEggDay1 = finder.castView(view, R.id.iv_egg_day1, "field 'ivEggDay1'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.rl_egg_1, "field 'rlEgg1' and method 'onEgg1Clicked'");
    target.rlEgg1 = finder.castView(view, R.id.rl_egg_1, "field 'rlEgg1'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive before it resets itself on
    // the main thread, so a quick double tap reaches onEgg1Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEgg1Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exact_catlat, "field 'ivExactCatlat'");
    target.ivExactCatlat = finder.castView(view, R.id.iv_exact_catlat, "field 'ivExactCatlat'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the rl_egg_1 view.
    target.ivGoldenEgg2 = null;
    target.ivEggDay2 = null;
    target.rlEgg2 = null;
    target.ivEggLoading = null;
    target.ivGoldenEgg = null;
    target.ivEggDay1 = null;
    target.rlEgg1 = null;
    target.ivExactCatlat = null;
  }
}
