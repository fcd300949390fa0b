/*
 * Long-press listener that hands the captured binding, fragment and pressed view to the fragment's
 * static reverse long-press handler and returns its result as whether the press was consumed.
 */
package com.galrator.ui.onboarding;

import android.view.View;

import com.eltetra.databinding.OnboardingBinding;

public final class OnboardingLongClickListener implements View.OnLongClickListener {

    public final OnboardingBinding item;
    public final OnboardingFragment fragment;

    public OnboardingLongClickListener(OnboardingFragment fragment, OnboardingBinding item) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        return OnboardingFragment.onReverseLongPress(item, fragment, it);
    }
}
