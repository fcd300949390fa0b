/*
 * Connects the login screen's views and click handlers to a LoginActivity instance. bind looks up
 * each view by resource id in the given source, casts it into the matching field, and for four ids
 * attaches a debounced click listener that calls a method on the target. unbind clears the view
 * fields again. bind must run after the layout is set, and the fields hold views only between bind
 * and unbind.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class LoginActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with the quoted description instead of leaving a field null. The single local view variable is
   * reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    // The listener goes on the view that was just bound, so a click on the left toolbar icon
    // reaches onViewClicked with that view. The debouncing base class drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    target.tvToolbarRight = finder.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha'");
    target.ivCaptcha = finder.castView(view, R.id.iv_captcha, "field 'ivCaptcha'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.ll_captcha, "field 'llCaptcha'");
    target.llCaptcha = finder.castView(view, R.id.ll_captcha, "field 'llCaptcha'");
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'forgotPAssword'");
    target.tvForgotPassword = finder.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPAssword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueRegister'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
    // The refresh icon is wired only for clicks and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  /**
   * Only the ten view fields are set to null here. The click listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.ivToolbarLeft = null;
    target.tvToolbarRight = null;
    target.etNumber = null;
    target.etPassword = null;
    target.ivCaptcha = null;
    target.etCaptcha = null;
    target.llCaptcha = null;
    target.tvForgotPassword = null;
    target.tvContinue = null;
    target.activityRegister = null;
  }
}
