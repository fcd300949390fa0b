/*
 * One-argument callback that sends the value it receives, together with the stored target, to one
 * of five static handlers chosen by id. Each branch casts the target and the value to the types
 * its handler needs: a Boolean, an Editable, a ChoosePhoneResult, a VerificationStatus or a
 * String. A mismatch throws ClassCastException only when the callback runs.
 */
package com.galrator.base;

import android.text.Editable;

import com.galrator.customviews.CVEditText;
import com.galrator.helper.ChoosePhoneResult;
import com.galrator.ui.dialog.ChoosePhoneDialogFragment;
import com.galrator.ui.home.DetailPageFragment;
import com.galrator.ui.login.CreateGalratorPasswordFragment;

import kotlin.jvm.functions.Function1;

public final class ValueDispatchFunction1 implements Function1 {
    public final int id;
    public final Object target;

    public ValueDispatchFunction1(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                return BaseBottomSheetDialogFragment.onLoadingChanged((BaseBottomSheetDialogFragment) this.target, (Boolean) p1);
            case 1:
                return CVEditText.handleAfterTextChanged((CVEditText) this.target, (Editable) p1);
            case 2:
                return ChoosePhoneDialogFragment.handleExitDialog((ChoosePhoneDialogFragment) this.target, (ChoosePhoneResult) p1);
            case 3:
                // The value must be the nested DetailPageFragment.VerificationStatus type, not a
                // Boolean like the other DetailPageFragment callbacks.
                return DetailPageFragment.handleLoginStatusChange((DetailPageFragment) this.target, (DetailPageFragment.VerificationStatus) p1);
            // Reached for id 4 and every unlisted id, with a String value.
            default:
                return CreateGalratorPasswordFragment.handlePasswordInput((CreateGalratorPasswordFragment) this.target, (String) p1);
        }
    }
}
