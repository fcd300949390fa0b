/*
 * Checkbox listener shared by two screens. The selector picks the handler, and the change is
 * forwarded together with a stored owner and a stored value. Selector 0 handles an agreement row
 * in LoginStepContractAdapter; any other value handles the contract checkbox of
 * RaffleTransactionSummaryFragment.
 */
package com.galrator.ui.login;

import android.widget.CompoundButton;

import com.galrator.remote.model.AgreementResponseModel;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;

import java.util.List;

public final /* synthetic */ class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int selector;
    /**
     * Either a LoginStepContractAdapter or a RaffleTransactionSummaryFragment, matching the
     * selector.
     */
    public final /* synthetic */ Object owner;
    /**
     * Holds the data tied to the checkbox: an AgreementResponseModel for selector 0, a List for
     * any other selector.
     */
    public final /* synthetic */ Object value;

    public /* synthetic */ LoginCheckedChangeListener(Object obj, Object obj2, int i) {
        this.selector = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.selector) {
            case 0:
                // Passes the adapter, the row's agreement, the button and its new checked state,
                // in that order.
                LoginStepContractAdapter.ViewHolder.onAgreementCheckedChanged((LoginStepContractAdapter) this.owner, (AgreementResponseModel) this.value, compoundButton, z);
                return;
            default:
                RaffleTransactionSummaryFragment.onContractCheckBoxChanged((RaffleTransactionSummaryFragment) this.owner, (List) this.value, compoundButton, z);
                return;
        }
    }
}
