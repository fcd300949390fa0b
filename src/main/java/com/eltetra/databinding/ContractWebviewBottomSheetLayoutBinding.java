/*
 * Gives a typed, non-null handle on the custom web view of the
 * contract_webview_bottom_sheet_layout layout. A subclass supplies that view to the constructor,
 * and the static inflate builds the layout with the default binding component and casts the
 * result.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.BaseWebViewCustomView;
import com.eltetra.R;

public  abstract class ContractWebviewBottomSheetLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final BaseWebViewCustomView webViewTermsOfUse;

  public ContractWebviewBottomSheetLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      BaseWebViewCustomView webViewTermsOfUse) {
    // The 0 tells the base class this binding observes no fields, so no change listeners are set
    // up.
    super((Object) _bindingComponent, _root, 0);
    this.webViewTermsOfUse = webViewTermsOfUse;
  }

  @NonNull
  public static ContractWebviewBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (ContractWebviewBottomSheetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contract_webview_bottom_sheet_layout, parent, attachToParent, defaultComponent);
  }
}
