/*
 * Binds the money-transfer confirmation layout to the fields of the activity and wires its two
 * clickable views. bind looks up each id with findRequiredView, then casts and stores it in the
 * matching field. It also gives the send button and the toolbar back icon debounced click
 * listeners that call back into the activity. unbind nulls every field that bind filled.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * The generic bound lets the same binder fill any subclass of the activity, since only the fields
 * and the two click methods are touched.
 */
public class SendMoneyComfirmAcivity$$ViewBinder<T extends SendMoneyComfirmAcivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener must run before the next
    // findRequiredView overwrites it.
    View view;
    // The description string only feeds ButterKnife's error message, which fails bind when the id
    // is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_full_amount, "field 'tvFullAmount'");
    target.tvFullAmount = finder.castView(view, R.id.tv_full_amount, "field 'tvFullAmount'");
    view = finder.findRequiredView(source, R.id.tv_transfer_fee, "field 'tvTransferFee'");
    target.tvTransferFee = finder.castView(view, R.id.tv_transfer_fee, "field 'tvTransferFee'");
    view = finder.findRequiredView(source, R.id.iv_free_fee_line, "field 'ivFreeFeeLine'");
    target.ivFreeFeeLine = finder.castView(view, R.id.iv_free_fee_line, "field 'ivFreeFeeLine'");
    view = finder.findRequiredView(source, R.id.tv_free_fee, "field 'tvFreeFee'");
    target.tvFreeFee = finder.castView(view, R.id.tv_free_fee, "field 'tvFreeFee'");
    view = finder.findRequiredView(source, R.id.tv_receiver_phone_no, "field 'tvReceiverPhoneNo'");
    target.tvReceiverPhoneNo = finder.castView(view, R.id.tv_receiver_phone_no, "field 'tvReceiverPhoneNo'");
    view = finder.findRequiredView(source, R.id.tv_sender_card_no, "field 'tvSenderCardNo'");
    target.tvSenderCardNo = finder.castView(view, R.id.tv_sender_card_no, "field 'tvSenderCardNo'");
    // The description names both the field and the method because this one view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'sendMoneyClick'");
    target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a double tap does not call sendMoneyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMoneyClick();
      }
    });
    // The back icon follows the same pattern. A tap goes to onBackButtonClicked instead of the
    // default back handling.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onBackButtonClicked'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gnc_free, "field 'ivGncFree'");
    target.ivGncFree = finder.castView(view, R.id.iv_gnc_free, "field 'ivGncFree'");
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.tv_do_you_comfirm, "field 'tvDoYouComfirm'");
    target.tvDoYouComfirm = finder.castView(view, R.id.tv_do_you_comfirm, "field 'tvDoYouComfirm'");
    view = finder.findRequiredView(source, R.id.tv_transfer_amount_text, "field 'tvTransferAmountText'");
    target.tvTransferAmountText = finder.castView(view, R.id.tv_transfer_amount_text, "field 'tvTransferAmountText'");
    view = finder.findRequiredView(source, R.id.tv_transfer_fee_text, "field 'tvTransferFeeText'");
    target.tvTransferFeeText = finder.castView(view, R.id.tv_transfer_fee_text, "field 'tvTransferFeeText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views. The click listeners set in
    // bind stay on the views themselves.
    target.tvFullAmount = null;
    target.tvTransferFee = null;
    target.ivFreeFeeLine = null;
    target.tvFreeFee = null;
    target.tvReceiverPhoneNo = null;
    target.tvSenderCardNo = null;
    target.tvSendMoney = null;
    target.ivToolbarLeft = null;
    target.ivGncFree = null;
    target.tvTransferAmount = null;
    target.tvDoYouComfirm = null;
    target.tvTransferAmountText = null;
    target.tvTransferFeeText = null;
  }
}
