/*
 * Single-argument callback for two fragments. Selector 0 passes a Boolean to
 * DetailPageFragment.onSendMoneyCallBack; any other selector passes a Unit to
 * SplashScreenFragment.navigateOnInitComplete. The handler's result is returned.
 */
package com.galrator.ui.home;

import androidx.fragment.app.Fragment;

import com.galrator.ui.splashscreen.SplashScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction2 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ HomeFragmentAction2(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DetailPageFragment.onSendMoneyCallBack((DetailPageFragment) this.target, (Boolean) obj);
            default:
                // The argument is cast to Unit, whose only non-null value is Unit.INSTANCE, so for
                // this handler the call itself carries the information rather than its value.
                return SplashScreenFragment.navigateOnInitComplete((SplashScreenFragment) this.target, (Unit) obj);
        }
    }
}
