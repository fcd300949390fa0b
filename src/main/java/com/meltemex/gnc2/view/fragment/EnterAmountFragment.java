/*
 * Lets the user enter an amount as a whole part and a decimal part, and warns when it falls
 * outside a transfer limit. onCreateView binds the views, creates the presenter with this fragment
 * as its view, and reads the card from the arguments. The presenter then reports back through the
 * EnterAmountView callbacks: transferLimits stores the bounds and checks the current input, and
 * the progress callbacks show or hide the activity's spinner.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.presenter.layer.EnterAmountPresenterLayer;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.EnterAmountView;

public class EnterAmountFragment extends BaseMenuItemFragment implements EnterAmountView {

    private static final int REQUEST_CODE = 54;
    LinearLayout tvAmountWarning;
    EditText etAmount;
    EditText etDecimal;
    TTextView tvAmountWarningText;

    private EnterAmountPresenterLayer presenter;
    private GalratorCardTransferLimit galratorCardTransferLimit;
    private GalratorCard galratorCard;
    /**
     * These bounds use the same hundredths unit as the value amounControl builds and are parsed
     * from the limit response; both stay 0 until transferLimits runs.
     */
    private int minAmount;
    private int maxAmount;

    public EnterAmountFragment() {
    }

    public static EnterAmountFragment newInstance(GalratorCard galratorCard) {
        EnterAmountFragment enterAmountFragment = new EnterAmountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("galrator_card", galratorCard);
        enterAmountFragment.setArguments(bundle);
        return enterAmountFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.enter_amount_fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // A new presenter is created each time the view is created, and it holds this fragment as
        // its view.
        presenter = new EnterAmountPresenterLayer(this.getActivity(), this);
        this.galratorCardTransferLimit = (GalratorCardTransferLimit) getArguments().get("galrator_card_transfer_limit");
        this.galratorCard = (GalratorCard) getArguments().get("galrator_card");
        // The same watcher listens to both fields, so an edit in either part reaches one handler.
        etAmount.addTextChangedListener(textWatcher);
        etDecimal.addTextChangedListener(textWatcher);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound view fields to null, so nothing after this point may touch them.
        ButterKnife.unbind(this);
    }

    @Override
    public void transferLimits(GalratorCardTransferLimit galratorCardTransferLimit) {
        if (galratorCardTransferLimit.getData() != null) {
            // The limit strings must hold plain integers, or parseInt throws
            // NumberFormatException.
            this.minAmount = Integer.parseInt(galratorCardTransferLimit.getData().getLowerAmount());
            this.maxAmount = Integer.parseInt(galratorCardTransferLimit.getData().getUpperAmount());
            // shows the limit warning when the entered amount is out of range
            amounControl();
        }
    }

    @Override
    public void checkCustomerResponse(CheckCustomerResponse checkCustomerResponse) {
    }

    @Override
    public void showRxFailure(String message) {
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();
    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    private boolean amounControl() {
        // Builds the amount in hundredths by appending exactly two decimal digits to the whole
        // part: "25" and "5" give 2500, "25" and "567" give 2556, and an empty decimal becomes
        // "00".
        String stringAmount = etAmount.getText().toString();
        String stringDecimal = etDecimal.getText().toString();
        if (stringDecimal.length() > 2) {
            stringDecimal = stringDecimal.substring(0, 2);
        } else if (stringDecimal.length() == 1) {
            stringDecimal += "0";
        } else if (stringDecimal.length() == 0) {
            stringDecimal = "00";
        }
        int amount = Integer.parseInt(stringAmount + stringDecimal);
        // This check uses the raw field lengths, so an empty whole or decimal field returns false
        // and leaves the warning as it was, even though the padded value was computed.
        if (etAmount.getText().length() > 0 && etDecimal.getText().length() > 0) {
            if (amount > maxAmount) {
                tvAmountWarning.setVisibility(View.VISIBLE);
                // The limit is shown in whole units by integer division, so a maxAmount of 50050
                // reads as 500.
                tvAmountWarningText.setText(String.format("En fazla %d TL yükleyebilirsin.", (maxAmount / 100)));
                return false;
            }
            if (amount < minAmount) {
                tvAmountWarning.setVisibility(View.VISIBLE);
                tvAmountWarningText.setText(String.format("En az %d TL yükleyebilirsin.", (minAmount / 100)));
                return false;
            }
            tvAmountWarning.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public String viewName() {
        return "TUTAR GİR";
    }

    @Override
    public String topTab() {
        return null;
    }

    @Override
    public String bottomTab() {
        return null;
    }
}
