/*
 * Fills the header text, pager and page indicator fields of an inflated RecomendationsView and
 * clears them again on reset. All three lookups are required, so the layout must contain each id
 * before inject runs.
 */
package com.meltemex.gnc2.views;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.viewpagerindicator.CirclePageIndicator;

public class RecomendationsView$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RecomendationsView target, Object source) {
    View view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = ((TextView)view);
    view = finder.findRequiredView(source, R.id.hotTopicsPager, "field 'mPager'");
    target.mPager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = ((CirclePageIndicator)view);
  }

  /**
   * Nulls the three fields that inject set.
   */
  public static void reset(RecomendationsView target) {
    target.mHeader = null;
    target.mPager = null;
    target.mIndicator = null;
  }
}
