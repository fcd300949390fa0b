/*
 * Holds typed references to the phone description text, the pin entry layout and the root
 * LinearLayout of fragment_validate_phone_number. inflate passes the layout id and the default
 * component to the library, so callers get these fields filled without looking views up
 * themselves. root and attachToRoot behave as they do with LayoutInflater.inflate.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CVPinLayout;
import com.eltetra.R;

@SuppressWarnings("unchecked")
public abstract class ValidatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final CVPinLayout pinLayout;

  /**
   * The layout's root, which the subclass fills from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ValidatePhoneNumberBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView phoneDescription, CVPinLayout pinLayout, LinearLayout rootLayout) {
    // 0 declares no observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.phoneDescription = phoneDescription;
    this.pinLayout = pinLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ValidatePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_validate_phone_number, root, attachToRoot, component);
  }
}
