/*
 * Binds the views of the community screen layout to the activity's fields and clears them again.
 * inject first runs the parent class's injector so the inherited fields are filled, then looks up
 * each required view by id inside source through the finder and casts it to the field's declared
 * type. reset mirrors this: it delegates to the parent and then nulls every field set here.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.meltemex.gnc2.views.CampaignsView;
import com.meltemex.gnc2.views.CrowdSourcingView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InteractiveImageView;
import com.meltemex.gnc2.views.LoveOrHateView;
import com.meltemex.gnc2.views.WhatUrDoingView;

public class CommunityMenuActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description naming the field when the id is absent from
   * source, so a layout missing any of these ten ids stops injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, final CommunityMenuActivity target, Object source) {
    // Parent first, so the base activity's views are bound before this subclass's own fields.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.menuIv, "field 'mMenuIv'");
    target.mMenuIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loveOrHateView, "field 'mLoveOrHateView'");
    target.mLoveOrHateView = (LoveOrHateView) view;
    view = finder.findRequiredView(source, R.id.crowdSourcingView, "field 'mCrowdSourcingView'");
    target.mCrowdSourcingView = (CrowdSourcingView) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
    // The layout id is statusView, but the field it fills is mWhatUrDoingView.
    view = finder.findRequiredView(source, R.id.statusView, "field 'mWhatUrDoingView'");
    target.mWhatUrDoingView = (WhatUrDoingView) view;
    view = finder.findRequiredView(source, R.id.interactiveImageView, "field 'mInteractiveImageView'");
    target.mInteractiveImageView = (InteractiveImageView) view;
    view = finder.findRequiredView(source, R.id.campaignsView, "field 'mCampaignsView'");
    target.mCampaignsView = (CampaignsView) view;
    // This fills the pull-to-refresh wrapper only; the inner ScrollView field is left for the
    // activity to take from the wrapper.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mPRScrollView'");
    target.mPRScrollView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
  }

  /**
   * Clears exactly the fields inject set, after the parent's fields are reset.
   */
  public static void reset(CommunityMenuActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mMenuIv = null;
    target.mGencaverIv = null;
    target.mLoveOrHateView = null;
    target.mCrowdSourcingView = null;
    target.mRootLayout = null;
    target.mWhatUrDoingView = null;
    target.mInteractiveImageView = null;
    target.mCampaignsView = null;
    target.mPRScrollView = null;
    target.mHeaderTv = null;
  }
}
