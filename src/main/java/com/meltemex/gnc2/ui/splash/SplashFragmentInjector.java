/*
 * Declares the one call Hilt_SplashFragment makes to inject a SplashFragment.
 */
package com.meltemex.gnc2.ui.splash;

public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment fragment);
}
