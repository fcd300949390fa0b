/*
 * Exposes the title, description and primary button of forgot_check_password_bottom_sheet as final
 * fields, and inflates that layout through the library's default component so a subclass can
 * supply the views.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public abstract class ForgotCheckPasswordBottomSheetBinding extends ViewDataBinding {

  public final TextView descriptionView;

  public final CustomPrimaryButton primaryButton;

  public final TextView titleView;

  /**
   * Constructor order (button, title, description) differs from the field order; each argument is
   * assigned to the field of the same name, so only the argument order matters to callers.
   */
  public ForgotCheckPasswordBottomSheetBinding(DataBindingComponent _bindingComponent,
      View _root, CustomPrimaryButton primaryButton, TextView titleView,
      TextView descriptionView) {
    // Zero observed fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.primaryButton = primaryButton;
    this.titleView = titleView;
  }

  public static ForgotCheckPasswordBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates forgot_check_password_bottom_sheet; with attachToRoot true, the views are added to
    // root.
    return ViewDataBinding.<ForgotCheckPasswordBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_check_password_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
