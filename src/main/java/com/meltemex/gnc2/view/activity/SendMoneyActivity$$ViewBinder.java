/*
 * Connects SendMoneyActivity's view fields and click handlers to the views of its inflated layout.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. The back icon, the contact-list and send buttons and the five
 * preset rows also get a click listener that forwards to a method on the target. unbind sets every
 * one of those fields back to null, so the activity must not read them before bind or after
 * unbind.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * The type bound lets the same binder serve SendMoneyActivity or a subclass. The target's fields
 * have package access, so they can be assigned here directly.
 */
public class SendMoneyActivity$$ViewBinder<T extends SendMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener, so the listener
    // goes on the same instance that was stored in the field.
    View view;
    // findRequiredView fails with an error quoting this description when the id is missing from
    // the layout. A layout that drops any of these ids therefore breaks binding when the screen
    // opens, not later through a null field.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onBackButtonClicked'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    // DebouncingOnClickListener ignores a second tap that comes in right after the first, so a
    // quick double tap on back calls onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // Fields without a listener are only looked up and cast. A view whose class does not match the
    // field's type makes castView fail with the quoted field name.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.vpAmounts = finder.castView(finder.findRequiredView(source, R.id.vp_amounts, "field 'vpAmounts'"), R.id.vp_amounts, "field 'vpAmounts'");
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_contact_list, "field 'tvContactList' and method 'onTvContactListClicked'");
    target.tvContactList = finder.castView(view, R.id.tv_contact_list, "field 'tvContactList'");
    // Opens the contact picker; the chosen number comes back through the activity's
    // onActivityResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvContactListClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'onTvSendMoneyClicked'");
    target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    // Taps go to onTvSendMoneyClicked, which validates the phone and amount before any request is
    // made, whatever colour the button shows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendMoneyClicked();
      }
    });
    target.rlSelectAmount = finder.castView(finder.findRequiredView(source, R.id.rl_select_amount, "field 'rlSelectAmount'"), R.id.rl_select_amount, "field 'rlSelectAmount'");
    target.rlEnterAmount = finder.castView(finder.findRequiredView(source, R.id.rl_enter_amount, "field 'rlEnterAmount'"), R.id.rl_enter_amount, "field 'rlEnterAmount'");
    target.tvPhoneNumberEnterText = finder.castView(finder.findRequiredView(source, R.id.tv_phone_number_enter_text, "field 'tvPhoneNumberEnterText'"), R.id.tv_phone_number_enter_text, "field 'tvPhoneNumberEnterText'");
    // The selection markers are stored as plain Views, so they need no cast. The activity only
    // toggles their visibility to show which preset is chosen.
    target.fiveAmountSelected = finder.findRequiredView(source, R.id.five_amount_selected, "field 'fiveAmountSelected'");
    target.tvFive = finder.castView(finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'"), R.id.tv_five, "field 'tvFive'");
    // Each preset row follows the same pattern: the marker, the amount text, then the clickable
    // row whose handler sets the amount in hundredths.
    view = finder.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onRlFiveClicked'");
    target.rlFive = finder.castView(view, R.id.rl_five, "field 'rlFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlFiveClicked();
      }
    });
    target.tenAmountSelected = finder.findRequiredView(source, R.id.ten_amount_selected, "field 'tenAmountSelected'");
    target.tvTen = finder.castView(finder.findRequiredView(source, R.id.tv_ten, "field 'tvTen'"), R.id.tv_ten, "field 'tvTen'");
    view = finder.findRequiredView(source, R.id.rl_ten, "field 'rlTen' and method 'onRlTenClicked'");
    target.rlTen = finder.castView(view, R.id.rl_ten, "field 'rlTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTenClicked();
      }
    });
    target.twentyAmountSelected = finder.findRequiredView(source, R.id.twenty_amount_selected, "field 'twentyAmountSelected'");
    target.tvTwenty = finder.castView(finder.findRequiredView(source, R.id.tv_twenty, "field 'tvTwenty'"), R.id.tv_twenty, "field 'tvTwenty'");
    view = finder.findRequiredView(source, R.id.rl_twenty, "field 'rlTwenty' and method 'onRlTwentyClicked'");
    target.rlTwenty = finder.castView(view, R.id.rl_twenty, "field 'rlTwenty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTwentyClicked();
      }
    });
    target.fiftyAmountSelected = finder.findRequiredView(source, R.id.fifty_amount_selected, "field 'fiftyAmountSelected'");
    target.tvFifty = finder.castView(finder.findRequiredView(source, R.id.tv_fifty, "field 'tvFifty'"), R.id.tv_fifty, "field 'tvFifty'");
    view = finder.findRequiredView(source, R.id.rl_fifty, "field 'rlFifty' and method 'onRlFiftyClicked'");
    target.rlFifty = finder.castView(view, R.id.rl_fifty, "field 'rlFifty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlFiftyClicked();
      }
    });
    target.hundredAmountSelected = finder.findRequiredView(source, R.id.hundred_amount_selected, "field 'hundredAmountSelected'");
    target.tvHundred = finder.castView(finder.findRequiredView(source, R.id.tv_hundred, "field 'tvHundred'"), R.id.tv_hundred, "field 'tvHundred'");
    view = finder.findRequiredView(source, R.id.rl_hundred, "field 'rlHundred' and method 'onRlHundredClicked'");
    target.rlHundred = finder.castView(view, R.id.rl_hundred, "field 'rlHundred'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlHundredClicked();
      }
    });
    target.tvAmountWarning = finder.castView(finder.findRequiredView(source, R.id.tv_amount_warning, "field 'tvAmountWarning'"), R.id.tv_amount_warning, "field 'tvAmountWarning'");
    target.etAmount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.etDecimal = finder.castView(finder.findRequiredView(source, R.id.et_decimal, "field 'etDecimal'"), R.id.et_decimal, "field 'etDecimal'");
    target.tvAmountWarningText = finder.castView(finder.findRequiredView(source, R.id.tv_amount_warning_text, "field 'tvAmountWarningText'"), R.id.tv_amount_warning_text, "field 'tvAmountWarningText'");
  }

  @Override
  public void unbind(T target) {
    target.ivToolbarLeft = null;
    target.tabs = null;
    target.vpAmounts = null;
    target.etPhoneNumber = null;
    target.tvContactList = null;
    target.tvSendMoney = null;
    target.rlSelectAmount = null;
    target.rlEnterAmount = null;
    target.tvPhoneNumberEnterText = null;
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
    target.tvAmountWarning = null;
    target.etAmount = null;
    target.etDecimal = null;
    target.tvAmountWarningText = null;
  }
}
