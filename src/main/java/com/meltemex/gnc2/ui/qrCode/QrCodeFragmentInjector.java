/*
 * Declares the one call Hilt_QrCodeFragment makes to inject a QrCodeFragment.
 */
package com.meltemex.gnc2.ui.qrCode;

public interface QrCodeFragmentInjector {
  void injectQrCodeFragment(QrCodeFragment fragment);
}
