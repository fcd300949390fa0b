/*
 * Fills ten view fields of the activity and attaches three debounced click listeners. Each view is
 * looked up through the Finder, cast to its field type and stored on the target. bind must run
 * before the activity reads any of these fields, and unbind nulls the same ten fields so the
 * target no longer holds the views. findRequiredView fails rather than returning null when an id
 * is absent, and the description string names the field, plus the method where one is bound, so
 * the failure points to the right member.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * Looks up each view of GalratorCardDetailActivity and routes clicks on the back icon, the
 * send-money row and the add-balance row.
 */
public class GalratorCardDetailActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.GalratorCardDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call overwrites view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_current_balance, "field 'tvCurrentBalance'");
        target.tvCurrentBalance = finder.castView(view, R.id.tv_current_balance, "field 'tvCurrentBalance'");
        view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
        target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
        view = finder.findRequiredView(source, R.id.tv_send_money_to_friends, "field 'tvSendMoneyToFriends'");
        target.tvSendMoneyToFriends = finder.castView(view, R.id.tv_send_money_to_friends, "field 'tvSendMoneyToFriends'");
        // This description names both the field and the click method, so a missing toolbar icon is
        // reported against both.
        view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onIvToolbarLeftClicked'");
        target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
        // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so a quick
        // double tap on the back icon does not call onIvToolbarLeftClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvToolbarLeftClicked();
            }
        });
        // The listener goes on the row container, so a tap anywhere in the send-money row triggers
        // onLlSendMoneyClicked.
        view = finder.findRequiredView(source, R.id.ll_send_money, "field 'llSendMoney' and method 'onLlSendMoneyClicked'");
        target.llSendMoney = finder.castView(view, R.id.ll_send_money, "field 'llSendMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSendMoneyClicked();
            }
        });
        // Same pattern as the send-money row, forwarding to onLlAddBalanceClicked.
        view = finder.findRequiredView(source, R.id.ll_add_balance, "field 'llAddBalance' and method 'onLlAddBalanceClicked'");
        target.llAddBalance = finder.castView(view, R.id.ll_add_balance, "field 'llAddBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlAddBalanceClicked();
            }
        });
        // The remaining four lookups are plain fields with no click handling.
        view = finder.findRequiredView(source, R.id.tv_galrator_card_number, "field 'tvGalratorCardNumber'");
        target.tvGalratorCardNumber = finder.castView(view, R.id.tv_galrator_card_number, "field 'tvGalratorCardNumber'");
        view = finder.findRequiredView(source, R.id.tv_money_sent, "field 'tvMoneySent'");
        target.tvMoneySent = finder.castView(view, R.id.tv_money_sent, "field 'tvMoneySent'");
        view = finder.findRequiredView(source, R.id.iv_card_img, "field 'ivCardImg'");
        target.ivCardImg = finder.castView(view, R.id.iv_card_img, "field 'ivCardImg'");
        view = finder.findRequiredView(source, R.id.tv_galrator_card_expire_date, "field 'tvGalratorCardExpireDate'");
        target.tvGalratorCardExpireDate = finder.castView(view, R.id.tv_galrator_card_expire_date, "field 'tvGalratorCardExpireDate'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, and any field added to bind needs a
        // matching line here.
        target.tvCurrentBalance = null;
        target.tvSendMoney = null;
        target.tvSendMoneyToFriends = null;
        target.ivToolbarLeft = null;
        target.llSendMoney = null;
        target.llAddBalance = null;
        target.tvGalratorCardNumber = null;
        target.tvMoneySent = null;
        target.ivCardImg = null;
        target.tvGalratorCardExpireDate = null;
    }
}
