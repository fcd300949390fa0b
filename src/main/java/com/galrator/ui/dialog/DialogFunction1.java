/*
 * Kotlin one-argument callback whose index picks both the target's type and how the argument is
 * cast before being handed on.
 */
package com.galrator.ui.dialog;

import com.galrator.remote.model.ForgotPinResponse;
import com.galrator.remote.model.PreAccountResponse;
import com.galrator.ui.login.EntryPasswordFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogFunction1 implements Function1 {
    public final int index;
    public final Object target;

    public DialogFunction1(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 passes a ForgotPinResponse to a ForgotPasswordBottomSheet and returns Unit, and
        // 1 hands a PreAccountResponse to EntryPasswordFragment. Index 2 treats the target as
        // another Function1 taking a Boolean, and any other value passes a String to
        // MernisBottomSheet.onDateOfBirthChanged. A wrong target or argument type throws
        // ClassCastException.
        return switch (index) {
            case 0 -> {
                ((ForgotPasswordBottomSheet) target).onForgotPinResponse((ForgotPinResponse) obj);
                yield Unit.INSTANCE;
            }
            case 1 -> EntryPasswordFragment.onPreAccountResponse((EntryPasswordFragment) target, (PreAccountResponse) obj);
            case 2 -> ((Function1) target).invoke((Boolean) obj);
            default -> MernisBottomSheet.onDateOfBirthChanged((MernisBottomSheet) target, (String) obj);
        };
    }
}
