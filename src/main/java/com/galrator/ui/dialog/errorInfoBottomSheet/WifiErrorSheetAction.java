/*
 * Two-way no-argument callback. Selector 0 dismisses a WifiErrorBottomSheet; any other selector
 * makes a MainPageFragment open its retry bottom sheet. Both cases return Unit.INSTANCE.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet;

import androidx.fragment.app.Fragment;

import com.eltetra.R;
import com.galrator.ui.home.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class WifiErrorSheetAction implements Function0 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ WifiErrorSheetAction(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((WifiErrorBottomSheet) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                ((MainPageFragment) this.target).openErrorRetryBottomSheet(this.target.getString(R.string.yeniden_dene));
                return Unit.INSTANCE;
        }
    }
}
