/*
 * Gives UserErrorInfoBottomSheet or ContactSelectFragment a single no-argument callback type. The
 * stored selector picks which static handler receives the stored fragment, and that handler's
 * result is returned.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet;

import androidx.fragment.app.Fragment;

import com.galrator.ui.sendmoney.ContactSelectFragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ErrorInfoSheetAction1 implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ ErrorInfoSheetAction1(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return UserErrorInfoBottomSheet.onErrorButtonClicked((UserErrorInfoBottomSheet) this.target);
            // Any selector other than 0 lands here, so the target must then be a
            // ContactSelectFragment or the cast fails.
            default:
                return ContactSelectFragment.onOpenSettingsClick((ContactSelectFragment) this.target);
        }
    }
}
