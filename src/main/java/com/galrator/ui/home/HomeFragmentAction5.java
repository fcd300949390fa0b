/*
 * Single-argument callback over three handlers, chosen by the selector. Unlike the sibling
 * classes, the stored target is not always a fragment.
 */
package com.galrator.ui.home;

import com.galrator.ui.qrscan.QrScanFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction5 implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Typed Object because selector 1 stores a Function1 callback rather than a fragment.
     * Selectors 0 and any other value expect MainPageFragment and MernisBottomSheet.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ HomeFragmentAction5(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return MainPageFragment.onInternetErrorChanged((MainPageFragment) this.target, (Boolean) obj);
            case 1:
                // The stored target is cast to Function1 and handed, together with the Boolean
                // argument, to QrScanFragment.invokePopupCallback.
                return QrScanFragment.invokePopupCallback((Function1) this.target, (Boolean) obj);
            default:
                return MernisBottomSheet.onMernisError((MernisBottomSheet) this.target, (String) obj);
        }
    }
}
