/*
 * Binds the five annotated fields of FriendItemView by resource id. The name and level views are
 * cast to FontTextView, so the layout must declare that class for those ids. A missing id fails
 * with the field named in the description, and a view of the wrong type fails the cast. reset
 * nulls all five fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class FriendItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.FriendItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frameIv, "field 'mFrameIv'");
    target.mFrameIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'mNameTv'");
    target.mNameTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.userlevelTv, "field 'mUserlevelTv'");
    target.mUserlevelTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
  }

  /**
   * Clears the references so the target no longer holds its child views.
   */
  public static void reset(com.meltemex.gnc2.views.FriendItemView target) {
    target.mFrameIv = null;
    target.mNameTv = null;
    target.mUserlevelTv = null;
    target.mRootLayout = null;
    target.mImageView = null;
  }
}
