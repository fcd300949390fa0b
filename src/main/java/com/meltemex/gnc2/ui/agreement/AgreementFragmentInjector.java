package com.meltemex.gnc2.ui.agreement;

/**
 * Implemented by the object c() returns; fills AgreementFragment's injected members.
 */
public interface AgreementFragmentInjector {
  void injectAgreementFragment(AgreementFragment Fragment);
}
