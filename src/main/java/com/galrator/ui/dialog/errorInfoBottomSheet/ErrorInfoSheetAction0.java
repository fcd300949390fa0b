/*
 * Wraps a fragment and an integer selector into one no-argument callback that can stand for four
 * fragment actions. When invoke runs, the selector picks which static method gets the stored
 * fragment, and that method's result is returned unchanged.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet;

import androidx.fragment.app.Fragment;

import com.galrator.ui.login.CreateEmailAndConditionFragment;
import com.galrator.ui.login.ValidatePhoneNumberFragment;
import com.galrator.ui.sendmoney.ContactSelectFragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ErrorInfoSheetAction0 implements Function0 {
    /**
     * Set once in the constructor. Values 0, 1 and 2 pick their own case; any other value, such as
     * 3 or -1, takes the ContactSelectFragment branch.
     */
    public final /* synthetic */ int selector;
    /**
     * Must be the fragment type the selector expects, or the cast in invoke throws
     * ClassCastException.
     */
    public final /* synthetic */ Fragment target;

    public /* synthetic */ ErrorInfoSheetAction0(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return UserErrorInfoBottomSheet.onSecondButtonClicked((UserErrorInfoBottomSheet) this.target);
            case 1:
                return CreateEmailAndConditionFragment.createNoDataViewData((CreateEmailAndConditionFragment) this.target);
            case 2:
                return ValidatePhoneNumberFragment.navigateToCardVerification((ValidatePhoneNumberFragment) this.target);
            default:
                return ContactSelectFragment.onCancelClick((ContactSelectFragment) this.target);
        }
    }
}
