/*
 * Looks up each child view of a RewardItem by resource ID and stores it, cast to its widget type,
 * in the matching field of the target. reset clears those same fields to null so the target stops
 * holding the views.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class RewardItem$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an ID is absent from source,
   * so all five views must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final RewardItem target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.specialIv, "field 'mSpecialIv'");
    target.mSpecialIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.usageDateTv, "field 'mUsageDateTv'");
    target.mUsageDateTv = (FontTextView) view;
  }

  /**
   * Needs no source, because it only drops the five references and leaves the views themselves
   * untouched.
   */
  public static void reset(RewardItem target) {
    target.mImageView = null;
    target.mSpecialIv = null;
    target.mTextView = null;
    target.mRootLayout = null;
    target.mUsageDateTv = null;
  }
}
