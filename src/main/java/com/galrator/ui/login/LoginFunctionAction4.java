/*
 * Single-argument callback that passes a network response or a chosen profession to one of four
 * screens. The selector, fixed when the object is built, decides both the cast of the stored
 * fragment and the cast of the argument before the matching static handler runs. The handler's
 * result is returned.
 */
package com.galrator.ui.login;

import androidx.fragment.app.Fragment;

import com.galrator.remote.model.init.InitResponse;
import com.galrator.remote.model.raffle.PayForMarketPlaceResponse;
import com.galrator.remote.model.raffle.ProfessionResponse;
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenResponse;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;
import com.galrator.ui.splashscreen.SplashScreenFragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginFunctionAction4 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ LoginFunctionAction4(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return LoginFragment.handleInitResponse((LoginFragment) this.target, (InitResponse) obj);
            case 1:
                return MernisBottomSheet.onProfessionSelected((MernisBottomSheet) this.target, (ProfessionResponse.Profession) obj);
            case 2:
                return RaffleTransactionSummaryFragment.handlePayForMarketPlaceResponse((RaffleTransactionSummaryFragment) this.target, (PayForMarketPlaceResponse) obj);
            // The catch-all branch, so for example selector 5 also calls
            // SplashScreenFragment.onTokenValidated.
            default:
                return SplashScreenFragment.onTokenValidated((SplashScreenFragment) this.target, (ValidateSeamlessLoginTokenResponse) obj);
        }
    }
}
