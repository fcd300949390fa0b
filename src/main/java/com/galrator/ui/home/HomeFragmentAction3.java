/*
 * Routes one incoming value to one of three screens, chosen by the selector. Selector 0 sends a
 * seamless-login token response to MainPageFragment, 1 sends a Boolean to QrScanFragment, and any
 * other value sends a String to MernisBottomSheet. The handler's result is returned.
 */
package com.galrator.ui.home;

import androidx.fragment.app.Fragment;

import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse;
import com.galrator.ui.qrscan.QrScanFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction3 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ HomeFragmentAction3(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Target and argument casts must agree with the selector. For example, selector 1 with a
        // String argument fails at the Boolean cast with ClassCastException.
        switch (this.selector) {
            case 0:
                return MainPageFragment.onSeamlessLoginTokenResponseChanged((MainPageFragment) this.target, (ValidateSeamlessLoginTokenResponse) obj);
            case 1:
                return QrScanFragment.openSettingsIfDenied((QrScanFragment) this.target, (Boolean) obj);
            default:
                return MernisBottomSheet.onDayOfBirthSelected((MernisBottomSheet) this.target, (String) obj);
        }
    }
}
