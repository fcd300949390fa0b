/*
 * Adapts four no-result fragment actions to the value-returning Function0 interface. The selector
 * picks the case, the stored fragment is cast to the matching type, its instance method runs, and
 * Unit.INSTANCE is returned.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet;

import androidx.fragment.app.Fragment;

import com.galrator.ui.onboarding.OnboardingFragment;
import com.galrator.ui.qrscan.QrScanFragment;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ErrorInfoSheetAction2 implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ ErrorInfoSheetAction2(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((WifiErrorBottomSheet) this.target).dismiss();
                // The called method returns no value, but Function0 must return something, so the
                // Kotlin Unit singleton is handed back, as in every case below.
                return Unit.INSTANCE;
            case 1:
                ((OnboardingFragment) this.target).onboardingCompletedNavigation();
                return Unit.INSTANCE;
            case 2:
                ((QrScanFragment) this.target).onDismissKycDialogFragment();
                return Unit.INSTANCE;
            // Reached for any selector outside 0 to 2, so the target must be a
            // RaffleTransactionSummaryFragment.
            default:
                ((RaffleTransactionSummaryFragment) this.target).navigateToRaffleHomeList();
                return Unit.INSTANCE;
        }
    }
}
