package com.galrator.ui.login;

import com.galrator.ui.GalratorActivity;

import kotlin.jvm.functions.Function0;

/**
 * The target is typed Object because selector 0 holds a GalratorActivity, not a Fragment. Any
 * non-zero selector expects a ValidatePhoneNumberFragment.
 */
public final /* synthetic */ class LoginFunctionAction2 implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Object target;

    public /* synthetic */ LoginFunctionAction2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CreateEmailAndConditionFragment.onActivityAction((GalratorActivity) this.target);
            default:
                return ValidatePhoneNumberFragment.onPhoneValidationAction((ValidatePhoneNumberFragment) this.target);
        }
    }
}
