package com.meltemex.gnc2.ui.home;

/**
 * Injects the dependencies of a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {
    /**
     * The object from generatedComponent() is cast to this before injecting.
     */
    void inject(HomeFragment homeFragment);
}
