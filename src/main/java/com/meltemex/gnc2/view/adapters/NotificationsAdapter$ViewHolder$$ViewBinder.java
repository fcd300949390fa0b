/*
 * Connects the six view fields of a NotificationsAdapter row holder to the views in its row
 * layout, and clears them again. bind looks up each id with findRequiredView and then casts the
 * result to the field's type with castView; the quoted field name is the description passed along
 * with each lookup. unbind sets every field back to null, so the holder keeps no references to
 * those views.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class NotificationsAdapter$ViewHolder$$ViewBinder<T extends NotificationsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentText, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.contentText, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow'");
    target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
    view = finder.findRequiredView(source, R.id.ll_pay_now, "field 'llPayNow'");
    target.llPayNow = finder.castView(view, R.id.ll_pay_now, "field 'llPayNow'");
    view = finder.findRequiredView(source, R.id.iv_isReadIcon, "field 'ivIsReadIcon'");
    target.ivIsReadIcon = finder.castView(view, R.id.iv_isReadIcon, "field 'ivIsReadIcon'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  @Override public void unbind(T target) {
    target.contentText = null;
    target.tvPayNow = null;
    target.llPayNow = null;
    target.ivIsReadIcon = null;
    target.tvHour = null;
    target.rlRoot = null;
  }
}
