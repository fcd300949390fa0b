package com.meltemex.gnc2.ui.walkthrough;

/**
 * The object returned by generatedComponent() must implement this, or the onAttach cast fails.
 */
public interface WalkthroughFragmentInjector {
  /** Injects dependencies into the given {@link WalkthroughFragment}. */
  void injectWalkthroughFragment(
      WalkthroughFragment fragment);
}
