/*
 * Gives typed, non-null handles on the header and description text views and the primary button of
 * the bottom_sheet_suspended_warning layout. A concrete subclass finds those views and hands them
 * to the constructor, which stores each once. The static inflate builds the layout with the
 * default binding component and casts the result to this type.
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

public  abstract class BottomSheetSuspendedWarningBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView descriptionSuspendedWarningTv;

  @NonNull
  public final TextView mainHeaderSuspendedWarningTv;

  @NonNull
  public final CustomPrimaryButton renewPasswordBtnSuspendedWarning;

  public BottomSheetSuspendedWarningBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionSuspendedWarningTv,
      TextView mainHeaderSuspendedWarningTv,
      CustomPrimaryButton renewPasswordBtnSuspendedWarning) {
    super((Object) _bindingComponent, _root, 0);
    this.descriptionSuspendedWarningTv = descriptionSuspendedWarningTv;
    this.mainHeaderSuspendedWarningTv = mainHeaderSuspendedWarningTv;
    this.renewPasswordBtnSuspendedWarning = renewPasswordBtnSuspendedWarning;
  }

  @NonNull
  public static BottomSheetSuspendedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout params and the caller attaches the view later.
    return (BottomSheetSuspendedWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_suspended_warning, parent, attachToParent, defaultComponent);
  }
}
