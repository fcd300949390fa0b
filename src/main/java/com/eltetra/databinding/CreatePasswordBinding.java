/*
 * Typed holder for the create-password screen that exposes each view of the
 * fragment_create_password layout as a final field, including a nested InfoBlockBinding. inflate
 * goes through the data binding runtime with the default component, which builds the hierarchy and
 * returns the concrete subclass that fills these fields.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the concrete subclass that the inflation call returns is what supplies the views to
 * the constructor.
 */
public abstract class CreatePasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.eltetra.databinding.InfoBlockBinding infoBlock;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.galrator.customviews.CustomPrimaryButton primaryButton;
    @NonNull
    public final com.galrator.customviews.CVEditText confirmPasswordInput;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final com.galrator.customviews.CVEditText passwordInput;

    /**
     * The parameter order differs from the field order above. Callers must pass views in this
     * signature's order, or views of the same type will land in the wrong field. For example,
     * swapping passwordInput with confirmPasswordInput compiles but mixes up the two inputs.
     */
    public CreatePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , android.widget.ImageView iconImage
        , android.widget.TextView titleView
        , com.galrator.customviews.CustomPrimaryButton primaryButton
        , android.widget.TextView subtitleView
        , com.eltetra.databinding.InfoBlockBinding infoBlock
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , android.widget.TextView hintView
        , com.galrator.customviews.CVEditText passwordInput
        , com.galrator.customviews.CVEditText confirmPasswordInput
        ) {
        // The trailing 0 tells the base class that this binding observes no local fields, so no
        // field-change callbacks are expected.
        super((Object) bindingComponent, root0, 0);
        this.iconImage = iconImage;
        this.infoBlock = infoBlock;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.passwordInput = passwordInput;
    }

    @NonNull
    public static CreatePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is fetched per call and may be null when none has been set
        // globally.
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast relies on fragment_create_password being a data binding layout whose generated
        // binding extends this class.
        return (CreatePasswordBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.fragment_create_password, root, attachToRoot, defaultComponent);
    }
}
