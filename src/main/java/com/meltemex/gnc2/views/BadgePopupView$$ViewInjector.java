/*
 * Connects a BadgePopupView to the views of its layout: inject finds each id in source, casts it
 * to the declared widget type and stores it in the matching field of target. It also wires the
 * Facebook and Twitter share icons to the target's share methods. reset sets back to null every
 * one of the sixteen fields that inject assigns.
 */
package com.meltemex.gnc2.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class BadgePopupView$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids stops injection with an
   * exception whose message uses the quoted description, and fields assigned before that point
   * stay set. The casts assume each id maps to the widget type written here; any other type throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.BadgePopupView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.statusTv, "field 'mStatusTv'");
    target.mStatusTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.descTv, "field 'mDescTv'");
    target.mDescTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.popupContentLl, "field 'mPopupContentLl'");
    target.mPopupContentLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.friendsLl, "field 'mFriendsLl'");
    target.mFriendsLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.otherOwnersLl, "field 'mOtherOwnersLl'");
    target.mOtherOwnersLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shareTv, "field 'mShareTv'");
    target.mShareTv = (com.meltemex.gnc2.views.FontTextView) view;
    // The description names both the field and the click method, because this one view feeds two
    // bindings.
    view = finder.findRequiredView(source, R.id.facebookShareIv, "field 'mFacebookShareIv' and method 'setmFacebookShareIvShare'");
    target.mFacebookShareIv = (android.widget.ImageView) view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap starts
    // one share, not two. doClick ignores the clicked view and just calls the target method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setmFacebookShareIvShare();
        }
      });
    view = finder.findRequiredView(source, R.id.twitterShareIv, "field 'mTwitterShareIv' and method 'twitterShare'");
    target.mTwitterShareIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.twitterShare();
        }
      });
    view = finder.findRequiredView(source, R.id.shareLl, "field 'mShareLl'");
    target.mShareLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.benefitIv, "field 'mBenefitIv'");
    target.mBenefitIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.benefitDescTv, "field 'mBenefitDescTv'");
    target.mBenefitDescTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.benefitLl, "field 'mBenefitLl'");
    target.mBenefitLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.badgeOwnerCountTv, "field 'mBadgeOwnerCountTv'");
    target.mBadgeOwnerCountTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = (android.widget.ViewFlipper) view;
  }

  /**
   * Drops the view references only; the click listeners set in inject stay attached to the icon
   * views themselves.
   */
  public static void reset(com.meltemex.gnc2.views.BadgePopupView target) {
    target.mHeaderTv = null;
    target.mStatusTv = null;
    target.mDescTv = null;
    target.mPopupContentLl = null;
    target.mImageView = null;
    target.mFriendsLl = null;
    target.mOtherOwnersLl = null;
    target.mShareTv = null;
    target.mFacebookShareIv = null;
    target.mTwitterShareIv = null;
    target.mShareLl = null;
    target.mBenefitIv = null;
    target.mBenefitDescTv = null;
    target.mBenefitLl = null;
    target.mBadgeOwnerCountTv = null;
    target.mViewFlipper = null;
  }
}
