/*
 * Zero-argument Kotlin callback that chooses its action by a kind code. Kind 0 casts target and
 * argument to the onboarding fragment and binding and calls the reverse-tap handler. Any other
 * kind casts them to a profession adapter and profession and calls the view holder's click
 * handler.
 */
package com.galrator.ui.onboarding;

import com.galrator.remote.model.raffle.ProfessionResponse;
import com.galrator.ui.raffle.mernis.MernisProfessionAdapter;
import com.eltetra.databinding.OnboardingBinding;

import kotlin.jvm.functions.Function0;

public final class OnboardingCallback implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public OnboardingCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return OnboardingFragment.onReverseTapped((OnboardingFragment) target,
                        (OnboardingBinding) argument);
            // Every non-zero kind lands here, so a target or argument of the wrong type fails with
            // a ClassCastException only when invoked.
            default:
                return MernisProfessionAdapter.MernisProfessionViewHolder.invokeOnClick(
                        (MernisProfessionAdapter) target,
                        (ProfessionResponse.Profession) argument);
        }
    }
}
