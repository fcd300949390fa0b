/*
 * Lazy Function0 that returns one of two values, chosen by a selector fixed at construction.
 */
package app.di.suppliers;

import com.galrator.di.BasicDi;
import com.galrator.ui.onboarding.OnboardingViewModel;

import kotlin.jvm.functions.Function0;

public final class OnboardingSupplier implements Function0 {
    public final int selector;

    public OnboardingSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the data source, and any other int, negative included, returns the
        // onboarding data list.
        switch (selector) {
            case 0:
                return BasicDi.provideDataSource();
            default:
                return OnboardingViewModel.createOnboardingDataList();
        }
    }
}
