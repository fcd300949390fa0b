package com.meltemex.gnc2.ui.privileges;

/**
 * This is the cast target in onAttach. Its method injects the fragment once.
 */
public interface PrivilegeListFragmentInjector {
  void injectPrivilegeListFragment(PrivilegeListFragment privilegeListFragment);
}
