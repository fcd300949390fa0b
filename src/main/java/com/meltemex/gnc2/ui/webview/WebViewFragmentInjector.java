package com.meltemex.gnc2.ui.webview;

/**
 * The object returned by generatedComponent() must implement this, or the onAttach cast fails.
 */
public interface WebViewFragmentInjector {
  /** Injects dependencies into the given {@link WebViewFragment}. */
  void injectWebViewFragment(WebViewFragment fragment);
}
