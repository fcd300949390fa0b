/*
 * Function0 that stores a fragment and, when invoked, calls one of three static handlers picked by
 * id. The fragment must match the handler's type, whether a dialog fragment, a sheet or a raffle
 * page, or the cast fails.
 */
package com.galrator.base;

import androidx.fragment.app.Fragment;

import com.galrator.ui.dialog.ForgotPasswordBottomSheet;
import com.galrator.ui.raffle.raffleDetailPage.RaffleDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentDispatchFunction0 implements Function0 {
    public final int id;
    public final Fragment target;

    public FragmentDispatchFunction0(Fragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseDialogFragment.onDialogAction((BaseDialogFragment) this.target);
            case 1:
                return ForgotPasswordBottomSheet.onSheetAction((ForgotPasswordBottomSheet) this.target);
            // Reached for id 2 and for any other id outside 0 and 1.
            default:
                return RaffleDetailFragment.onRaffleAction((RaffleDetailFragment) this.target);
        }
    }
}
