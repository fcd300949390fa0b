/*
 * Exposes the five views of error_info_bottom_sheet_layout as final fields and inflates that
 * layout through the library's default component. The constructor only stores the views it is
 * given, so a subclass must pass them in the order the parameters list them.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.galrator.customviews.CustomSecondaryButton;
import com.eltetra.R;

/**
 * Holder for error_info_bottom_sheet_layout: an image, a title, a description, a primary button
 * and a secondary button from com.galrator.customviews.
 */
public abstract class ErrorInfoBottomSheetLayoutBinding extends ViewDataBinding {

  public final TextView errorDescription;

  public final ImageView errorImage;

  public final TextView errorTitle;

  public final CustomPrimaryButton firstButton;

  public final CustomSecondaryButton secondButton;

  /**
   * Parameters are in alphabetical order of name, not in the on-screen order the class comment
   * gives, so a subclass must pass the description first and the image second.
   */
  public ErrorInfoBottomSheetLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      TextView errorDescription, ImageView errorImage, TextView errorTitle,
      CustomPrimaryButton firstButton, CustomSecondaryButton secondButton) {
    // No observed fields are registered with the base class.
    super((Object) _bindingComponent, _root, 0);
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public static ErrorInfoBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates error_info_bottom_sheet_layout; if attachToRoot is true, the new views are added
    // under root.
    return ViewDataBinding.<ErrorInfoBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.error_info_bottom_sheet_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
