/*
 * Stateless Function1 that passes each regex MatchResult to
 * LoginStepContractAdapter.mapMatchResult and returns the mapped value.
 */
package com.galrator.ui.login;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final /* synthetic */ class LoginStepMatchMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LoginStepContractAdapter.mapMatchResult((MatchResult) obj);
    }
}
