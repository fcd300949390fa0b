package com.meltemex.gnc2.ui.worldcupwakeup;

/**
 * The object returned by generatedComponent() must implement this, or the onAttach cast fails.
 */
public interface WorldCupWakeupFragmentInjector {
  /**
   * Injects dependencies into the given {@link WorldCupWakeupFragment}.
   */
  void injectWorldCupWakeupFragment(WorldCupWakeupFragment fragment);
}
