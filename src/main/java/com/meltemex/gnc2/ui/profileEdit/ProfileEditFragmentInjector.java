package com.meltemex.gnc2.ui.profileEdit;

/**
 * Declares the one method the component uses to inject ProfileEditFragment.
 */
public interface ProfileEditFragmentInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
