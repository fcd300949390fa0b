/*
 * Binds the ten child views of a CrowdSourcingView to its fields and wires two clicks. inject
 * looks up each id in source through the finder and casts the view to the field's type. For
 * callHelpIv and likeTv it also attaches a DebouncingOnClickListener that forwards to callHelp or
 * like. reset nulls all ten fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class CrowdSourcingView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final CrowdSourcingView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.piecesLl, "field 'mPiecesLl'");
    target.mPiecesLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.descTv, "field 'mDescTv'");
    target.mDescTv = (FontTextView) view;
    // The description names both the field and the method, so an error for a missing id says what
    // the view was needed for.
    view = finder.findRequiredView(source, R.id.callHelpIv, "field 'mCallHelpIv' and method 'callHelp'");
    target.mCallHelpIv = (ImageView) view;
    // DebouncingOnClickListener ignores further clicks until its pending reset has run, so a quick
    // double tap calls callHelp once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callHelp();
        }
      });
    view = finder.findRequiredView(source, R.id.likeTv, "field 'mLikeTv' and method 'like'");
    target.mLikeTv = (FontTextView) view;
    // The same debounce applies to like, so a double tap does not start two join requests before
    // the first dialog shows.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.like();
        }
      });
    view = finder.findRequiredView(source, R.id.countTv, "field 'mCountTv'");
    target.mCountTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.remainingTimeTv, "field 'mRemainingTimeTv'");
    target.mRemainingTimeTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.closedTv, "field 'mClosedTv'");
    target.mClosedTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.buttonsLayout, "field 'mButtonsLayout'");
    target.mButtonsLayout = (LinearLayout) view;
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay attached to the views.
   */
  public static void reset(CrowdSourcingView target) {
    target.mHeader = null;
    target.mImageView = null;
    target.mPiecesLl = null;
    target.mDescTv = null;
    target.mCallHelpIv = null;
    target.mLikeTv = null;
    target.mCountTv = null;
    target.mRemainingTimeTv = null;
    target.mClosedTv = null;
    target.mButtonsLayout = null;
  }
}
