/*
 * Three-way single-argument callback over login-flow fragments held as a BaseFragment. The
 * selector picks the fragment type and the argument type, and the matching static handler's result
 * is returned.
 */
package com.galrator.ui.login;

import com.galrator.base.BaseFragment;
import com.galrator.remote.model.ValidateCardResponse;
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LoginFunctionAction5 implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Must be a LoginFragment for selector 0, a CardVerificationFragment for 1, and a
     * CreatePasswordFragment for any other value.
     */
    public final /* synthetic */ BaseFragment target;

    public /* synthetic */ LoginFunctionAction5(BaseFragment baseFragment, int i) {
        this.selector = i;
        this.target = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Routed through LoginFragment$setupObservers$1 instead of LoginFragment itself,
                // with the fragment passed as the first argument.
                return LoginFragment$setupObservers$1.onCheckAuthStateResponse((LoginFragment) this.target, (CheckAuthStateResponse) obj);
            case 1:
                return CardVerificationFragment.handleCardValidationResponse((CardVerificationFragment) this.target, (ValidateCardResponse) obj);
            default:
                return CreatePasswordFragment.onPasswordChanged((CreatePasswordFragment) this.target, (String) obj);
        }
    }
}
