package com.meltemex.gnc2.ui.ai.img2img.onboarding;

/**
 * Implemented by the fragment component that get() returns; fills AiOnboardingFragment's injected members.
 */
public interface AiOnboardingFragmentInjector {
    void injectAiOnboardingFragment(AiOnboardingFragment fragment);
}
