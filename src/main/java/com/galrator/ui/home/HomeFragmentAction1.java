/*
 * Forwards one Boolean argument to one of two fragment handlers, chosen by the selector. Selector
 * 0 targets DetailPageFragment and any other value targets SplashScreenFragment. The handler's
 * result is returned.
 */
package com.galrator.ui.home;

import androidx.fragment.app.Fragment;

import com.galrator.ui.splashscreen.SplashScreenFragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction1 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ HomeFragmentAction1(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DetailPageFragment.onUploadMoneyCallBack((DetailPageFragment) this.target, (Boolean) obj);
            // Any selector other than 0 comes here, so both target and argument must suit
            // SplashScreenFragment.showOkErrorSheet.
            default:
                return SplashScreenFragment.showOkErrorSheet((SplashScreenFragment) this.target, (Boolean) obj);
        }
    }
}
