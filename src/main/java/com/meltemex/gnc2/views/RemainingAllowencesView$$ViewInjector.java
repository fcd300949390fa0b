/*
 * Connects an inflated RemainingAllowencesView layout to its eleven fields and clears them all on
 * reset. The header, pager, three package labels and page indicator are required, so their ids
 * must be in the layout. The remaining-credit label, amount, TL label, credit container and
 * refresh-date views are optional, and their fields are left null when a layout lacks them.
 */
package com.meltemex.gnc2.views;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.viewpagerindicator.CirclePageIndicator;

public class RemainingAllowencesView$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RemainingAllowencesView target, Object source) {
    View view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = ((TextView)view);
    // An optional lookup returns null instead of failing, which is why the view checks some of
    // these fields for null before using them.
    view = finder.findOptionalView(source, R.id.remainingCreditLabelTv);
    target.mRemainingCreditLabelTv = ((TextView)view);
    view = finder.findOptionalView(source, R.id.remainingCreditTv);
    target.mRemainingCreditTv = ((TextView)view);
    view = finder.findOptionalView(source, R.id.tlTv);
    target.mTlTv = ((TextView)view);
    // The pager is required even though it sits between optional lookups; the order of lookups has
    // no effect on which views must exist.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = ((ViewPager)view);
    view = finder.findOptionalView(source, R.id.remainingCreditRl);
    target.mRemainingCreditRl = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.textViewHomeRemainingAllowancePackageName, "field 'mTextViewHomeRemainingAllowancePackageName'");
    // The cast expects a FontTextView at this id; a plain TextView there would fail with a
    // ClassCastException.
    target.mTextViewHomeRemainingAllowancePackageName = ((FontTextView)view);
    view = finder.findRequiredView(source, R.id.textViewHomeRemainingAllowancePackageType, "field 'mTextViewHomeRemainingAllowancePackageType'");
    target.mTextViewHomeRemainingAllowancePackageType = ((FontTextView)view);
    view = finder.findRequiredView(source, R.id.textViewHomeRemainingAllowancePackageExceed, "field 'mTextViewHomeRemainingAllowancePackageExceed'");
    target.mTextViewHomeRemainingAllowancePackageExceed = ((FontTextView)view);
    view = finder.findRequiredView(source, R.id.circlePageIndicatorHomeRemainingAllowance, "field 'mCirclePageIndicatorHomeRemainingAllowance'");
    target.mCirclePageIndicatorHomeRemainingAllowance = ((CirclePageIndicator)view);
    view = finder.findOptionalView(source, R.id.refreshDateTv);
    target.refreshDateTv = ((TextView)view);
  }

  /**
   * Nulls all eleven fields that inject sets, the optional ones included.
   */
  public static void reset(RemainingAllowencesView target) {
    target.mHeader = null;
    target.mRemainingCreditLabelTv = null;
    target.mRemainingCreditTv = null;
    target.mTlTv = null;
    target.mPager = null;
    target.mRemainingCreditRl = null;
    target.mTextViewHomeRemainingAllowancePackageName = null;
    target.mTextViewHomeRemainingAllowancePackageType = null;
    target.mTextViewHomeRemainingAllowancePackageExceed = null;
    target.mCirclePageIndicatorHomeRemainingAllowance = null;
    target.refreshDateTv = null;
  }
}
