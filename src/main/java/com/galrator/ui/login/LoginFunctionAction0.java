/*
 * No-argument callback covering four button or page actions across the login and raffle screens.
 * The selector fixed at construction picks which static handler receives the stored fragment, and
 * that handler's result is returned.
 */
package com.galrator.ui.login;

import androidx.fragment.app.Fragment;

import com.galrator.ui.raffle.paymentBottomSheet.PaymentCardsBottomSheet;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LoginFunctionAction0 implements Function0 {
    /**
     * 0 selects CardVerificationFragment, 1 CreatePasswordFragment, 2 PaymentCardsBottomSheet, and
     * any other value RaffleTransactionSummaryFragment.
     */
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ LoginFunctionAction0(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CardVerificationFragment.openCreatePasswordPage((CardVerificationFragment) this.target);
            case 1:
                return CreatePasswordFragment.invokeNextPage((CreatePasswordFragment) this.target);
            case 2:
                return PaymentCardsBottomSheet.onUseCardButtonClicked((PaymentCardsBottomSheet) this.target);
            // Reached for every selector above 2 or below 0, so the target must be a
            // RaffleTransactionSummaryFragment.
            default:
                return RaffleTransactionSummaryFragment.onPurchaseButtonClick((RaffleTransactionSummaryFragment) this.target);
        }
    }
}
