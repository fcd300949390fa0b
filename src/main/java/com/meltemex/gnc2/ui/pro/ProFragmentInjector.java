/*
 * Declares the one method the component uses to inject ProFragment.
 */
package com.meltemex.gnc2.ui.pro;

public interface ProFragmentInjector {
  void injectProFragment(ProFragment proFragment);
}
