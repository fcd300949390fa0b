package com.meltemex.gnc2.ui.crack.regular.home;

/**
 * The object returned by generatedComponent() in the fragment base must implement this, or onAttach throws.
 */
public interface RegularHomeInjector {
    void inject(CrackRegularFragment crackRegularFragment);
}
