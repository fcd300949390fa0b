/*
 * One-argument callback that routes the value it receives to one of five static handlers chosen by
 * id. The target is typed Object because one branch needs a view binding rather than a fragment or
 * view. Both target and argument are cast per branch, and the handler's result is returned as is.
 */
package com.galrator.base;

import android.text.Editable;

import com.galrator.customviews.CVEditText;
import com.galrator.remote.model.PreAccountResponse;
import com.galrator.ui.dialog.ForgotPasswordBottomSheet;
import com.galrator.ui.home.DetailPageFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;
import com.eltetra.databinding.ForgotPasswordSheetBinding;

import kotlin.jvm.functions.Function1;

public final class ResponseDispatchFunction1 implements Function1 {
    public final int id;
    public final Object target;

    public ResponseDispatchFunction1(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                return BaseFragment.onLoadingStateChanged((BaseFragment) this.target, (Boolean) p1);
            case 1:
                return CVEditText.handleTextChanged((CVEditText) this.target, (Editable) p1);
            case 2:
                // In this branch the target is a ForgotPasswordSheetBinding, not a fragment, and
                // the value is a PreAccountResponse.
                return ForgotPasswordBottomSheet.setVisibility((ForgotPasswordSheetBinding) this.target, (PreAccountResponse) p1);
            case 3:
                return DetailPageFragment.navigateToFastPayment((DetailPageFragment) this.target, (Boolean) p1);
            // Catches id 4 and any other unlisted id, expecting a MernisBottomSheet target and a
            // String value.
            default:
                return MernisBottomSheet.handleInputValue((MernisBottomSheet) this.target, (String) p1);
        }
    }
}
