/*
 * Wires the user agreement screen's views into UserAgreementActivity. bind looks up each required
 * view by its resource id in the source and casts it into the matching field of the target. It
 * also attaches debounced click handlers that forward the back icon to onBackIconClick and the
 * continue label to accept. unbind clears the same twelve fields, so the activity must not use
 * them after unbinding.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class UserAgreementActivity$$ViewBinder<T extends UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the id is absent from the
    // layout, so every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onBackIconClick'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    // The debouncing listener collapses rapid repeat taps into one, so a double tap on back calls
    // onBackIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.chooseProfilePhotoLabel, "field 'chooseProfilePhotoLabel'");
    target.chooseProfilePhotoLabel = finder.castView(view, R.id.chooseProfilePhotoLabel, "field 'chooseProfilePhotoLabel'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.chck_custom, "field 'chckCustom'");
    target.chckCustom = finder.castView(view, R.id.chck_custom, "field 'chckCustom'");
    view = finder.findRequiredView(source, R.id.checkbox1TextView, "field 'checkbox1TextView'");
    target.checkbox1TextView = finder.castView(view, R.id.checkbox1TextView, "field 'checkbox1TextView'");
    view = finder.findRequiredView(source, R.id.checkbox1Layout, "field 'checkbox1Layout'");
    target.checkbox1Layout = finder.castView(view, R.id.checkbox1Layout, "field 'checkbox1Layout'");
    view = finder.findRequiredView(source, R.id.chck_ua, "field 'chckUa'");
    target.chckUa = finder.castView(view, R.id.chck_ua, "field 'chckUa'");
    view = finder.findRequiredView(source, R.id.IHaveReadAndAcceptCheckboxLayout, "field 'IHaveReadAndAcceptCheckboxLayout'");
    target.IHaveReadAndAcceptCheckboxLayout = finder.castView(view, R.id.IHaveReadAndAcceptCheckboxLayout, "field 'IHaveReadAndAcceptCheckboxLayout'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'accept'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    // The same debouncing keeps a quick double tap from calling accept twice and sending two
    // network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_user_agreement, "field 'activityUserAgreement'");
    target.activityUserAgreement = finder.castView(view, R.id.activity_user_agreement, "field 'activityUserAgreement'");
    view = finder.findRequiredView(source, R.id.tv_ua, "field 'tvUa'");
    target.tvUa = finder.castView(view, R.id.tv_ua, "field 'tvUa'");
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivToolbarLeft = null;
    target.toolbar = null;
    target.chooseProfilePhotoLabel = null;
    target.webView = null;
    target.chckCustom = null;
    target.checkbox1TextView = null;
    target.checkbox1Layout = null;
    target.chckUa = null;
    target.IHaveReadAndAcceptCheckboxLayout = null;
    target.tvContinue = null;
    target.activityUserAgreement = null;
    target.tvUa = null;
  }
}
