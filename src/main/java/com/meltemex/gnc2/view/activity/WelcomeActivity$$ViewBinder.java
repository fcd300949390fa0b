/*
 * Looks up the required view with id playerViewExo in the source and casts it into the activity's
 * playerView field; unbind sets that field back to null so the activity no longer holds the view.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import com.meltemex.gnc2.R;

public class WelcomeActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.WelcomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playerViewExo, "field 'playerView'");
    target.playerView = finder.castView(view, R.id.playerViewExo, "field 'playerView'");
  }

  @Override public void unbind(T target) {
    target.playerView = null;
  }
}
