/*
 * Injection entry point that Hilt_CrackFragment calls once from onAttach, passing the fragment
 * itself.
 */
package com.meltemex.gnc2.ui.crack;

public interface CrackInjector {
    void inject(CrackFragment crackFragment);
}
