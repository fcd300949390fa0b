/*
 * Wires the video list screen's back button, list, toolbar and title into VideoListActivity. bind
 * looks up each required view by id and casts it into the target's field, and unbind clears those
 * four fields again.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_backButton, "field 'mIbBackButton' and method 'onBackIconClick'");
    target.mIbBackButton = finder.castView(view, R.id.ib_backButton, "field 'mIbBackButton'");
    // The listener is debounced, so a quick double tap on back reaches onBackIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rw, "field 'mRw'");
    target.mRw = finder.castView(view, R.id.rw, "field 'mRw'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIbBackButton = null;
    target.mRw = null;
    target.mToolbar = null;
    target.mTvName = null;
  }
}
