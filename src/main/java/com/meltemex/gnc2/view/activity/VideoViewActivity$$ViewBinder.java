/*
 * Binds the single VideoView of the playback screen into mVw and clears it on unbind.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class VideoViewActivity$$ViewBinder<T extends VideoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vw, "field 'mVw'");
    target.mVw = finder.castView(view, R.id.vw, "field 'mVw'");
  }

  @Override public void unbind(T target) {
    target.mVw = null;
  }
}
