/*
 * Single-argument callback that carries two stored objects, a fragment and its view binding, and
 * forwards them with the incoming value to one of two handlers. The selector picks the handler and
 * the handler's result is returned.
 */
package com.galrator.ui.login;

import com.galrator.remote.model.ValidateOtpResponse;
import com.eltetra.databinding.ValidatePhoneNumberBinding;
import com.eltetra.databinding.VerifyEmailBinding;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginFunctionAction1 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object first;

    /**
     * The constructor's first object goes to first and the second to second. Their meaning depends
     * on the selector.
     */
    public /* synthetic */ LoginFunctionAction1(Object obj, Object obj2, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // For selector 0, first is the VerifyEmailBinding and second the fragment. The
                // default case uses the reverse order, so the pair must be built to match the
                // selector.
                return CreateEmailAndConditionFragment.onEmailChanged((VerifyEmailBinding) this.first, (CreateEmailAndConditionFragment) this.second, (String) obj);
            default:
                return ValidatePhoneNumberFragment.onValidateOtpResponse((ValidatePhoneNumberFragment) this.first, (ValidatePhoneNumberBinding) this.second, (ValidateOtpResponse) obj);
        }
    }
}
