package com.meltemex.gnc2.ui.ai.img2img.kvkk;

/**
 * Implemented by the fragment component that get() returns; fills PrivacyAgreementFragment's injected members.
 */
public interface PrivacyAgreementFragmentInjector {
    void injectPrivacyAgreementFragment(PrivacyAgreementFragment fragment);
}
