/*
 * Declares the one method the component uses to inject PrivilegeDetailFragment.
 */
package com.meltemex.gnc2.ui.privilegeDetail;

public interface PrivilegeDetailFragmentInjector {
  void injectPrivilegeDetailFragment(PrivilegeDetailFragment privilegeDetailFragment);
}
