/*
 * Binds the views of CatlatInfoActivity through ButterKnife. bind stores the detail layout and the
 * choose-day text in fields, and gives each of the three views a debounced click listener. The
 * listeners forward to onLookDetailClicked, onChooseClicked and onBackClicked, and unbind nulls
 * the two stored fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class CatlatInfoActivity$$ViewBinder<T extends CatlatInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so all three ids must exist in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.ll_look_detail, "field 'llDetail' and method 'onLookDetailClicked'");
    target.llDetail = finder.castView(view, R.id.ll_look_detail, "field 'llDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_day, "field 'tvChooseDay' and method 'onChooseClicked'");
    target.tvChooseDay = finder.castView(view, R.id.tv_choose_day, "field 'tvChooseDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseClicked();
      }
    });
    // The back image is needed only for its click, so it gets a listener but no field, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_crackegg_back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llDetail = null;
    target.tvChooseDay = null;
  }
}
