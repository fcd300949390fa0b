/*
 * Shows five amount rows and records which one the user tapped. Each row handler hides every
 * selection indicator, shows its own and stores the amount in selectedAmount. When transfer limits
 * reach transferLimits, the stored amount is compared with the converted lower and upper bounds,
 * and an error popup appears if it falls outside them. Views come from ButterKnife.bind in
 * onCreateView and are released in onDestroyView, so the handlers may only run between those two
 * calls.
 */
package com.meltemex.gnc2.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.presenter.layer.SelectAmountPresenterLayer;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.SelectAmountView;

import okhttp3.ResponseBody;

/**
 * Lets the user pick one of five fixed amounts (5, 10, 20, 50, 100 TL) for a Galrator card and
 * checks the current choice against the card's transfer limits when they arrive.
 */
public class SelectAmountFragment extends BaseMenuItemFragment implements SelectAmountView {
    private static final int REQUEST_CODE = 54;

    // Views are bound by SelectAmountFragment$$ViewBinder
    View fiveAmountSelected;
    TTextView tvFive;
    RelativeLayout rlFive;

    View tenAmountSelected;
    TTextView tvTen;
    RelativeLayout rlTen;

    View twentyAmountSelected;
    TTextView tvTwenty;
    RelativeLayout rlTwenty;

    View fiftyAmountSelected;
    TTextView tvFifty;
    RelativeLayout rlFifty;

    View hundredAmountSelected;
    TTextView tvHundred;
    RelativeLayout rlHundred;

    /**
     * Lower and upper limits in whole TL. Both stay 0 until transferLimits receives data.
     */
    private int minAmount;
    private int maxAmount;
    /**
     * Currently chosen amount in TL. It starts at 5 in onCreateView and each row click overwrites
     * it.
     */
    private int selectedAmount;

    /**
     * Built with this fragment passed as its SelectAmountView.
     */
    private SelectAmountPresenterLayer presenter;

    private GalratorCard galratorCard;
    private GalratorCardTransferLimit galratorCardTransferLimit;

    //**********************************************************************************************
    // Methods
    //**********************************************************************************************

    public static SelectAmountFragment newInstance(GalratorCard galratorCard){
        // The card travels in the arguments under "galrator_card", so it survives the fragment
        // being recreated; onCreateView reads the same key.
        SelectAmountFragment selectAmountFragment = new SelectAmountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("galrator_card", galratorCard);
        selectAmountFragment.setArguments(bundle);
        return selectAmountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before any row handler or cleanSelectedAmounts runs, because those
        // dereference the bound fields.
        ButterKnife.bind(this, v);
        presenter = new SelectAmountPresenterLayer(getActivity(), this);

        // The key must match newInstance; the cast assumes the argument is a GalratorCard.
        galratorCard = (GalratorCard) getArguments().get("galrator_card");

        // Matches the five-row handler, so the starting choice is the 5 TL amount.
        selectedAmount = 5;

        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_amount_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit) {
        // Without data nothing changes: the limits keep their previous values and no popup
        // appears.
        if(galratorCardTransferLimit.getData() != null) {
            // Limits arrive in kuruş; convert to TL
            minAmount = Integer.parseInt(galratorCardTransferLimit.getData().getLowerAmount()) / 100;
            // parseInt throws NumberFormatException on a non-numeric string, and the integer
            // division truncates: "1050" becomes 10.
            maxAmount = Integer.parseInt(galratorCardTransferLimit.getData().getUpperAmount()) / 100;

            // At most one popup appears, and the minimum is checked first. With limits 10..50 and
            // 5 selected, the message names 10 TL; with 100 selected, it names 50 TL. The
            // comparison runs only when limits arrive; later clicks change selectedAmount without
            // repeating it.
            if(selectedAmount < minAmount) {
                // The cast requires the fragment's context to be an Activity.
                UtilsDialog.showPopupInformationNoDismis("Hata", "Minimum tutar " + minAmount + " TL olmalıdır.",
                        "Tamam", null, (Activity) getContext());
            } else if (selectedAmount > maxAmount) {
                UtilsDialog.showPopupInformationNoDismis("Hata", "Maksimum tutar " + maxAmount + " TL olmalıdır.",
                        "Tamam", null, (Activity) getContext());
            }
        }
    }

    @Override
    public void showRxInProcess() {
        // Forwards the presenter's busy state to the host activity's progress indicator;
        // dismissRxInProcess reverses it.
        getBaseActivity().showProgress();
    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    @Override
    public void checkCustomerResponse(ResponseBody responseBody) {

    }

    @Override
    public void showRxFailure(String code) {
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
    }

    /**
     * All five row handlers keep the same order: clear every indicator, show this row's, then
     * record the amount. Exactly one indicator is visible afterwards.
     */
    public void onRlFiveClicked() {
        cleanSelectedAmounts();
        fiveAmountSelected.setVisibility(View.VISIBLE);
        selectedAmount = 5;
        updateAmountInActivity();
    }

    public void onRlTenClicked() {
        cleanSelectedAmounts();
        tenAmountSelected.setVisibility(View.VISIBLE);
        selectedAmount = 10;
        updateAmountInActivity();
    }

    public void onRlTwentyClicked() {
        cleanSelectedAmounts();
        twentyAmountSelected.setVisibility(View.VISIBLE);
        selectedAmount = 20;
        updateAmountInActivity();
    }

    public void onRlFiftyClicked() {
        cleanSelectedAmounts();
        fiftyAmountSelected.setVisibility(View.VISIBLE);
        selectedAmount = 50;
        updateAmountInActivity();
    }

    public void onRlHundredClicked() {
        cleanSelectedAmounts();
        hundredAmountSelected.setVisibility(View.VISIBLE);
        selectedAmount = 100;
        updateAmountInActivity();
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden indicators take no layout space.
     */
    private void cleanSelectedAmounts() {
        fiveAmountSelected.setVisibility(View.GONE);
        tenAmountSelected.setVisibility(View.GONE);
        twentyAmountSelected.setVisibility(View.GONE);
        fiftyAmountSelected.setVisibility(View.GONE);
        hundredAmountSelected.setVisibility(View.GONE);
    }

    private void updateAmountInActivity() {
    }

    @Override
    public String topTab() {
        return null;
    }

    @Override
    public String bottomTab() {
        return null;
    }

    @Override
    public String viewName() {
        // Screen name reported through the BaseMenuItemFragment contract, while topTab and
        // bottomTab report null.
        return "TUTAR GİR";
    }
}
