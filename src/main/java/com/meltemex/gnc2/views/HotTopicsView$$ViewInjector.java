/*
 * Fills the header, pager and page-indicator fields of HotTopicsView from the inflated layout by
 * id and casts each to its type. reset sets them back to null.
 */
package com.meltemex.gnc2.views;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HotTopicsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.HotTopicsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (TextView) view;
    // The pager's id is hotTopicsPager, while its field is named mPager.
    view = finder.findRequiredView(source, R.id.hotTopicsPager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
  }

  public static void reset(com.meltemex.gnc2.views.HotTopicsView target) {
    target.mHeader = null;
    target.mPager = null;
    target.mIndicator = null;
  }
}
