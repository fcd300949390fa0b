/*
 * Binds four child views of DashboardTariffView to their fields. It also wires clicks on topupTv
 * and requestTlTv, through debounced listeners, to topup and requestTl. reset nulls the four
 * fields and leaves the listeners in place.
 */
package com.meltemex.gnc2.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class DashboardTariffView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final DashboardTariffView target, Object source) {
    View view;
    // Each required lookup throws with the quoted description if the id is absent from source, so
    // the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.topupTv, "field 'mTopupTv' and method 'topup'");
    target.mTopupTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.topup();
        }
      });
    view = finder.findRequiredView(source, R.id.tariffTv, "field 'mTariffTv'");
    target.mTariffTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.requestTlTv, "field 'mRequestTlTv' and method 'requestTl'");
    target.mRequestTlTv = (FontTextView) view;
    // The debounce ignores repeat taps until its reset runs, so a double tap opens the web page
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.requestTl();
        }
      });
    view = finder.findRequiredView(source, R.id.remainingCreditTv, "field 'mRemainingCreditTv'");
    target.mRemainingCreditTv = (FontTextView) view;
  }

  /**
   * Clears only the references; the views keep their listeners, which still hold the target.
   */
  public static void reset(DashboardTariffView target) {
    target.mTopupTv = null;
    target.mTariffTv = null;
    target.mRequestTlTv = null;
    target.mRemainingCreditTv = null;
  }
}
