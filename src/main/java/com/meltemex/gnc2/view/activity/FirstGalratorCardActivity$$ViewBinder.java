/*
 * Wires FirstGalratorCardActivity to its layout. bind looks up each view by id, casts it into the
 * matching activity field, and attaches debounced click listeners that forward to the activity's
 * handler methods; unbind clears the fields. Each lookup is required, so a layout missing one of
 * these ids fails during bind rather than leaving a field null. The quoted descriptions appear
 * only in that failure message.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class FirstGalratorCardActivity$$ViewBinder<T extends FirstGalratorCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_create_virtual_card, "field 'tvCreateVirtualCard' and method 'onViewClicked'");
    target.tvCreateVirtualCard = finder.castView(view, R.id.tv_create_virtual_card, "field 'tvCreateVirtualCard'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_galrator_link, "field 'tvGalratorLink' and method 'onGalratorLinkClicked'");
    target.tvGalratorLink = finder.castView(view, R.id.tv_galrator_link, "field 'tvGalratorLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalratorLinkClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = finder.castView(view, R.id.ll_desc, "field 'llDesc'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.tvTitle = null;
    target.tvCreateVirtualCard = null;
    target.tvGalratorLink = null;
    target.ivClose = null;
    target.llDesc = null;
  }
}
