package com.meltemex.gnc2.ui.login;

/**
 * Injects the dependencies of a {@link LoginFragment}.
 */
public interface LoginFragmentInjector {
    /**
     * The object from generatedComponent() is cast to this before injecting.
     */
    void inject(LoginFragment loginFragment);
}
