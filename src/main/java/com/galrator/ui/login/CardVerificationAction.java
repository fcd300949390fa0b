package com.galrator.ui.login;

import kotlin.jvm.functions.Function0;

/**
 * Stateless action; every call forwards to the same static handler.
 */
public final /* synthetic */ class CardVerificationAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CardVerificationFragment.onCardRequestFinished();
    }
}
