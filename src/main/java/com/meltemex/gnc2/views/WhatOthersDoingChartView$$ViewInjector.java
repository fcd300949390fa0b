/*
 * Looks up the arc chart, tag list and total label of a WhatOthersDoingChartView by resource ID
 * and assigns each one to the target's field. reset clears all three fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class WhatOthersDoingChartView$$ViewInjector {
  /**
   * A missing ID makes findRequiredView fail with an error naming the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final WhatOthersDoingChartView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arcView, "field 'mArcView'");
    target.mArcView = (ArcViewWithPercentages) view;
    view = finder.findRequiredView(source, R.id.tagsLl, "field 'mTagsLl'");
    target.mTagsLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.totalTv, "field 'mTotalTv'");
    target.mTotalTv = (FontTextView) view;
  }

  public static void reset(WhatOthersDoingChartView target) {
    target.mArcView = null;
    target.mTagsLl = null;
    target.mTotalTv = null;
  }
}
