/*
 * Binds the rewards screen's views into RewardsMenuActivity fields and clears them again. inject
 * first lets the base menu injector bind the inherited fields. It then looks up each id in source
 * through the finder and casts the view to the field's declared type. reset mirrors this: it
 * resets the base fields and then nulls every field set here. inject is called before the views
 * are used, and reset when they are released.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontRadioButton;
import com.meltemex.gnc2.views.FontTextView;

public class RewardsMenuActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from source, quoting the field description in
   * its message. A layout lacking any of these ids therefore fails here instead of leaving a null
   * field, and a view of another class fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final RewardsMenuActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.awailableRb, "field 'mAwailableRb'");
    target.mAwailableRb = (FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.usedRb, "field 'mUsedRb'");
    target.mUsedRb = (FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.rewardsHeaderTv, "field 'mRewardsHeaderTv'");
    target.mRewardsHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.rewardsLl, "field 'mRewardsLl'");
    target.mRewardsLl = (LinearLayout) view;
    // The ids and fields do not always share a name: usedRewardsLl fills mUsedRewards, and
    // rewarsRootLl below fills rewardsRootLl. Match them by the quoted description when renaming
    // either side.
    view = finder.findRequiredView(source, R.id.usedRewardsLl, "field 'mUsedRewards'");
    target.mUsedRewards = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.benefitsHeaderTv, "field 'mBenefitsHeaderTv'");
    target.mBenefitsHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.benefitsLl, "field 'mBenefitsLl'");
    target.mBenefitsLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.usedHeaderTv, "field 'mUsedHeaderTv'");
    target.mUsedHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.tabRg, "field 'mTabRg'");
    target.mTabRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = (ViewFlipper) view;
    view = finder.findRequiredView(source, R.id.rewarsRootLl, "field 'rewardsRootLl'");
    target.rewardsRootLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.noUsedHeaderTv, "field 'noUsedHeaderTv'");
    target.noUsedHeaderTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootLl, "field 'rootLl'");
    target.rootLl = (LinearLayout) view;
  }

  public static void reset(RewardsMenuActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mHeaderTv = null;
    target.mAwailableRb = null;
    target.mUsedRb = null;
    target.mRewardsHeaderTv = null;
    target.mRewardsLl = null;
    target.mUsedRewards = null;
    target.mBenefitsHeaderTv = null;
    target.mBenefitsLl = null;
    target.mUsedHeaderTv = null;
    target.mTabRg = null;
    target.viewFlipper = null;
    target.rewardsRootLl = null;
    target.noUsedHeaderTv = null;
    target.rootLl = null;
  }
}
