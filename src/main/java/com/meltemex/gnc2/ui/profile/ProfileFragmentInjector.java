/*
 * Declares the one method the component uses to inject ProfileFragment.
 */
package com.meltemex.gnc2.ui.profile;

public interface ProfileFragmentInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
