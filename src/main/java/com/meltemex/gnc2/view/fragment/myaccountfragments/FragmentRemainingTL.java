/*
 * Shows the remaining TL balance and a set of CMS-labelled entries. A tap on each entry passes
 * another CMS string, used as a URL, to WebViewActivity.newIntent. A presenter created in onCreate
 * loads the balance and reports back through the RemainingTLView callbacks for progress, failure
 * or the amount. Loading starts whenever the fragment is both resumed and visible to the user,
 * whether that state is reached through onResume or setUserVisibleHint, so each such transition
 * refreshes the balance. View fields are bound on view creation and cleared in onDestroyView,
 * which also unsubscribes the presenter.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.response.RemainingTLResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.presenter.layer.PresenterLayerRemainingTL;
import com.meltemex.gnc2.view.activity.WebViewActivity;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.viewinterface.RemainingTLView;

public class FragmentRemainingTL extends BaseMenuItemFragment implements RemainingTLView {
    TTextView mAmountTextView;

    TTextView mTvSmartObject4;

    TTextView tvTlStatusTitle;
    TTextView tvRefillButtonTitle;
    TTextView tvUsesDetailButtonTitle;
    TTextView tvBuyPackageTitle;
    TTextView tvBuyPackageDetailLabel;
    TTextView tvBuyPackagePrepaidCardTitle;
    TTextView tvBuyMobileInternetCardTitle;
    TTextView tvBuyComputerInternetCardTitle;

    PresenterLayerRemainingTL remainingTLPresenterLayer;

    public static FragmentRemainingTL newInstance() {
        FragmentRemainingTL fragmentRemainingTL = new FragmentRemainingTL();
        return fragmentRemainingTL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUserVisibleHint may run before this, but onVisibilityChanged only touches the
        // presenter once isResumed() is true, by which point this line has run. The presenter
        // lives per fragment instance and is reused if the view is recreated.
        remainingTLPresenterLayer = new PresenterLayerRemainingTL(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remaining_tl;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats the onCreateView binding on the same view, so both passes assign the same
        // references.
        ButterKnife.bind(this, view);
        // Each label is a CMS string looked up by key with a null second argument. The amount text
        // is left for showBill.
        tvTlStatusTitle.setText(getCmsString("tl.status.title", null));
        tvRefillButtonTitle.setText(getCmsString("refill.tl.button.title", null));
        tvUsesDetailButtonTitle.setText(getCmsString("uses.detail.button.title", null));
        tvBuyPackageTitle.setText(getCmsString("buy.package.title", null));
        tvBuyPackageDetailLabel.setText(getCmsString("buy.package.detail.label", null));
        tvBuyPackagePrepaidCardTitle.setText(getCmsString("buy.package.prepaid.card.title", null));
        tvBuyMobileInternetCardTitle.setText(getCmsString("buy.mobile.internet.card.title", null));
        tvBuyComputerInternetCardTitle.setText(getCmsString("buy.computer.internet.card.title", null));
        mTvSmartObject4.setText(getCmsString("buy.sol.internet.card.title",null));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The host may call this while the fragment is not resumed; the check in
        // onVisibilityChanged defers loading until onResume.
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        // Both conditions are needed. A resumed but hidden fragment does not load. A fragment
        // marked visible before it resumes waits for onResume, which calls back here. For example,
        // setUserVisibleHint(true) while resumed loads once, and a later onResume loads again.
        if (isResumed() && getUserVisibleHint()) {
            remainingTLPresenterLayer.loadRemainingTL();
            Log.d("FFF", viewName() + " is visible");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes before the views are unbound. The presenter object itself is kept for a
        // later view.
        remainingTLPresenterLayer.unsubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * Fixed screen identifiers; viewName also appears in the visibility log line.
     */
    @Override
    public String topTab() {
        return "remainingTl";
    }

    @Override
    public String bottomTab() {
        return "MyAccount";
    }

    @Override
    public String viewName() {
        return "Hesabim-TL-Durumum";
    }

    /**
     * Target of all six bound click listeners. Each listed id maps to a CMS URL key, and that URL
     * is passed with the context to WebViewActivity.newIntent. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buyPackagePrepaidCardTitle:
                WebViewActivity.newIntent(getContext(), getCmsString("buy.package.prepaid.card.url", null));
                break;
            case R.id.tv_refillButtonTitle:
                WebViewActivity.newIntent(getContext(), getCmsString("refill.tl.button.url", null));

                break;
            case R.id.tv_usesDetailButtonTitle:
                WebViewActivity.newIntent(getContext(), getCmsString("uses.detail.button.url", null));
                break;
            case R.id.tv_buyMobileInternetCardTitle:
                WebViewActivity.newIntent(getContext(), getCmsString("buy.mobile.internet.card.url", null));
                break;
            case R.id.tv_buyComputerInternetCardTitle:
                WebViewActivity.newIntent(getContext(), getCmsString("buy.computer.internet.card.url", null));
                break;
            case R.id.rl_smart_object4:
                WebViewActivity.newIntent(getContext(), getCmsString("buy.sol.internet.card.url",null));
                break;
        }
    }

    @Override
    public void showRxFailure(String obj) {
        // getBaseActivity is null-checked before dismissing progress; the try-again alert is shown
        // in either case.
        if (getBaseActivity() != null ){
            getBaseActivity().dismissProgress();
        }

        showTryAgainLaterAlert();
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();
        // Clears any earlier try-again alert when a new load starts, so a retry does not leave the
        // old alert showing.
        dismissTryAgainLaterAlert();
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    @Override
    public void showBill(RemainingTLResponse remainingTLResponse) {
        // Puts the response's remaining TL value into the amount field as returned, with no
        // formatting here.
        mAmountTextView.setText(remainingTLResponse.getRemainingTL());
    }

}
