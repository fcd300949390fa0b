package com.meltemex.gnc2;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * Binds BaseActivity's views: the side menu's exit row, which is optional because only screens with the side
 * menu hold it.
 */
public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.exitRl);
    target.mExitRl = (RelativeLayout) view;
  }

  public static void reset(BaseActivity target) {
    target.mExitRl = null;
  }
}
