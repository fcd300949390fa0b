/*
 * Connects the eight view fields of the card adapter's row holder to views in an inflated row, and
 * later clears them. The holder's constructor calls ButterKnife.bind on itself, which leads to
 * bind here; unbind is the reverse step and nulls the same fields.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

public class GalratorCardsAdapter$ViewHolder$$ViewBinder<T extends com.meltemex.gnc2.view.adapters.GalratorCardsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Scratch reference reused for every lookup before the cast result is stored in the target
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_card_img, "field 'ivCardImg'");
        target.ivCardImg = (ImageView) finder.castView(view, R.id.iv_card_img, "field 'ivCardImg'");
        view = finder.findRequiredView(source, R.id.ll_send_money, "field 'llSendMoney'");
        target.llSendMoney = (LinearLayout) finder.castView(view, R.id.ll_send_money, "field 'llSendMoney'");
        view = finder.findRequiredView(source, R.id.llCardNumber, "field 'llCardNumber'");
        target.llCardNumber = (LinearLayout) finder.castView(view, R.id.llCardNumber, "field 'llCardNumber'");
        view = finder.findRequiredView(source, R.id.tv_money_sent, "field 'tvMoneySent'");
        target.tvMoneySent = (TTextView) finder.castView(view, R.id.tv_money_sent, "field 'tvMoneySent'");
        view = finder.findRequiredView(source, R.id.tv_galrator_card_number, "field 'tvGalratorCardNumber'");
        target.tvGalratorCardNumber = (TTextView) finder.castView(view, R.id.tv_galrator_card_number, "field 'tvGalratorCardNumber'");
        view = finder.findRequiredView(source, R.id.tv_galrator_card_expire_date, "field 'tvGalratorCardExpireDate'");
        target.tvGalratorCardExpireDate = (TTextView) finder.castView(view, R.id.tv_galrator_card_expire_date, "field 'tvGalratorCardExpireDate'");
        view = finder.findRequiredView(source, R.id.tv_current_balance, "field 'tvCurrentBalance'");
        target.tvCurrentBalance = (TTextView) finder.castView(view, R.id.tv_current_balance, "field 'tvCurrentBalance'");
        view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
        target.tvSendMoney = (TTextView) finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    }

    @Override
    public void unbind(T target) {

        target.ivCardImg = null;
        target.llSendMoney = null;
        target.llCardNumber = null;
        target.tvMoneySent = null;
        target.tvGalratorCardNumber = null;
        target.tvGalratorCardExpireDate = null;
        target.tvCurrentBalance = null;
        target.tvSendMoney = null;
    }
}
