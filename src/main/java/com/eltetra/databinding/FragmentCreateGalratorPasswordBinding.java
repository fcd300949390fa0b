/*
 * Declares the abstract binding for fragment_create_galrator_password. Its fields cover the two
 * password inputs, the warnings beside them, the title, the create button, the info block and a
 * few helper views, all set once in the constructor. The static inflate builds the concrete
 * subclass through the data binding library with the default component. The info block is its own
 * InfoBlockBinding, so its image and text are reached through infoBlock rather than through fields
 * here.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

/**
 * Base binding for fragment_create_galrator_password. Its subclass passes the views in constructor
 * order.
 */
public abstract class FragmentCreateGalratorPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView consecutiveWarningImage;
    @NonNull
    public final TextView consecutiveWarningText;
    @NonNull
    public final CustomPrimaryButton createPasswordButton;

    @NonNull
    public final InfoBlockBinding infoBlock;

    /**
     * Holds the view passed as the infoLayout constructor argument, even though the field name
     * differs.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView maxLineWarningImage;
    @NonNull
    public final TextView maxLineWarningText;
    @NonNull
    public final TextView createPasswordTitleText;
    @NonNull
    public final CVEditText galratorPasswordEditText;
    @NonNull
    public final CVEditText repeatGalratorPasswordEditText;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView helperText;


    /**
     * Arguments are stored by position, so a subclass must pass views in exactly this order.
     * Swapping two views of the same type, such as the two CVEditText inputs, still compiles but
     * binds the wrong field.
     */
    public FragmentCreateGalratorPasswordBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView consecutiveWarningImage, TextView consecutiveWarningText
            , CustomPrimaryButton createPasswordButton, InfoBlockBinding infoBlock
            , ConstraintLayout infoLayout, ImageView maxLineWarningImage
            , TextView maxLineWarningText, TextView createPasswordTitleText, CVEditText galratorPasswordEditText
            , CVEditText repeatGalratorPasswordEditText, ImageView leadingIcon, TextView helperText) {
        super((Object) _bindingComponent, _root, 0);

        this.consecutiveWarningImage = consecutiveWarningImage;
        this.consecutiveWarningText = consecutiveWarningText;
        this.createPasswordButton = createPasswordButton;
        this.infoBlock = infoBlock;
        this.constraintLayout = infoLayout;
        this.maxLineWarningImage = maxLineWarningImage;
        this.maxLineWarningText = maxLineWarningText;
        this.createPasswordTitleText = createPasswordTitleText;
        this.galratorPasswordEditText = galratorPasswordEditText;
        this.repeatGalratorPasswordEditText = repeatGalratorPasswordEditText;
        this.leadingIcon = leadingIcon;
        this.helperText = helperText;
    }

    @NonNull
    public static FragmentCreateGalratorPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The cast relies on inflateInternal returning the binding generated for
        // R.layout.fragment_create_galrator_password. Passing the default component applies any
        // component set through DataBindingUtil.setDefaultComponent.
        return (FragmentCreateGalratorPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_galrator_password, root, attachToRoot, bindingComponent);
    }
}
