/*
 * Single-argument callback that forwards a value from its caller to one of three fragment
 * handlers, chosen by the selector fixed at construction. The argument is cast to the type that
 * handler takes, and the handler's result is returned.
 */
package com.galrator.ui.home;

import androidx.fragment.app.Fragment;

import com.galrator.ui.login.CreatePasswordFragment;
import com.galrator.ui.splashscreen.SplashScreenFragment;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeFragmentAction0 implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ Fragment target;

    public /* synthetic */ HomeFragmentAction0(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DetailPageFragment.onOpenQrPaymentStatus((DetailPageFragment) this.target, (Boolean) obj);
            case 1:
                return CreatePasswordFragment.onRepeatPasswordChanged((CreatePasswordFragment) this.target, (String) obj);
            default:
                return SplashScreenFragment.onInitNetworkError((SplashScreenFragment) this.target, (Boolean) obj);
        }
    }
}
