/*
 * Binds GameActivity.wvGame to the WebView with id wvGame and nulls it on unbind; the lookup is
 * required, so a layout without that id fails in bind.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvGame, "field 'wvGame'");
    target.wvGame = finder.castView(view, R.id.wvGame, "field 'wvGame'");
  }

  @Override
  public void unbind(T target) {
    target.wvGame = null;
  }
}
