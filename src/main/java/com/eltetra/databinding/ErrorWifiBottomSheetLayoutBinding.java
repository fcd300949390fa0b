/*
 * Exposes the six views of error_wifi_bottom_sheet_layout as final fields and inflates that layout
 * with the library's default component. The views are a border background, a dismiss button, a
 * description, a title, a retry button and a text view for the wifi settings action. A subclass
 * passes them to the constructor, which only stores them.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public abstract class ErrorWifiBottomSheetLayoutBinding extends ViewDataBinding {

  public final View borderBackground;

  public final AppCompatButton dismissButton;

  public final TextView errorDescription;

  public final TextView errorTitle;

  public final CustomPrimaryButton retryButton;

  public final TextView wifiSettingButton;

  /**
   * Parameters are sorted alphabetically by name, and the wifi settings action is a plain
   * TextView, not a button class.
   */
  public ErrorWifiBottomSheetLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      View borderBackground, AppCompatButton dismissButton,
      TextView errorDescription, TextView errorTitle, CustomPrimaryButton retryButton,
      TextView wifiSettingButton) {
    // Zero observed fields are registered, so the base class tracks no data changes here.
    super((Object) _bindingComponent, _root, 0);
    this.borderBackground = borderBackground;
    this.dismissButton = dismissButton;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.retryButton = retryButton;
    this.wifiSettingButton = wifiSettingButton;
  }

  public static ErrorWifiBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates error_wifi_bottom_sheet_layout; with attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<ErrorWifiBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.error_wifi_bottom_sheet_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
