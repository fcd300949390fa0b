/*
 * Connects ProfileActivity's annotated fields and click handlers to views found in its layout.
 * inject first runs the BaseMenuActivity injector, so inherited fields are bound before this
 * class's own, then looks up each id, casts it into its field and attaches click listeners. reset
 * undoes this in the same order, base first, then each field set to null.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.ProfileChartView;
import com.meltemex.gnc2.views.ProfileHeaderView;

public class ProfileActivity$$ViewInjector {
  /**
   * Every lookup is required, and the description string names the field and/or method that need
   * the view, for the error the finder raises when the id is absent. A view of another type fails
   * at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.ProfileActivity target, Object source) {
    com.meltemex.gnc2.BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerView, "field 'profileHeaderView'");
    target.profileHeaderView = (ProfileHeaderView) view;
    view = finder.findRequiredView(source, R.id.chartView, "field 'mChartView'");
    target.mChartView = (ProfileChartView) view;
    view = finder.findRequiredView(source, R.id.friendsCountTv, "field 'mFriendsCountTv'");
    target.mFriendsCountTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.badgeCountTv, "field 'mBadgeCountTv'");
    target.mBadgeCountTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.benefitCountTv, "field 'mBenefitCountTv'");
    target.mBenefitCountTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.unansweredQuestsTv, "field 'mUnansweredQuestsTv'");
    target.mUnansweredQuestsTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.unansweredQuestsLl, "field 'mUnansweredQuestsLl'");
    target.mUnansweredQuestsLl = (LinearLayout) view;
    // friendsLl is both stored in a field and wired to a handler, so the description names both.
    view = finder.findRequiredView(source, R.id.friendsLl, "field 'mFriendsLl' and method 'startFriendsActivity'");
    target.mFriendsLl = (LinearLayout) view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts the friends screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.startFriendsActivity();
        }
      });
    // badgesLl and rewardsLl get listeners but no field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.badgesLl, "method 'startBadgesActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.startBadgesActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.rewardsLl, "method 'startRewardsActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.startRewardsActivity();
        }
      });
  }

  /**
   * Only fields are cleared; listeners stay on the views, which keep referring to the target until
   * the views themselves are released.
   */
  public static void reset(com.meltemex.gnc2.ProfileActivity target) {
    com.meltemex.gnc2.BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.profileHeaderView = null;
    target.mChartView = null;
    target.mFriendsCountTv = null;
    target.mBadgeCountTv = null;
    target.mBenefitCountTv = null;
    target.mUnansweredQuestsTv = null;
    target.mUnansweredQuestsLl = null;
    target.mFriendsLl = null;
  }
}
