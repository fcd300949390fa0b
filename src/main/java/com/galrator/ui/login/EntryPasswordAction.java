package com.galrator.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless action: EntryPasswordFragment's click handler for its container, which is intentionally empty.
 */
public final /* synthetic */ class EntryPasswordAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
