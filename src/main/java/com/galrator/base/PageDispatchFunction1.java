/*
 * One-argument callback that pairs a stored fragment with the value passed to invoke and sends
 * both to one of five static handlers. The id fixed at construction picks the handler. Both the
 * fragment and the value are cast to that handler's types, so a mismatch fails only when the
 * callback fires. Boolean values drive the first two handlers, and response models drive the rest.
 */
package com.galrator.base;

import androidx.fragment.app.Fragment;

import com.galrator.remote.model.GetAccountResponse;
import com.galrator.remote.model.RegisterAgreementsResponse;
import com.galrator.remote.model.raffle.ProfessionResponse;
import com.galrator.ui.home.MainPageFragment;
import com.galrator.ui.login.CreateEmailAndConditionFragment;
import com.galrator.ui.login.ValidatePhoneNumberFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;

import kotlin.jvm.functions.Function1;

public final class PageDispatchFunction1 implements Function1 {
    public final int id;
    public final Fragment target;

    /**
     * The fragment must suit the id: a BaseWebFragment for 0, a MainPageFragment for 1, a
     * CreateEmailAndConditionFragment for 2, a ValidatePhoneNumberFragment for 3, and a
     * MernisBottomSheet otherwise.
     */
    public PageDispatchFunction1(Fragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                return BaseWebFragment.onWebLoadingChanged((BaseWebFragment) this.target, (Boolean) p1);
            case 1:
                return MainPageFragment.applyRaffleTamamError((MainPageFragment) this.target, (Boolean) p1);
            case 2:
                return CreateEmailAndConditionFragment.getCustomerInformationIService((CreateEmailAndConditionFragment) this.target, (RegisterAgreementsResponse) p1);
            case 3:
                return ValidatePhoneNumberFragment.getSimStatusCheckRequest((ValidatePhoneNumberFragment) this.target, (GetAccountResponse) p1);
            // Any id from 4 upward, or below 0, arrives here and expects a ProfessionResponse.
            default:
                return MernisBottomSheet.handleProfessionsResponse((MernisBottomSheet) this.target, (ProfessionResponse) p1);
        }
    }
}
