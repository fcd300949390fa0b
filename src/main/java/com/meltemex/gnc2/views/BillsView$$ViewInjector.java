/*
 * Binds the views of a bills layout into a BillsView and wires two of them to its click handlers.
 * inject looks up each id in the source, casts the result to the field's type and stores it on the
 * target. reset later clears the same fifteen fields. Each cast must match the widget class the
 * layout declares, otherwise a ClassCastException stops injection partway and leaves the later
 * fields null. The description strings are used only in the error raised when an id is missing.
 */
package com.meltemex.gnc2.views;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;
import com.viewpagerindicator.CirclePageIndicator;

public class BillsView$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first failure. target is final so the anonymous
   * listeners below can call back into it. source is the view hierarchy that holds the ids, here
   * the BillsView itself, because it inflates its layout into itself before injecting.
   */
  public static void inject(ButterKnife.Finder finder, final BillsView target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so after a
    // successful inject every field below is non-null.
    view = finder.findRequiredView(source, R.id.textViewHomeMyBillsHeader, "field 'textViewHomeMyBillsHeader'");
    target.textViewHomeMyBillsHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textViewHomeMyBillsUntilDate, "field 'textViewHomeMyBillsUntilDate'");
    target.textViewHomeMyBillsUntilDate = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textViewHomeMyBillsPaidState, "field 'textViewHomeMyBillsPaidState'");
    target.textViewHomeMyBillsPaidState = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBillsInfo, "field 'linearLayoutHomeMyBillsInfo'");
    target.linearLayoutHomeMyBillsInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBillsViewPager, "field 'linearLayoutHomeMyBillsViewPager'");
    target.linearLayoutHomeMyBillsViewPager = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageviewHomeMyBillDetail, "field 'imageviewHomeMyBillDetail'");
    target.imageviewHomeMyBillDetail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewHomeMyBillDetail, "field 'textViewHomeMyBillDetail'");
    target.textViewHomeMyBillDetail = (FontTextView) view;
    // This id carries both a field and a click method, so the same view is stored and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBillsDetail, "field 'linearLayoutHomeMyBillsDetail' and method 'billDetails'");
    target.linearLayoutHomeMyBillsDetail = (LinearLayout) view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not run billDetails twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.billDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.imageviewHomeMyBillPayNow, "field 'imageviewHomeMyBillPayNow'");
    target.imageviewHomeMyBillPayNow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewHomeMyBillPayNow, "field 'textViewHomeMyBillPayNow'");
    target.textViewHomeMyBillPayNow = (FontTextView) view;
    // The pay-now row follows the same pattern as the detail row: it fills its field and routes
    // taps to payBill.
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBillsPayNow, "field 'linearLayoutHomeMyBillsPayNow' and method 'payBill'");
    target.linearLayoutHomeMyBillsPayNow = (LinearLayout) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.payBill();
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBillsBottomMenu, "field 'linearLayoutHomeMyBillsBottomMenu'");
    target.linearLayoutHomeMyBillsBottomMenu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.circlePageIndicatorHomeMyBills, "field 'circlePageIndicatorHomeMyBills'");
    target.circlePageIndicatorHomeMyBills = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.linearLayoutHomeMyBills, "field 'linearLayoutHomeMyBills'");
    target.linearLayoutHomeMyBills = (LinearLayout) view;
    // The pager is looked up last and gets no adapter here; BillsView.bind supplies the adapter
    // later.
    view = finder.findRequiredView(source, R.id.viewPagerHomeMyBills, "field 'viewPagerHomeMyBills'");
    target.viewPagerHomeMyBills = (ViewPager) view;
  }

  /**
   * Nulls every injected field so the target stops referencing its views. Listeners set during
   * inject stay attached to the views themselves.
   */
  public static void reset(BillsView target) {
    target.textViewHomeMyBillsHeader = null;
    target.textViewHomeMyBillsUntilDate = null;
    target.textViewHomeMyBillsPaidState = null;
    target.linearLayoutHomeMyBillsInfo = null;
    target.linearLayoutHomeMyBillsViewPager = null;
    target.imageviewHomeMyBillDetail = null;
    target.textViewHomeMyBillDetail = null;
    target.linearLayoutHomeMyBillsDetail = null;
    target.imageviewHomeMyBillPayNow = null;
    target.textViewHomeMyBillPayNow = null;
    target.linearLayoutHomeMyBillsPayNow = null;
    target.linearLayoutHomeMyBillsBottomMenu = null;
    target.circlePageIndicatorHomeMyBills = null;
    target.linearLayoutHomeMyBills = null;
    target.viewPagerHomeMyBills = null;
  }
}
