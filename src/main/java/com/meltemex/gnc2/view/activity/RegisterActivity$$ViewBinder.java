/*
 * Connects RegisterActivity's fields and click handlers to its layout through ButterKnife. bind
 * looks up each required view by id in source and casts it into the matching field of target. For
 * four of those ids it also attaches a DebouncingOnClickListener that forwards the tap to a method
 * on target. unbind nulls the same fields so the activity keeps no view references afterwards.
 * RegisterActivity.onCreate calls ButterKnife.bind(this), and no field can be used before that.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the inflated layout, using the quoted text
   * to name the field or method in the message, so every id below must exist in activity_register.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the back() click; target is final because the anonymous
    // listeners capture it.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'back'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    target.tvToolbarRight = finder.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_get_password, "field 'tvGetPassword'");
    target.tvGetPassword = finder.castView(view, R.id.tv_get_password, "field 'tvGetPassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The binding never disables tv_continue; continueRegister itself checks the ready flag on
    // every tap.
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueRegister'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegister();
      }
    });
    // Tapping rl_password runs sendSMStoGetPassword, which asks the presenter to send a one-time
    // password.
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'sendSMStoGetPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSMStoGetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.tool_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.ll_captcha, "field 'llCaptcha'");
    target.llCaptcha = finder.castView(view, R.id.ll_captcha, "field 'llCaptcha'");
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
    view = finder.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha'");
    target.ivCaptcha = finder.castView(view, R.id.iv_captcha, "field 'ivCaptcha'");
    // iv_refresh gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  /**
   * Clears exactly the twelve fields that bind assigned; the listeners set on the views are not
   * removed.
   */
  @Override
  public void unbind(T target) {
    target.ivToolbarLeft = null;
    target.tvToolbarRight = null;
    target.etNumber = null;
    target.tvGetPassword = null;
    target.etPassword = null;
    target.tvContinue = null;
    target.rlPassword = null;
    target.toolbar = null;
    target.etCaptcha = null;
    target.llCaptcha = null;
    target.activityRegister = null;
    target.ivCaptcha = null;
  }
}
