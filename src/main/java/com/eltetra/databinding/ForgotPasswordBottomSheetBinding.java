/*
 * Holds direct references to four views of R.layout.forgot_password_bottom_sheet and inflates that
 * layout through the data binding library. A subclass locates the views and passes them to the
 * constructor, which stores each one in a final field, so callers reach every view without a
 * lookup.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public abstract class ForgotPasswordBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionSuspendedWarningTv;
    @NonNull
    public final TextView mainHeaderSuspendedWarningTv;
    @NonNull
    public final CustomPrimaryButton sendEmailBtnForgotPass;
    @NonNull
    public final TextView userEmailText;

    public ForgotPasswordBottomSheetBinding(DataBindingComponent _bindingComponent, View _root
        , TextView descriptionSuspendedWarningTv, TextView mainHeaderSuspendedWarningTv, CustomPrimaryButton sendEmailBtnForgotPass, TextView userEmailText) {
        // The 0 passed to ViewDataBinding is the local field count, so this binding registers no
        // observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.descriptionSuspendedWarningTv = descriptionSuspendedWarningTv;
        this.mainHeaderSuspendedWarningTv = mainHeaderSuspendedWarningTv;
        this.sendEmailBtnForgotPass = sendEmailBtnForgotPass;
        this.userEmailText = userEmailText;
    }

    @NonNull
    public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the application-wide default DataBindingComponent, which may be null when none was
        // set; inflateInternal then returns the binding that the library maps to this layout.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password_bottom_sheet, container, attachToParent, defaultComponent);
    }
}
