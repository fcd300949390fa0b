/*
 * Kotlin zero-argument callback that runs one of four fragment actions, chosen by the index given
 * at construction.
 */
package com.galrator.ui.agreement;

import androidx.fragment.app.Fragment;

import com.galrator.ui.dialog.errorInfoBottomSheet.WifiErrorBottomSheet;
import com.galrator.ui.onboarding.OnboardingFragment;
import com.galrator.ui.qrscan.QrScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgreementFunction0 implements Function0 {
    public final int index;
    public final Fragment fragment;

    public AgreementFunction0(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must match its index: 0 needs an AgreementFragment, 1 a
        // WifiErrorBottomSheet, 2 an OnboardingFragment, and any other value, including negatives,
        // a QrScanFragment; a mismatch throws ClassCastException. Cases 0 and 1 return whatever
        // their static helper returns, while case 2 and the rest return Unit.
        return switch (index) {
            case 0 -> AgreementFragment.scheduleScrollCheck((AgreementFragment) fragment);
            case 1 -> WifiErrorBottomSheet.invokeCallbackAndDismiss((WifiErrorBottomSheet) fragment);
            case 2 -> {
                ((OnboardingFragment) fragment).onboardingCompletedNavigation();
                yield Unit.INSTANCE;
            }
            default -> {
                ((QrScanFragment) fragment).back();
                yield Unit.INSTANCE;
            }
        };
    }
}
