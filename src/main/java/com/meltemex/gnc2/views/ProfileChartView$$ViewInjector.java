/*
 * Binds ProfileChartView's arc chart, legend layout and two text fields to their views in source,
 * casting each view to its field's type. A missing id fails with the quoted field name, and reset
 * clears the same four fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class ProfileChartView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.ProfileChartView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arcView, "field 'mArcView'");
    target.mArcView = (ArcViewWithPercentages) view;
    view = finder.findRequiredView(source, R.id.tagsLl, "field 'mTagsLl'");
    target.mTagsLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.totalTv, "field 'mTotalTv'");
    target.mTotalTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.lastActivityTv, "field 'mLastActivityTv'");
    target.mLastActivityTv = (FontTextView) view;
  }

  public static void reset(com.meltemex.gnc2.views.ProfileChartView target) {
    target.mArcView = null;
    target.mTagsLl = null;
    target.mTotalTv = null;
    target.mLastActivityTv = null;
  }
}
