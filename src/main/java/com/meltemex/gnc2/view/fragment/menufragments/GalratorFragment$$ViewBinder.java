/*
 * Copies the card image view and the view pager out of an inflated GalratorFragment layout into
 * the fragment's fields, and clears both fields again on unbind.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

/**
 * Binds the card image and pager of GalratorFragment. Both ids are required in the layout.
 */
public class GalratorFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.menufragments.GalratorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_img, "field 'ivCardImg'");
    target.ivCardImg = finder.castView(view, R.id.iv_card_img, "field 'ivCardImg'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulling the fields drops the fragment's references to its views; GalratorFragment reaches this
   * through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.ivCardImg = null;
    target.viewPager = null;
  }
}
