/*
 * Binds three views of CatlatSorryActivity through ButterKnife. The action text and the toolbar
 * back image are stored in fields and get debounced click listeners for onClickGoClicked and
 * backClicked. The detail text is only stored, and unbind nulls all three fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class CatlatSorryActivity$$ViewBinder<T extends CatlatSorryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tıkla_gel, "field 'tvTiklaGel' and method 'onClickGoClicked'");
    target.tvTiklaGel = finder.castView(view, R.id.tv_tıkla_gel, "field 'tvTiklaGel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoClicked();
      }
    });
    // findRequiredView throws when an id is absent, so each of the three ids must be present in
    // activity_sorry_catlat.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeftBack' and method 'backClicked'");
    target.ivLeftBack = finder.castView(view, R.id.iv_toolbar_left, "field 'ivLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    // tvDetail has no listener; CatlatSorryActivity writes to it only for corporate users.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiklaGel = null;
    target.ivLeftBack = null;
    target.tvDetail = null;
  }
}
