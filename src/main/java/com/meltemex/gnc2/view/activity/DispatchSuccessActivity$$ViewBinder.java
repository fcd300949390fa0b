/*
 * Connects DispatchSuccessActivity's views from its layout. bind looks up the back button, title
 * and description by id, stores them in the activity's fields and gives the back button a
 * debounced click listener that calls onBackIconClick. unbind clears the three fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class DispatchSuccessActivity$$ViewBinder<T extends DispatchSuccessActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.ib_backButton_dispatch, "field 'dispatchBack' and method 'onBackIconClick'");
    target.dispatchBack = finder.castView(view, R.id.ib_backButton_dispatch, "field 'dispatchBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBackIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_dispatch_title, "field 'textDispatchTitle'");
    target.textDispatchTitle = finder.castView(view, R.id.text_dispatch_title, "field 'textDispatchTitle'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_desc, "field 'tvDispatchDesc'");
    target.tvDispatchDesc = finder.castView(view, R.id.tv_dispatch_desc, "field 'tvDispatchDesc'");
  }

  @Override public void unbind(T target) {
    target.dispatchBack = null;
    target.textDispatchTitle = null;
    target.tvDispatchDesc = null;
  }
}
