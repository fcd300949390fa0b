/*
 * Holder for one onboarding page with a root ConstraintLayout, an image, a title and a
 * description. inflate always inflates the page unattached through the data binding runtime.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView onboardingDescription;
    @NonNull
    public final android.widget.ImageView onboardingImage;
    @NonNull
    public final android.widget.TextView onboardingTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * rootLayout comes first here but last in the field list, so callers must follow this order
     * rather than the field order.
     */
    public OnboardingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView onboardingDescription
        , android.widget.ImageView onboardingImage
        , android.widget.TextView onboardingTitle
        ) {
        // No local observable fields; the page only exposes views.
        super((Object) bindingComponent, root0, 0);
        this.onboardingDescription = onboardingDescription;
        this.onboardingImage = onboardingImage;
        this.onboardingTitle = onboardingTitle;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static OnboardingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Returns the subclass generated for item_onboarding_layout; the cast holds only while
        // that layout stays a data binding layout.
        return (OnboardingItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.item_onboarding_layout, root, false, defaultComponent);
    }
}
