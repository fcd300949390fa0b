/*
 * Connects a SelectAmountFragment to its inflated layout, one amount row at a time. For each of
 * the five rows, bind looks up the selection indicator, the label and the clickable row by id. It
 * stores them in the fragment's package-visible fields and routes the row's clicks to the matching
 * onRl…Clicked handler. unbind nulls the same fifteen fields, and the fragment calls it through
 * ButterKnife.unbind in onDestroyView. bind must therefore run first, in onCreateView, before any
 * handler touches a field.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

/**
 * T must be SelectAmountFragment or a subclass. The fields this class writes have no access
 * modifier, so the binder only works because it sits in the same package.
 */
public class SelectAmountFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.SelectAmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each row's listener is attached right after that row
    // is found, while view still points at it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every one of these ids must exist in the layout passed in.
    view = finder.findRequiredView(source, R.id.five_amount_selected, "field 'fiveAmountSelected'");
    // Indicator views are stored uncast as plain View, because the fragment only changes their
    // visibility.
    target.fiveAmountSelected = view;
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
    // castView checks the found view against the field's type, here TTextView, and reports the
    // quoted field if the type does not match.
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onRlFiveClicked'");
    target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
    // DebouncingOnClickListener drops a click that follows another before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlFiveClicked();
      }
    });
    // The ten, twenty, fifty and hundred rows repeat the same three steps with their own ids and
    // handlers.
    view = finder.findRequiredView(source, R.id.ten_amount_selected, "field 'tenAmountSelected'");
    target.tenAmountSelected = view;
    view = finder.findRequiredView(source, R.id.tv_ten, "field 'tvTen'");
    target.tvTen = finder.castView(view, R.id.tv_ten, "field 'tvTen'");
    view = finder.findRequiredView(source, R.id.rl_ten, "field 'rlTen' and method 'onRlTenClicked'");
    target.rlTen = finder.castView(view, R.id.rl_ten, "field 'rlTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTenClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.twenty_amount_selected, "field 'twentyAmountSelected'");
    target.twentyAmountSelected = view;
    view = finder.findRequiredView(source, R.id.tv_twenty, "field 'tvTwenty'");
    target.tvTwenty = finder.castView(view, R.id.tv_twenty, "field 'tvTwenty'");
    view = finder.findRequiredView(source, R.id.rl_twenty, "field 'rlTwenty' and method 'onRlTwentyClicked'");
    target.rlTwenty = finder.castView(view, R.id.rl_twenty, "field 'rlTwenty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTwentyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fifty_amount_selected, "field 'fiftyAmountSelected'");
    target.fiftyAmountSelected = view;
    view = finder.findRequiredView(source, R.id.tv_fifty, "field 'tvFifty'");
    target.tvFifty = finder.castView(view, R.id.tv_fifty, "field 'tvFifty'");
    view = finder.findRequiredView(source, R.id.rl_fifty, "field 'rlFifty' and method 'onRlFiftyClicked'");
    target.rlFifty = finder.castView(view, R.id.rl_fifty, "field 'rlFifty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlFiftyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.hundred_amount_selected, "field 'hundredAmountSelected'");
    target.hundredAmountSelected = view;
    view = finder.findRequiredView(source, R.id.tv_hundred, "field 'tvHundred'");
    target.tvHundred = finder.castView(view, R.id.tv_hundred, "field 'tvHundred'");
    view = finder.findRequiredView(source, R.id.rl_hundred, "field 'rlHundred' and method 'onRlHundredClicked'");
    target.rlHundred = finder.castView(view, R.id.rl_hundred, "field 'rlHundred'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlHundredClicked();
      }
    });
  }

  /**
   * Clears every field set in bind so the fragment keeps no view references once its view is
   * destroyed. The click listeners remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.fiveAmountSelected = null;
    target.tvFive = null;
    target.rlFive = null;
    target.tenAmountSelected = null;
    target.tvTen = null;
    target.rlTen = null;
    target.twentyAmountSelected = null;
    target.tvTwenty = null;
    target.rlTwenty = null;
    target.fiftyAmountSelected = null;
    target.tvFifty = null;
    target.rlFifty = null;
    target.hundredAmountSelected = null;
    target.tvHundred = null;
    target.rlHundred = null;
  }
}
