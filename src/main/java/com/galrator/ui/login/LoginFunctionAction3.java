/*
 * Single-argument callback that delivers a response or a picked item to one of four screens. The
 * selector chooses which static handler receives the stored fragment and the argument, cast to
 * that handler's type, and the handler's result is returned.
 */
package com.galrator.ui.login;

import androidx.fragment.app.Fragment;

import com.galrator.helper.ContactItem;
import com.galrator.remote.model.PreAccountResponse;
import com.galrator.remote.model.RegisterResponse;
import com.galrator.remote.model.raffle.UpdateCustomerResponse;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;
import com.galrator.ui.sendmoney.ContactSelectFragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginFunctionAction3 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ LoginFunctionAction3(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return CreateEmailAndConditionFragment.onRegisterResponse((CreateEmailAndConditionFragment) this.target, (RegisterResponse) obj);
            case 1:
                return ValidatePhoneNumberFragment.onPreAccountResponse((ValidatePhoneNumberFragment) this.target, (PreAccountResponse) obj);
            case 2:
                return MernisBottomSheet.onCustomerUpdated((MernisBottomSheet) this.target, (UpdateCustomerResponse) obj);
            default:
                // Any selector outside 0 to 2 lands here, so the stored fragment must then be a
                // ContactSelectFragment.
                return ContactSelectFragment.onItemClick((ContactSelectFragment) this.target, (ContactItem) obj);
        }
    }
}
