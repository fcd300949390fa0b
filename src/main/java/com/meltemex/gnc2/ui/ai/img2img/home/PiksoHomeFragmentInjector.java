package com.meltemex.gnc2.ui.ai.img2img.home;

/**
 * Implemented by the fragment component that get() returns; fills PiksoHomeFragment's injected members.
 */
public interface PiksoHomeFragmentInjector {
    void injectPiksoHomeFragment(PiksoHomeFragment fragment);
}
