/*
 * Binds ProfileHeaderView's image, layout and text fields to their views in source and wires the
 * settings icon to startSettingsActivity. reset clears all six fields but leaves the listener on
 * the view. Each lookup fails with the quoted description when its id is missing, and each cast
 * fails if the layout's view has another type.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class ProfileHeaderView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.ProfileHeaderView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profileIv, "field 'mProfileIv'");
    target.mProfileIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.settingsIv, "field 'mSettingsIv' and method 'startSettingsActivity'");
    target.mSettingsIv = (ImageView) view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startSettingsActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.frameIv, "field 'mFrameIv'");
    target.mFrameIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.menuProfileRl, "field 'mMenuProfileRl'");
    target.mMenuProfileRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'mUserNameTv'");
    target.mUserNameTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.userlevelTv, "field 'mUserlevelTv'");
    target.mUserlevelTv = (FontTextView) view;
  }

  public static void reset(com.meltemex.gnc2.views.ProfileHeaderView target) {
    target.mProfileIv = null;
    target.mSettingsIv = null;
    target.mFrameIv = null;
    target.mMenuProfileRl = null;
    target.mUserNameTv = null;
    target.mUserlevelTv = null;
  }
}
