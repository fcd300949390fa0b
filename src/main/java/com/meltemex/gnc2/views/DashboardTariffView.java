/*
 * Dashboard card showing the current user's tariff and remaining credit, with links to top up and
 * to request credit. init inflates view_prepaid_tariff and injects the fields. bind runs the base
 * bind and then reads the user from gnc2. Both click handlers open a web page through the hosting
 * menu activity.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.User;

public class DashboardTariffView extends BaseView {

    @InjectView(R.id.topupTv)
    FontTextView mTopupTv;

    @InjectView(R.id.tariffTv)
    FontTextView mTariffTv;

    @InjectView(R.id.requestTlTv)
    FontTextView mRequestTlTv;

    @InjectView(R.id.remainingCreditTv)
    FontTextView mRemainingCreditTv;

    public DashboardTariffView(Context context) {
        super(context);
        init();
    }

    public DashboardTariffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_prepaid_tariff, this);
        ButterKnife.inject(this);
    }

    @Override
    public void bind() {
        // Runs the base bind before gnc2 is read here.
        super.bind();
        // Expects gnc2.getCurrentUser() to return a user; a null here throws.
        User user = gnc2.getCurrentUser();
        mRemainingCreditTv.setText(user.getRemainingAmountStr());
        mTariffTv.setText(user.getTariff());
    }

    /**
     * The context must be a BaseMenuActivity. The page address comes from the topupUrl string
     * resource.
     */
    @OnClick(R.id.topupTv)
    void topup(){
        ((BaseMenuActivity) getContext()).startWebActivity(getContext().getString(R.string.topupUrl), "TL Yükle");
    }

    /**
     * Same as topup, but with the requestTlUrl resource and its own title.
     */
    @OnClick(R.id.requestTlTv)
    void requestTl(){
        ((BaseMenuActivity) getContext()).startWebActivity(getContext().getString(R.string.requestTlUrl), "TL İste");

    }



}
