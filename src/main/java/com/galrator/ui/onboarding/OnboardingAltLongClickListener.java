/*
 * Long-press listener that passes the pressed view, with the binding and fragment it captured, to
 * the fragment's static skip handler and returns that handler's boolean result.
 */
package com.galrator.ui.onboarding;

import android.view.View;

import com.eltetra.databinding.OnboardingBinding;

public final class OnboardingAltLongClickListener implements View.OnLongClickListener {

    public final OnboardingBinding item;
    public final OnboardingFragment fragment;

    public OnboardingAltLongClickListener(OnboardingFragment fragment, OnboardingBinding item) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        return OnboardingFragment.onSkipLongPress(item, fragment, it);
    }
}
