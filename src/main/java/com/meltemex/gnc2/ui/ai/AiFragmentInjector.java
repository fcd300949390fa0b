package com.meltemex.gnc2.ui.ai;

/**
 * Implemented by the fragment component that get() returns; fills AiFragment's injected members.
 */
public interface AiFragmentInjector {
    void injectAiFragment(AiFragment fragment);
}
