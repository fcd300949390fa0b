/*
 * Three-way single-argument callback. Selector 0 gives a Boolean to MainPageFragment, 1 gives a
 * Boolean to QrScanFragment's media-permission handler, and any other selector gives an
 * account-detail response to MernisBottomSheet. The chosen handler's result is returned.
 */
package com.galrator.ui.home;

import androidx.fragment.app.Fragment;

import com.galrator.remote.model.GetAccountDetailResponse;
import com.galrator.ui.qrscan.QrScanFragment;
import com.galrator.ui.raffle.mernis.MernisBottomSheet;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction4 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ HomeFragmentAction4(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return MainPageFragment.onInitResponseErrorChanged((MainPageFragment) this.target, (Boolean) obj);
            case 1:
                return QrScanFragment.openSettingsIfMediaDenied((QrScanFragment) this.target, (Boolean) obj);
            // Any selector other than 0 or 1 comes here, so the stored fragment must then be a
            // MernisBottomSheet.
            default:
                return MernisBottomSheet.onAccountDetailLoaded((MernisBottomSheet) this.target, (GetAccountDetailResponse) obj);
        }
    }
}
