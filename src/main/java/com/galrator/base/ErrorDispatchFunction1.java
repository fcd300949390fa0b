/*
 * One-argument callback that sends the value it receives to one of six static handlers, chosen by
 * the id fixed at construction. Each handler gets the stored target and the argument, both cast to
 * the types that id expects. A mismatched id, target or argument fails with ClassCastException
 * only when invoked, not at construction. The handler's return value goes straight back to the
 * caller.
 */
package com.galrator.base;

import android.text.Editable;

import com.galrator.customviews.CVEditText;
import com.galrator.remote.model.GetAccountResponse;
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackModel;
import com.galrator.remote.model.raffle.DcbInfoResponse;
import com.galrator.ui.login.CreateGalratorPasswordFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;
import com.galrator.ui.raffle.raffleDetailPage.RaffleDetailFragment;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;

import kotlin.jvm.functions.Function1;

public final class ErrorDispatchFunction1 implements Function1 {
    public final int id;
    public final Object target;

    public ErrorDispatchFunction1(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                return BaseBottomSheetDialogFragment.onErrorCallback((BaseBottomSheetDialogFragment) this.target, (BottomSheetErrorCallBackModel) p1);
            case 1:
                return CVEditText.handleEditableChanged((CVEditText) this.target, (Editable) p1);
            case 2:
                return CreateGalratorPasswordFragment.handleNewPasswordInput((CreateGalratorPasswordFragment) this.target, (String) p1);
            case 3:
                return MernisBottomSheet.handleTextChange((MernisBottomSheet) this.target, (String) p1);
            case 4:
                return RaffleDetailFragment.handleAccountResponse((RaffleDetailFragment) this.target, (GetAccountResponse) p1);
            // Covers id 5 and every other unlisted id, so any out-of-range id is treated as a
            // DcbInfoResponse handler call.
            default:
                return RaffleTransactionSummaryFragment.handleDcbInfoResponse((RaffleTransactionSummaryFragment) this.target, (DcbInfoResponse) p1);
        }
    }
}
