package com.meltemex.gnc2.ui.agreement;

/**
 * Implemented by the object generatedComponent() returns; fills AgreementFragment's injected members.
 */
public interface AgreementFragmentInjector {
  void injectAgreementFragment(AgreementFragment fragment);
}
