/*
 * Injection entry point that Hilt_CrackAgreementFragment calls once from onAttach, passing the
 * fragment itself.
 */
package com.meltemex.gnc2.ui.crack.agreement;

public interface CrackAgreementInjector {
    void inject(CrackAgreementFragment crackAgreementFragment);
}
