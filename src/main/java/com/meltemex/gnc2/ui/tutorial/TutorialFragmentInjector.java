package com.meltemex.gnc2.ui.tutorial;

/**
 * The object returned by generatedComponent() must implement this, or the onAttach cast fails.
 */
public interface TutorialFragmentInjector {
  /** Injects dependencies into the given {@link TutorialFragment}. */
  void injectTutorialFragment(TutorialFragment fragment);
}
