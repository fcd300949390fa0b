/*
 * Kotlin zero-argument callback that dispatches to one of four dialog, fragment or activity
 * actions, chosen by the index given at construction.
 */
package com.galrator.ui.dialog;

import com.galrator.ui.login.EntryPasswordFragment;
import com.galrator.ui.raffle.RaffleActivity;
import com.galrator.ui.securityquestion.SecurityQuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogFunction0 implements Function0 {
    public final int index;
    public final Object target;

    public DialogFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 0 dismisses a PasswordCheckBottomSheet, 1 calls
        // EntryPasswordFragment.onPinComplete and returns its result, 2 closes a RaffleActivity,
        // and any other value calls openGalratorApp on a SecurityQuestionFragment. The target must
        // have the matching type, or the cast throws ClassCastException.
        return switch (index) {
            case 0 -> {
                ((PasswordCheckBottomSheet) target).dismiss();
                yield Unit.INSTANCE;
            }
            case 1 -> EntryPasswordFragment.onPinComplete((EntryPasswordFragment) target);
            case 2 -> {
                ((RaffleActivity) target).closeActivity();
                yield Unit.INSTANCE;
            }
            default -> {
                ((SecurityQuestionFragment) target).openGalratorApp();
                yield Unit.INSTANCE;
            }
        };
    }
}
