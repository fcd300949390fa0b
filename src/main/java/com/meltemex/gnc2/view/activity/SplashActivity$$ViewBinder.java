/*
 * Connects SplashActivity's layout to the activity. bind looks up each required view by id in the
 * source and stores it in the matching target field. It also hooks the register, login and
 * without-login views to the activity's methods through debouncing click listeners. unbind clears
 * the seven stored view fields so the activity stops holding the views; the click listeners stay
 * attached to the views themselves.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class SplashActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the text names the field
    // and method for that failure's message.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.iv_logo_tag_line, "field 'iv_logo_tag_line'");
    target.iv_logo_tag_line = finder.castView(view, R.id.iv_logo_tag_line, "field 'iv_logo_tag_line'");
    view = finder.findRequiredView(source, R.id.iv_registerButton, "field 'iv_registerButton' and method 'register'");
    target.iv_registerButton = finder.castView(view, R.id.iv_registerButton, "field 'iv_registerButton'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // register only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loginButton, "field 'iv_loginButton' and method 'login'");
    target.iv_loginButton = finder.castView(view, R.id.iv_loginButton, "field 'iv_loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_leftPanel, "field 'rl_leftPanel'");
    // The three panels are plain View fields, so they are stored without a cast.
    target.rl_leftPanel = view;
    view = finder.findRequiredView(source, R.id.rl_rightPanel, "field 'rl_rightPanel'");
    target.rl_rightPanel = view;
    view = finder.findRequiredView(source, R.id.ll_logo_layout, "field 'll_logo_layout'");
    target.ll_logo_layout = view;
    // tv_without_login gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_without_login, "method 'withoutLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withoutLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_logo = null;
    target.iv_logo_tag_line = null;
    target.iv_registerButton = null;
    target.iv_loginButton = null;
    target.rl_leftPanel = null;
    target.rl_rightPanel = null;
    target.ll_logo_layout = null;
  }
}
