/*
 * Connects CrackEggActivity's back button, found by iv_crackegg_back, to onBackClicked through a
 * debounced click listener. The lookup fails if the view is missing, and unbind has nothing to
 * clear because no field is stored.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class CrackEggActivity$$ViewBinder<T extends CrackEggActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_crackegg_back, "method 'onBackClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
