/*
 * Runs the base menu's view binding on top of BaseActivity's. It stores the two notification
 * counters and wires click handlers onto as many as four header icons. The counters are required
 * views. Each icon is looked up as optional and gets a listener only when the current layout
 * contains it, so screens without a back or menu icon still inject. Reset clears only the two
 * counter fields, because the listeners are not kept in fields.
 */
package com.meltemex.gnc2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontTextView;

public class BaseMenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseMenuActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.badgeNotificationTv, "field 'mBadgeNotificationTv'");
    target.mBadgeNotificationTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.rewardNotificationTv, "field 'mRewardNotificationTv'");
    target.mRewardNotificationTv = (FontTextView) view;
    view = finder.findOptionalView(source, R.id.menuIv);
    if (view != null) {
      // ButterKnife's debouncing listener drops repeated clicks that arrive before the current one
      // is done, so a quick double tap toggles the menu only once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.menuClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.gencaverIv);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.gencaverClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.backIv);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.backClick();
          }
        });
    }
    // gncIv is routed to backClick, the same as backIv, so either icon goes back.
    view = finder.findOptionalView(source, R.id.gncIv);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.backClick();
          }
        });
    }
  }

  public static void reset(BaseMenuActivity target) {
    // The parent reset runs first, which matches the order used in inject.
    BaseActivity$$ViewInjector.reset(target);
    target.mBadgeNotificationTv = null;
    target.mRewardNotificationTv = null;
  }
}
