package com.galrator.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless action; the card request's success callback of CardVerificationFragment, which does nothing.
 */
public final /* synthetic */ class CardVerificationAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
