/*
 * Binds the friend profile screen's header, chart and badge views into the target's fields and
 * clears them again. inject runs the base menu binding and then looks up each required id in the
 * source, casting it to the field's type. reset undoes the base binding and nulls the same fields.
 * No click handlers are wired here.
 */
package com.meltemex.gnc2;

import android.view.View;

import butterknife.ButterKnife;

public class FriendProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.meltemex.gnc2.FriendProfileActivity target, Object source) {
    // Parent binding runs first so the inherited menu fields are set too.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.headerView, "field 'mHeaderView'");
    target.mHeaderView = (com.meltemex.gnc2.views.ProfileHeaderView) view;
    view = finder.findRequiredView(source, R.id.chartView, "field 'mChartView'");
    target.mChartView = (com.meltemex.gnc2.views.ProfileChartView) view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (com.meltemex.gnc2.views.ExpandableHeightGridView) view;
    view = finder.findRequiredView(source, R.id.badgesHeader, "field 'mBadgesHeader'");
    target.mBadgesHeader = (com.meltemex.gnc2.views.FontTextView) view;
  }

  /**
   * Nulls exactly the fields set in inject, after resetting the parent's.
   */
  public static void reset(com.meltemex.gnc2.FriendProfileActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mHeaderView = null;
    target.mChartView = null;
    target.mGridView = null;
    target.mBadgesHeader = null;
  }
}
