/*
 * Declares the one call Hilt_SearchFragment makes to inject a SearchFragment.
 */
package com.meltemex.gnc2.ui.search;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment fragment);
}
