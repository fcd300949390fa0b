/*
 * Single-argument callback that holds a fragment and a view binding and forwards them with the
 * incoming value. Selector 0 handles a Boolean validation state on the phone-number screen; any
 * other selector handles a market-place fee response on the raffle summary screen. The handler's
 * result is returned.
 */
package com.galrator.ui.login;

import com.galrator.remote.model.raffle.MarketPlaceFeeResponse;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;
import com.eltetra.databinding.RaffleTransactionSummaryBinding;
import com.eltetra.databinding.ValidatePhoneNumberBinding;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginFunctionAction6 implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Holds the ValidatePhoneNumberFragment for any selector other than 0, and the
     * ValidatePhoneNumberBinding for 0.
     */
    public final /* synthetic */ Object second;
    /**
     * Holds the ValidatePhoneNumberFragment for selector 0, and the
     * RaffleTransactionSummaryBinding otherwise.
     */
    public final /* synthetic */ Object first;

    public /* synthetic */ LoginFunctionAction6(Object obj, Object obj2, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ValidatePhoneNumberFragment.onValidationStateChanged((ValidatePhoneNumberFragment) this.first, (ValidatePhoneNumberBinding) this.second, (Boolean) obj);
            default:
                // In this branch first is the binding and second the fragment, which reverses the
                // order of case 0. Swapping them at construction makes the casts throw.
                return RaffleTransactionSummaryFragment.onMarketPlaceFeeChanged((RaffleTransactionSummaryBinding) this.first, (RaffleTransactionSummaryFragment) this.second, (MarketPlaceFeeResponse) obj);
        }
    }
}
