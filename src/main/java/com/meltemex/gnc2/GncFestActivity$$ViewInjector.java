/*
 * Copies the fest screen's menu container and three image views from the source into the
 * activity's fields, and reset sets them back to null. Both methods first delegate to the base
 * menu activity's injector, so inherited fields are handled before these four.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class GncFestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.GncFestActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted string is only the label ButterKnife uses in its error when this required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.menuLl, "field 'mMenuLl'");
    target.mMenuLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.buyTicketIv, "field 'mBuyTicketIv'");
    target.mBuyTicketIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.watchFestIv, "field 'mWatchFestIv'");
    target.mWatchFestIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.footerIv, "field 'mFooterIv'");
    target.mFooterIv = (ImageView) view;
  }

  public static void reset(com.meltemex.gnc2.GncFestActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mMenuLl = null;
    target.mBuyTicketIv = null;
    target.mWatchFestIv = null;
    target.mFooterIv = null;
  }
}
