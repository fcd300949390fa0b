package com.galrator.ui.login;

import kotlin.jvm.functions.Function0;

/**
 * Stateless action that always delegates to the same static EntryPasswordFragment method.
 */
public final /* synthetic */ class EntryPasswordAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EntryPasswordFragment.doNothing();
    }
}
