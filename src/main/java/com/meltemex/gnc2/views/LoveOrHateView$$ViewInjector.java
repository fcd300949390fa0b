/*
 * Binds the views of an inflated LoveOrHateView layout to the target's fields and wires both vote
 * icons to checkboxClicked. inject looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and stores it, so a layout view of another type fails with a
 * ClassCastException. reset clears the same twelve fields that inject sets and leaves the click
 * listeners on the views.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class LoveOrHateView$$ViewInjector {
  /**
   * target is final because the two anonymous listeners below capture it and call back into it on
   * each tap.
   */
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.LoveOrHateView target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when source has no view with
    // that id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.likePercentage, "field 'mLikePercentage'");
    target.mLikePercentage = (ArcView) view;
    view = finder.findRequiredView(source, R.id.loveCb, "field 'mLoveCb' and method 'checkboxClicked'");
    target.mLoveCb = (ImageView) view;
    // The love and hate icons share checkboxClicked, which tells them apart by the tapped view's
    // id. The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkboxClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unlikePercentage, "field 'mUnlikePercentage'");
    target.mUnlikePercentage = (ArcView) view;
    view = finder.findRequiredView(source, R.id.hateCb, "field 'mHateCb' and method 'checkboxClicked'");
    target.mHateCb = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkboxClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loveFl, "field 'mLoveFl'");
    target.mLoveFl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.hateFl, "field 'mHateFl'");
    target.mHateFl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ratingsTextLl, "field 'mRatingsTextLl'");
    target.mRatingsTextLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loveTv, "field 'mLoveTv'");
    target.mLoveTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.hateTv, "field 'mHateTv'");
    target.mHateTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.questionTv, "field 'mQuestionTv'");
    target.mQuestionTv = (TextView) view;
  }

  public static void reset(com.meltemex.gnc2.views.LoveOrHateView target) {
    target.mHeader = null;
    target.mImageView = null;
    target.mLikePercentage = null;
    target.mLoveCb = null;
    target.mUnlikePercentage = null;
    target.mHateCb = null;
    target.mLoveFl = null;
    target.mHateFl = null;
    target.mRatingsTextLl = null;
    target.mLoveTv = null;
    target.mHateTv = null;
    target.mQuestionTv = null;
  }
}
