/*
 * Binds the reward detail screen's view fields to views looked up by id in source, and attaches
 * click handlers to two of them. The handlers call the activity's bottomBarClick and share
 * methods. inject first lets the BaseMenuActivity injector bind inherited fields, then binds this
 * screen's own fields; reset follows the same order and clears everything inject set. inject must
 * run after the layout is in place, because each lookup is required.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InteractiveImageView;

public class RewardDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RewardDetailActivity target, Object source) {
    // The parent runs first, so inherited fields are bound before this screen's fields and click
    // handlers.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing; the quoted description names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.specialIv, "field 'mSpecialIv'");
    target.mSpecialIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rewardHeaderTv, "field 'mRewardHeaderTv'");
    target.mRewardHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.detailTv, "field 'mDetailTv'");
    target.mDetailTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.getPasswordTv, "field 'mGetPasswordTv'");
    target.mGetPasswordTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.interactiveImageView, "field 'mInteractiveImageView'");
    target.mInteractiveImageView = (InteractiveImageView) view;
    // The same view is stored in mDetailsTv and also given the bottomBarClick handler.
    // DebouncingOnClickListener ignores further clicks that arrive before its pending reset runs,
    // so a double tap triggers the action once.
    view = finder.findRequiredView(source, R.id.detailsTv, "method 'bottomBarClick'");
    target.mDetailsTv = (FontTextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bottomBarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shareIv, "field 'mShareIv' and method 'share'");
    target.mShareIv = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Nulls each field that inject assigned, parent fields included; the click listeners stay
   * attached to the views themselves.
   */
  public static void reset(RewardDetailActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mImageView = null;
    target.mSpecialIv = null;
    target.mRewardHeaderTv = null;
    target.mDetailTv = null;
    target.mGetPasswordTv = null;
    target.mInteractiveImageView = null;
    target.mDetailsTv = null;
    target.mShareIv = null;
  }
}
