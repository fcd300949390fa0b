package com.meltemex.gnc2.ui.ai.img2img.home;

/**
 * Implemented by the fragment component that get() returns; fills PiksoGeneralFragment's injected members.
 */
public interface PiksoGeneralFragmentInjector {
    void injectPiksoGeneralFragment(PiksoGeneralFragment fragment);
}
