/*
 * Wires the bills screen's views into a MyBillsFragment for ButterKnife. bind looks up each view
 * by resource id in the given source, casts it to the matching field's type and stores it on the
 * target. It also attaches click handlers that forward to the fragment's viewBill and payNow
 * methods. unbind is the reverse step and clears every field that bind assigned, so the fields are
 * only usable between a bind and the next unbind.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.HistogramView;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.customview.content.GencaverView;

/**
 * The binder sits in the fragment's package, so it can assign the fragment's package-private
 * fields directly without reflection.
 */
public class MyBillsFragment$$ViewBinder<T extends MyBillsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from source, the finder fails the whole bind and
   * names the field in the quoted description. Fields after the missing one stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
    // The same view object serves as the field and as the click source, so the listener below is
    // attached to the widget the fragment holds in tvViewBill.
    view = finder.findRequiredView(source, R.id.tv_view_bill, "field 'tvViewBill' and method 'viewBill'");
    target.tvViewBill = finder.castView(view, R.id.tv_view_bill, "field 'tvViewBill'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls viewBill only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The listener keeps a reference
        // to the fragment for as long as the view lives.
        target.viewBill();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_thirdh, "field 'tvThirdh'");
    target.tvThirdh = finder.castView(view, R.id.tv_thirdh, "field 'tvThirdh'");
    view = finder.findRequiredView(source, R.id.tv_fourth, "field 'tvFourth'");
    target.tvFourth = finder.castView(view, R.id.tv_fourth, "field 'tvFourth'");
    view = finder.findRequiredView(source, R.id.tv_fifth, "field 'tvFifth'");
    target.tvFifth = finder.castView(view, R.id.tv_fifth, "field 'tvFifth'");
    view = finder.findRequiredView(source, R.id.tv_sixth, "field 'tvSixth'");
    target.tvSixth = finder.castView(view, R.id.tv_sixth, "field 'tvSixth'");
    view = finder.findRequiredView(source, R.id.tv_unpaid_bills, "field 'tvUnpaidBills'");
    target.tvUnpaidBills = finder.castView(view, R.id.tv_unpaid_bills, "field 'tvUnpaidBills'");
    view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillDate = finder.castView(view, R.id.tv_bill_date, "field 'tvBillDate'");
    // The pay-now view follows the same pattern: one lookup fills tvPayNow and is the view that
    // receives the debounced payNow handler.
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'payNow'");
    target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
    // The six indicator frames are bound in chart order; the fragment later collects them into a
    // list by this numbering.
    view = finder.findRequiredView(source, R.id.v_indicator1, "field 'vIndicator1'");
    target.vIndicator1 = finder.castView(view, R.id.v_indicator1, "field 'vIndicator1'");
    view = finder.findRequiredView(source, R.id.v_indicator2, "field 'vIndicator2'");
    target.vIndicator2 = finder.castView(view, R.id.v_indicator2, "field 'vIndicator2'");
    view = finder.findRequiredView(source, R.id.v_indicator3, "field 'vIndicator3'");
    target.vIndicator3 = finder.castView(view, R.id.v_indicator3, "field 'vIndicator3'");
    view = finder.findRequiredView(source, R.id.v_indicator4, "field 'vIndicator4'");
    target.vIndicator4 = finder.castView(view, R.id.v_indicator4, "field 'vIndicator4'");
    view = finder.findRequiredView(source, R.id.v_indicator5, "field 'vIndicator5'");
    target.vIndicator5 = finder.castView(view, R.id.v_indicator5, "field 'vIndicator5'");
    view = finder.findRequiredView(source, R.id.v_indicator6, "field 'vIndicator6'");
    target.vIndicator6 = finder.castView(view, R.id.v_indicator6, "field 'vIndicator6'");
  }

  /**
   * Nulls every field set in bind so the fragment drops its view references. The click listeners
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.chart = null;
    target.mGv = null;
    target.spinner = null;
    target.amountTextView = null;
    target.tvViewBill = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThirdh = null;
    target.tvFourth = null;
    target.tvFifth = null;
    target.tvSixth = null;
    target.tvUnpaidBills = null;
    target.tvBillDate = null;
    target.tvPayNow = null;
    target.vIndicator1 = null;
    target.vIndicator2 = null;
    target.vIndicator3 = null;
    target.vIndicator4 = null;
    target.vIndicator5 = null;
    target.vIndicator6 = null;
  }
}
