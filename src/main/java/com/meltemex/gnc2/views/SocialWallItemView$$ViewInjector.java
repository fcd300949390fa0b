/*
 * Looks up the seven child views of a SocialWallItemView by resource ID and assigns each one, cast
 * to its widget type, to the target's matching field. reset nulls the same seven fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class SocialWallItemView$$ViewInjector {
  /**
   * Each lookup fails with an error naming the quoted field if the ID is missing from source, so
   * the layout must contain all seven views for binding to finish.
   */
  public static void inject(ButterKnife.Finder finder, final SocialWallItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profileIv, "field 'mProfileIv'");
    target.mProfileIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.frameIv, "field 'mFrameIv'");
    target.mFrameIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'mUserNameTv'");
    target.mUserNameTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textLl, "field 'mTextLl'");
    target.mTextLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.menuProfileRl, "field 'mMenuProfileRl'");
    target.mMenuProfileRl = (RelativeLayout) view;
  }

  /**
   * Leaves the views themselves untouched and clears only the target's references to them.
   */
  public static void reset(SocialWallItemView target) {
    target.mProfileIv = null;
    target.mFrameIv = null;
    target.mUserNameTv = null;
    target.mTextView = null;
    target.mTextLl = null;
    target.mImageView = null;
    target.mMenuProfileRl = null;
  }
}
