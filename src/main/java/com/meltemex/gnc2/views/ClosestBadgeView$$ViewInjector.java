/*
 * Binds the five child views of a ClosestBadgeView to its fields, and clears them again. inject
 * looks up each id in the given source through the finder and casts the result to the field's
 * type. A missing id throws, and the quoted field description goes into the error. reset nulls the
 * same five fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class ClosestBadgeView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClosestBadgeView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.friendCountTv, "field 'mFriendCountTv'");
    target.mFriendCountTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
  }

  /**
   * Nulls every field that inject set, so the target no longer holds references to those child
   * views.
   */
  public static void reset(ClosestBadgeView target) {
    target.mHeader = null;
    target.mImageView = null;
    target.mProgressbar = null;
    target.mFriendCountTv = null;
    target.mTextView = null;
  }
}
