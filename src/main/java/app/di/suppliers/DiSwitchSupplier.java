/*
 * Kotlin Function0 that packs four unrelated zero-argument calls into one class. It picks the call
 * by an integer selector fixed at construction and passes the stored target, cast to the type that
 * call expects.
 */
package app.di.suppliers;

import android.content.Context;

import com.galrator.di.BasicDi;
import com.galrator.ui.dialog.errorInfoBottomSheet.WifiErrorBottomSheet;
import com.galrator.ui.qrscan.QrScanFragment;
import com.galrator.ui.raffle.transactionSummaryPage.RaffleTransactionSummaryFragment;

import kotlin.jvm.functions.Function0;

public final class DiSwitchSupplier implements Function0 {
    public final Object target;
    public final int selector;

    public DiSwitchSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        // Only 0, 1 and 2 have their own cases, and every other value, negative ones too, reaches
        // the default branch. The target must fit the chosen cast: selector 1 with a Context
        // target throws ClassCastException.
        switch (selector) {
            case 0:
                return BasicDi.provideCache((Context) target);
            case 1:
                return WifiErrorBottomSheet.openWifiSettings((WifiErrorBottomSheet) target);
            case 2:
                return QrScanFragment.retryPermissionRequest((QrScanFragment) target);
            default:
                return RaffleTransactionSummaryFragment.navigateBackFromGoHome((RaffleTransactionSummaryFragment) target);
        }
    }
}
