/*
 * Connects FragmentRemainingTL to its layout. bind finds each view by id, stores ten TTextView
 * references on the fragment, and puts debounced click listeners on six views. Every one of those
 * listeners forwards to the fragment's single onViewClicked, which branches on the clicked view's
 * id. unbind nulls the ten fields but leaves the listeners on their views. The quoted field and
 * method names only serve as text in the errors raised when a lookup or cast fails.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

public class FragmentRemainingTL$$ViewBinder<T extends FragmentRemainingTL> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: a missing id throws during bind. castView also fails if the view
    // found is not a TTextView.
    target.mAmountTextView = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.amountTextView, "field 'mAmountTextView'"), R.id.amountTextView, "field 'mAmountTextView'");
    target.mTvSmartObject4 = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_smart_object_4, "field 'mTvSmartObject4'"), R.id.tv_smart_object_4, "field 'mTvSmartObject4'");
    target.tvTlStatusTitle = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tlStatusTitle, "field 'tvTlStatusTitle'"), R.id.tv_tlStatusTitle, "field 'tvTlStatusTitle'");
    // One local is reused for views that need both a field and a listener, so the same found view
    // is cast into the field and also given the click handler.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_refillButtonTitle, "field 'tvRefillButtonTitle' and method 'onViewClicked'");
    target.tvRefillButtonTitle = (TTextView) finder.castView(view, R.id.tv_refillButtonTitle, "field 'tvRefillButtonTitle'");
    // DebouncingOnClickListener drops further clicks until the current one has been posted back to
    // the main thread. Its flag is shared by all such listeners, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Hands over the clicked view itself, because the fragment chooses its action from that
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_usesDetailButtonTitle, "field 'tvUsesDetailButtonTitle' and method 'onViewClicked'");
    target.tvUsesDetailButtonTitle = (TTextView) finder.castView(view, R.id.tv_usesDetailButtonTitle, "field 'tvUsesDetailButtonTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBuyPackageTitle = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buyPackageTitle, "field 'tvBuyPackageTitle'"), R.id.tv_buyPackageTitle, "field 'tvBuyPackageTitle'");
    target.tvBuyPackageDetailLabel = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buyPackageDetailLabel, "field 'tvBuyPackageDetailLabel'"), R.id.tv_buyPackageDetailLabel, "field 'tvBuyPackageDetailLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_buyPackagePrepaidCardTitle, "field 'tvBuyPackagePrepaidCardTitle' and method 'onViewClicked'");
    target.tvBuyPackagePrepaidCardTitle = (TTextView) finder.castView(view, R.id.tv_buyPackagePrepaidCardTitle, "field 'tvBuyPackagePrepaidCardTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_buyMobileInternetCardTitle, "field 'tvBuyMobileInternetCardTitle' and method 'onViewClicked'");
    target.tvBuyMobileInternetCardTitle = (TTextView) finder.castView(view, R.id.tv_buyMobileInternetCardTitle, "field 'tvBuyMobileInternetCardTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_buyComputerInternetCardTitle, "field 'tvBuyComputerInternetCardTitle' and method 'onViewClicked'");
    target.tvBuyComputerInternetCardTitle = (TTextView) finder.castView(view, R.id.tv_buyComputerInternetCardTitle, "field 'tvBuyComputerInternetCardTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_smart_object4 gets only a listener, no field. The text for that entry is set through
    // mTvSmartObject4, which has a different id.
    view = (View) finder.findRequiredView(source, R.id.rl_smart_object4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mAmountTextView = null;
    target.mTvSmartObject4 = null;
    target.tvTlStatusTitle = null;
    target.tvRefillButtonTitle = null;
    target.tvUsesDetailButtonTitle = null;
    target.tvBuyPackageTitle = null;
    target.tvBuyPackageDetailLabel = null;
    target.tvBuyPackagePrepaidCardTitle = null;
    target.tvBuyMobileInternetCardTitle = null;
    target.tvBuyComputerInternetCardTitle = null;
  }
}
