/*
 * Binds MainMenuActivity's view fields and its login click to views found in a source object,
 * through ButterKnife's Finder. inject first calls the parent binder, so inherited fields are
 * filled before these; it then looks up each id, casts the view to the field's type and stores it.
 * reset undoes this in the same order: parent first, then every field here is set to null. The
 * cast types must match the layout, or the assignment throws ClassCastException.
 */
package com.meltemex.gnc2;

import android.view.View;

import butterknife.ButterKnife;

public class MainMenuActivity$$ViewInjector {
  /**
   * Required lookups fail when their id is absent, and the description string names the field in
   * that error. Each view is fetched into the shared local and then cast into its field.
   */
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.MainMenuActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.wifiLl, "field 'mWifiLl'");
    target.mWifiLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.hottopicsView, "field 'mHottopicsView'");
    target.mHottopicsView = (com.meltemex.gnc2.views.HotTopicsView) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.exploreBadgesView, "field 'mExploreBadgesView'");
    target.mExploreBadgesView = (com.meltemex.gnc2.views.ExploreBadgesView) view;
    // Optional lookups do not fail on a missing id: the field is simply left null. Code in the
    // activity must therefore check mLoveOrHateView and mWhatUrDoingView for null.
    view = finder.findOptionalView(source, R.id.loveOrHateView);
    target.mLoveOrHateView = (com.meltemex.gnc2.views.LoveOrHateView) view;
    // The statusView id feeds the mWhatUrDoingView field, so the id and the field name differ
    // here.
    view = finder.findOptionalView(source, R.id.statusView);
    target.mWhatUrDoingView = (com.meltemex.gnc2.views.WhatUrDoingView) view;
    view = finder.findRequiredView(source, R.id.feedsView, "field 'mFeedsView'");
    target.mFeedsView = (com.meltemex.gnc2.views.FeedView) view;
    view = finder.findRequiredView(source, R.id.remainingAllowencesView, "field 'mRemainingAllowencesView'");
    target.mRemainingAllowencesView = (com.meltemex.gnc2.views.RemainingAllowencesView) view;
    view = finder.findRequiredView(source, R.id.closestBadgeView, "field 'mClosestBadgeView'");
    target.mClosestBadgeView = (com.meltemex.gnc2.views.ClosestBadgeView) view;
    view = finder.findRequiredView(source, R.id.loginTv, "field 'mLoginTv' and method 'loginClick'");
    target.mLoginTv = (com.meltemex.gnc2.views.FontTextView) view;
    // The debouncing listener drops clicks that arrive too close together, so loginClick cannot
    // run twice from a double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.loginSwitcher, "field 'mLoginSwitcher'");
    target.mLoginSwitcher = (android.widget.ViewSwitcher) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.connectionTv, "field 'mConnectionTv'");
    target.mConnectionTv = (android.widget.TextView) view;
  }
  /**
   * Clearing the fields releases the views; the activity must not touch them again until inject
   * runs again.
   */
  public static void reset(com.meltemex.gnc2.MainMenuActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mWifiLl = null;
    target.mGencaverIv = null;
    target.mHottopicsView = null;
    target.mRootLayout = null;
    target.mExploreBadgesView = null;
    target.mLoveOrHateView = null;
    target.mWhatUrDoingView = null;
    target.mFeedsView = null;
    target.mRemainingAllowencesView = null;
    target.mClosestBadgeView = null;
    target.mLoginTv = null;
    target.mLoginSwitcher = null;
    target.mScrollView = null;
    target.mConnectionTv = null;
  }
}
