/*
 * Supplies a TokenStore by calling provideLoginToken on the LoginModule object given at
 * construction; no other input is needed, and a null result is rejected.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.TokenStore;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginTokenFactory implements Provider<TokenStore> {
    private final LoginModule module;

    public LoginModule_ProvideLoginTokenFactory(LoginModule module) {
        this.module = module;
    }

    public static LoginModule_ProvideLoginTokenFactory create(LoginModule module) {
        return new LoginModule_ProvideLoginTokenFactory(module);
    }

    public static TokenStore provideLoginToken(LoginModule instance) {
        TokenStore provideLoginToken = instance.provideLoginToken();
        Preconditions.checkNotNullFromProvides(provideLoginToken);
        return provideLoginToken;
    }

    /**
     * The module call runs again on each get(), so any reuse of one TokenStore is decided by the
     * module.
     */
    @Override
    public TokenStore get() {
        return provideLoginToken(this.module);
    }
}
